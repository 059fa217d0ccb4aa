package com.mitavio.booster.billing.event;

/**
 * PurchaseResult will be posted into the event bus.
 */
public class PurchaseResult {
  final private boolean success;

  public PurchaseResult(boolean success) {
    this.success = success;
  }

  public boolean isSuccess() {
    return success;
  }
}
