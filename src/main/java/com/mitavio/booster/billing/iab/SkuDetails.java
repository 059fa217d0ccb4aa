package com.mitavio.booster.billing.iab;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product's details as the billing service lists them (one JSON object of its DETAILS_LIST).
 */
public class SkuDetails {
  private final String itemType;
  private final String sku;
  private final String price;
  private final long priceAmountMicros;
  private final String currency;
  private final String json;

  public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
    this.itemType = itemType;
    this.json = jsonSkuDetails;
    JSONObject o = new JSONObject(jsonSkuDetails);
    sku = o.optString("productId");
    price = o.optString("price");
    priceAmountMicros = o.optLong("price_amount_micros");
    currency = o.optString("price_currency_code");
  }

  public String getSku() {
    return sku;
  }

  /**
   * The formatted price, currency sign included, e.g. "€3.99".
   */
  public String getPrice() {
    return price;
  }

  /**
   * The price as a number in the currency's units (the service gives it in micros).
   */
  public double getPriceAmount() {
    return priceAmountMicros / 1000000d;
  }

  /**
   * The ISO 4217 code of the price's currency, e.g. "EUR".
   */
  public String getCurrency() {
    return currency;
  }

  @Override public String toString() {
    return "SkuDetails(" + itemType + "):" + json;
  }
}
