/*
 * Keeps one process-wide record of three in-app products, with their prices and purchase states,
 * and copies each purchase state into stored preferences. init must run first: it injects the
 * preferences, registers the SKUs and starts a background task that builds the billing helper and
 * begins setup. Successful setup triggers an inventory query. Each successful inventory result
 * updates product prices and stored states, then posts a sticky PurchaseResult, plus an
 * InventoryChangedEvent when a stored state changed. Purchases started by launchPurchase come back
 * through handleActivityResult, then log analytics and query the inventory again.
 */
package com.mitavio.booster.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;

import dagger.Lazy;
import com.mitavio.booster.R;
import com.mitavio.booster.billing.event.InventoryChangedEvent;
import com.mitavio.booster.billing.event.PurchaseResult;
import com.mitavio.booster.billing.iab.IabHelper;
import com.mitavio.booster.billing.iab.IabResult;
import com.mitavio.booster.billing.iab.Inventory;
import com.mitavio.booster.billing.iab.Purchase;
import com.mitavio.booster.billing.iab.SkuDetails;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.storage.AppPreferences;
import com.mitavio.booster.util.KeyCipher;
import com.lordavio.analytics.Analytics;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BillingManager class is responsible for managing in app purchases.
 */
public class BillingManager implements IabHelper.OnSetupFinishedListener,
    IabHelper.OnInventoryListener,
    IabHelper.OnPurchaseFinishedListener {
  private BillingManager() {
  }

  /**
   * Holder idiom: the instance is built on the first getInstance call, and class initialization
   * guarantees a single instance across threads.
   */
  private static class InstanceHolder {
    private static final BillingManager instance = new BillingManager();
  }

  public static BillingManager getInstance() {
    return InstanceHolder.instance;
  }

  private static final int STATE_READY = 0;
  private static final int STATE_INITIALIZING = 1;
  private static final int STATE_DISABLED = 2;
  /**
   * Starts disabled so the first init proceeds; init sets it to initializing, and only the setup
   * task sets it to ready, once a key has been decrypted.
   */
  private int state = STATE_DISABLED;

  private Context appContext;
  /**
   * True only after the helper reports successful setup; isReady needs it because state becomes
   * ready before setup has finished.
   */
  private boolean setupDone;
  private IabHelper iabHelper;
  private Inventory inventory;
  private final ArrayMap<String, ProductInfo> products = new ArrayMap<>();
  /**
   * Request code handed to the purchase flow; handleActivityResult ignores any result carrying
   * another code.
   */
  private static final int PURCHASE_CODE = 4001;
  private final List<String> skus = new ArrayList<>();

  protected Lazy<AppPreferences> storage;

  /**
   * Initializes the BillingManager.
   *
   * @param application app instance
   */
  public void init(MainApplication application) {
    // Injection runs on every call, even when init returns early below, so storage is set before
    // any inventory callback reads it.
    application.getAppComponent().inject(this);
    // A repeated call would otherwise add the SKUs a second time and start a second setup thread.
    if (state == STATE_READY || state == STATE_INITIALIZING) {
      return;
    }
    state = STATE_INITIALIZING;
    appContext = application.getApplicationContext();

    skus.add("com.mitavio.booster.billing.no_ads");
    skus.add("com.mitavio.booster.billing.auto_management");
    skus.add("com.mitavio.booster.billing.pro");
    registerProducts();

    (new Thread(new BillingManager.SetupTask(appContext))).start();
  }

  public int getState() {
    return state;
  }

  /**
   * Gets the ProductInfo associated to the selected SKU.
   *
   * @param sku the product identifier
   * @return the ProductInfo
   */
  public ProductInfo getProduct(String sku) {
    return products.get(sku);
  }

  /**
   * Sends a message to handle result from an Activity.
   *
   * @param requestCode the request code
   * @param resultCode  the result code
   * @param data        the data
   * @return true if result is handled
   */
  public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
    // The helper is consulted only for PURCHASE_CODE while ready; a false result tells the caller
    // to handle the result itself.
    return (requestCode == PURCHASE_CODE && isReady()) && iabHelper.handleActivityResult(
        requestCode, resultCode, data);
  }

  /**
   * Launches in app purchase window.
   *
   * @param activity the activity that receives the result
   * @param sku      the product identifier
   */
  public void launchPurchase(Activity activity, String sku) {
    // Before setup completes the call does nothing, with no callback and no event.
    if (isReady()) {
      iabHelper.launchPurchaseFlow(activity, sku, PURCHASE_CODE, this);
    }
  }

  @Override public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
    PurchaseResult purchaseResult;
    // A failed query leaves the previous inventory and stored states untouched, but subscribers
    // still receive a failure result.
    if (result.isFailure()) {
      purchaseResult = new PurchaseResult(false);
    } else {
      this.inventory = inventory;
      applyInventory();
      purchaseResult = new PurchaseResult(true);
    }
    // Sticky posting keeps the latest result for subscribers that register later.
    de.greenrobot.event.EventBus.getDefault().postSticky(purchaseResult);
  }

  @Override public void onIabSetupFinished(IabResult result) {
    if (!result.isSuccess()) {
      setupDone = false;
      de.greenrobot.event.EventBus.getDefault().postSticky(new PurchaseResult(false));
    } else {
      setupDone = true;
      try {
        // Asks for SKU details (true) for all three SKUs; the result arrives in
        // onQueryInventoryFinished.
        iabHelper.queryInventoryAsync(true, skus, this);
      } catch (IllegalStateException e) {
        // The exception is logged only when Fabric is initialized; in either case the inventory is
        // not queried.
        if (io.fabric.sdk.android.Fabric.isInitialized()) {
          Crashlytics.logException(e);
        }
      }
    }
  }

  @Override public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
    // Failed purchases, or a manager that is not ready, skip both the analytics and the inventory
    // refresh.
    if (!result.isFailure() && isReady()) {
      // "unknown" still lets the analytics event go out when purchase is null; getProduct then
      // returns null, so the revenue event is skipped.
      String sku = "unknown";
      if (purchase != null) {
        sku = purchase.getSku();
      }

      //Analytics
      Map<String, Object> metadata = new HashMap<>();
      metadata.put("sku", sku);
      Analytics.trackEventWithParams(appContext, "in_app_purchase", "purchase", metadata);
      Analytics.trackEvent(appContext, "batch", "purchased_pro");

      //AppsFlyer
      ProductInfo product = getProduct(sku);
      // Sent only for registered SKUs, using the price and currency last set by applyInventory
      // (0.0 and null before any inventory).
      if (product != null) {
        Map<String, Object> eventValue = new ArrayMap<>();
        eventValue.put("af_currency", product.getCurrency());
        eventValue.put("af_revenue", product.getPriceAmount());
        eventValue.put("af_content_type", "inapp");
        eventValue.put("af_content_id", sku);
        Analytics.trackEventWithParams(appContext, "appsflyer", "af_purchase", eventValue);
      }

      try {
        // Refreshes the inventory so the new purchase reaches ProductInfo and the stored state.
        iabHelper.queryInventoryAsync(true, skus, this);
      } catch (IllegalStateException e) {
        if (io.fabric.sdk.android.Fabric.isInitialized()) {
          Crashlytics.logException(e);
        }
      }
    }
  }

  public ArrayMap<String, ProductInfo> getProducts() {
    return products;
  }

  /**
   * Copies price data for each product that has SKU details, then stores the purchase state taken
   * from the inventory.
   */
  private void applyInventory() {
    boolean updated = false;
    for (String productId : products.keySet()) {
      ProductInfo product = products.get(productId);
      if (product == null) {
        continue;
      }
      SkuDetails details = inventory.getSkuDetails(productId);
      if (details != null) {
        product.setPriceText(details.getPrice());
        product.setPriceAmount(details.getPriceAmount());
        product.setCurrency(details.getCurrency());
      }
      Purchase purchaseDetails = inventory.getPurchase(productId);
      // State 0 means purchased; a product without a purchase is stored as 1
      int state = 1;
      if (purchaseDetails != null) {
        product.setPurchased(purchaseDetails.getPurchaseState() == 0);
        state = purchaseDetails.getPurchaseState();
      }
      // The OR accumulates across products, so a change in any one of the three triggers the
      // event.
      updated |= applyPurchaseState(productId, state);
    }

    // Posted only when at least one stored value changed, so repeated identical inventories post
    // nothing.
    if (updated) {
      de.greenrobot.event.EventBus.getDefault().postSticky(new InventoryChangedEvent());
    }
  }

  /**
   * Writes the stored value only when it differs and returns whether it wrote; an id matching no
   * case returns false.
   */
  private boolean applyPurchaseState(String productId, int state) {
    boolean updated = false;
    switch (productId) {
      case "com.mitavio.booster.billing.no_ads":
        updated = storage.get().getNoAdsPurchase() != state;
        if (updated) {
          storage.get().setNoAdsPurchase(state);
        }

        break;
      case "com.mitavio.booster.billing.auto_management":
        updated = storage.get().getAutoManagementPurchase() != state;
        if (updated) {
          storage.get().setAutoManagementPurchase(state);
        }

        break;
      case "com.mitavio.booster.billing.pro":
        updated = storage.get().getTurboBoosterPurchase() != state;
        if (updated) {
          storage.get().setTurboBoosterPurchase(state);
        }

        break;
    }
    return updated;
  }

  private boolean isReady() {
    // All three checks are needed: state turns ready before the setup callback, and setupDone
    // stays false after a failed setup.
    return state == STATE_READY && setupDone && iabHelper != null;
  }

  private void registerProducts() {
    products.put("com.mitavio.booster.billing.no_ads",
        new ProductInfo("com.mitavio.booster.billing.no_ads"));
    products.put("com.mitavio.booster.billing.auto_management",
        new ProductInfo("com.mitavio.booster.billing.auto_management"));
    products.put("com.mitavio.booster.billing.pro",
        new ProductInfo("com.mitavio.booster.billing.pro"));
  }

  class SetupTask implements Runnable {
    final Context context;

    public SetupTask(Context context) {
      this.context = context;
    }

    @Override public void run() {
      // Decrypts the billing public key from string resources; if cipher creation or decryption
      // returns null, nothing further happens and state stays initializing.
      KeyCipher keyCipher = KeyCipher.create(context.getResources().getString(R.string.key),
          context.getResources().getString(R.string.salt), new byte[16]);
      if (keyCipher != null) {
        String publicKey = keyCipher.decrypt(context.getResources().getString(R.string.cool));
        if (publicKey != null) {
          // Ready is set before startSetup reports back, which is why isReady also checks
          // setupDone.
          state = STATE_READY;
          iabHelper = new IabHelper(context, publicKey);
          iabHelper.startSetup(BillingManager.this);
        }
      }
    }
  }
}
