/*
 * Empty marker event, posted once when a usage scan begins.
 */
package com.mitavio.booster.unused.events;

public class StartEvent {

}
