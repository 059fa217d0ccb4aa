package com.mitavio.booster.billing.iab;

/**
 * Exception thrown when something went wrong with in-app billing.
 */
public class IabException extends Exception {
  public IabException(String message) {
    super(message);
  }
}
