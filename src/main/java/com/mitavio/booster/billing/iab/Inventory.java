package com.mitavio.booster.billing.iab;

import java.util.HashMap;
import java.util.Map;

/**
 * What a billing query found: the details of the products asked about and the user's purchases,
 * both by product id.
 */
public class Inventory {
  private final Map<String, SkuDetails> skuMap = new HashMap<>();
  private final Map<String, Purchase> purchaseMap = new HashMap<>();

  Inventory() {
  }

  /**
   * Returns the details of a product, or null when the query did not return them.
   */
  public SkuDetails getSkuDetails(String sku) {
    return skuMap.get(sku);
  }

  /**
   * Returns the user's purchase of a product, or null when the user does not own it.
   */
  public Purchase getPurchase(String sku) {
    return purchaseMap.get(sku);
  }

  void addSkuDetails(SkuDetails d) {
    skuMap.put(d.getSku(), d);
  }

  void addPurchase(Purchase p) {
    purchaseMap.put(p.getSku(), p);
  }
}
