package com.mitavio.booster.billing.iab;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An in-app purchase as the billing service reports it (its purchase data, JSON). IabHelper
 * builds one only from data whose store signature it has verified.
 */
public class Purchase {
  private final String itemType;
  private final String sku;
  private final int purchaseState;
  private final String originalJson;

  public Purchase(String itemType, String jsonPurchaseInfo) throws JSONException {
    this.itemType = itemType;
    this.originalJson = jsonPurchaseInfo;
    JSONObject o = new JSONObject(jsonPurchaseInfo);
    sku = o.optString("productId");
    purchaseState = o.optInt("purchaseState");
  }

  public String getSku() {
    return sku;
  }

  /**
   * 0 purchased, 1 canceled, 2 refunded.
   */
  public int getPurchaseState() {
    return purchaseState;
  }

  @Override public String toString() {
    return "PurchaseInfo(type:" + itemType + "):" + originalJson;
  }
}
