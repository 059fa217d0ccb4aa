package com.mitavio.booster.billing.iab;

/**
 * Exception thrown when something went wrong with in-app billing. An IabResultException has
 * associated with it one IabResult representing the failure that caused this exception to be
 * thrown.
 */
public class IabResultException extends Exception {
  IabResult result;

  public IabResultException(IabResult r) {
    this(r, null);
  }

  public IabResultException(int response, String message) {
    this(new IabResult(response, message));
  }

  public IabResultException(IabResult r, Exception cause) {
    super(r.getMessage(), cause);
    result = r;
  }

  public IabResultException(int response, String message, Exception cause) {
    this(new IabResult(response, message), cause);
  }

  /**
   * Returns the IabResult (and status code) that was involved in this error.
   */
  public IabResult getResult() {
    return result;
  }
}
