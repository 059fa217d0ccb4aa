package com.mitavio.booster.billing.iab;

/**
 * Outcome of an in-app billing operation: a response code (the billing service's, or one of
 * IabHelper's own negative codes) and a message describing it.
 */
public class IabResult {
  private final int response;
  private final String message;

  public IabResult(int response, String message) {
    this.response = response;
    if (message == null || message.trim().length() == 0) {
      this.message = IabHelper.getResponseDesc(response);
    } else {
      this.message = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
    }
  }

  public int getResponse() {
    return response;
  }

  public String getMessage() {
    return message;
  }

  public boolean isSuccess() {
    return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
  }

  public boolean isFailure() {
    return !isSuccess();
  }

  @Override public String toString() {
    return "IabResult: " + getMessage();
  }
}
