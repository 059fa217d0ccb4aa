package com.mitavio.booster.billing;

/**
 * ProductInfo will store parse data from iab.
 */
public class ProductInfo {
  private boolean purchased = false;
  private String priceText = "??";
  private double priceAmount;
  private String currency;
  private String sku = "";

  public ProductInfo(String sku) {
    this.sku = sku;
  }

  /**
   * Gets a boolean that indicates if product has been purchased by the user or not
   *
   * @return true if product has been purchased, false otherwise
   */
  public boolean isPurchased() {
    return purchased;
  }

  /**
   * Sets a boolean that indicates if product has been purchased by the user or not
   *
   * @param purchased true if product has been purchased, false otherwise
   */
  public void setPurchased(boolean purchased) {
    this.purchased = purchased;
  }

  /**
   * Gets the price as String of the product.
   *
   * @return the price
   */
  public String getPriceText() {
    return priceText;
  }

  /**
   * Sets the price as String of the product.
   *
   * @param priceText the price
   */
  public void setPriceText(String priceText) {
    this.priceText = priceText;
  }

  /**
   * Gets the price amount in order to be send to the third parties.
   *
   * @return the price amount
   */
  public double getPriceAmount() {
    return priceAmount;
  }

  /**
   * Sets the price amount in order to be send to the third parties.
   *
   * @param priceAmount the price amount
   */
  public void setPriceAmount(double priceAmount) {
    this.priceAmount = priceAmount;
  }

  /**
   * Gets the product currency.
   *
   * @return the currency
   */
  public String getCurrency() {
    return currency;
  }

  /**
   * Sets the product currency.
   *
   * @param currency the currency
   */
  public void setCurrency(String currency) {
    this.currency = currency;
  }
}
