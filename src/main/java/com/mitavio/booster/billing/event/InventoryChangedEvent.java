package com.mitavio.booster.billing.event;

/**
 * InventoryChangedEvent will be posted into the event bus.
 */
public class InventoryChangedEvent {
}
