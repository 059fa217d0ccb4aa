/*
 * Helper for Play in-app billing. startSetup binds the billing service and marks the helper set up
 * only when in-app billing is supported. Only after that can queryInventoryAsync and
 * launchPurchaseFlow run. An inventory query runs on its own thread, pages through the owned
 * purchases, and keeps only those whose signature verifies. It can also fetch product details,
 * then posts the result to the main thread. A purchase is started as an activity for result, and
 * handleActivityResult must be passed that result to finish it. One request code and listener are
 * held for the single pending purchase.
 */
package com.mitavio.booster.billing.iab;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * Talks to the Play store's in-app billing service (API version 3): binds it, queries the
 * products and the user's purchases, and runs the purchase flow. Purchases count only when the
 * store's signature over their data verifies against the app's public key. Results go to the
 * listeners; where no billing service can be bound, setup reports BILLING_UNAVAILABLE.
 */
public class IabHelper {
  /**
   * Response codes sent by the billing service; they pass through unchanged in IabResult.
   */
  public static final int BILLING_RESPONSE_RESULT_OK = 0;
  public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
  public static final int BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE = 2;
  public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
  public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
  public static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;
  public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
  public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
  public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

  /**
   * The helper's own codes. Being negative, they cannot collide with the service codes above.
   */
  public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
  public static final int IABHELPER_BAD_RESPONSE = -1002;
  public static final int IABHELPER_VERIFICATION_FAILED = -1003;
  public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
  public static final int IABHELPER_USER_CANCELLED = -1005;
  public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
  public static final int IABHELPER_UNKNOWN_ERROR = -1008;

  private static final int API_VERSION = 3;
  private static final String ITEM_TYPE_INAPP = "inapp";
  /**
   * The intent is limited to the Play store package, so only that package's service is bound.
   */
  private static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
  private static final String VENDING_PACKAGE = "com.android.vending";

  /**
   * Bundle keys read from the service's replies and from the purchase result intent.
   */
  private static final String RESPONSE_CODE = "RESPONSE_CODE";
  private static final String RESPONSE_GET_SKU_DETAILS_LIST = "DETAILS_LIST";
  private static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
  private static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
  private static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
  private static final String RESPONSE_INAPP_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";
  private static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
  private static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
  private static final String INAPP_CONTINUATION_TOKEN = "INAPP_CONTINUATION_TOKEN";
  private static final String GET_SKU_DETAILS_ITEM_LIST = "ITEM_ID_LIST";

  public interface OnSetupFinishedListener {
    void onIabSetupFinished(IabResult result);
  }

  public interface OnInventoryListener {
    void onQueryInventoryFinished(IabResult result, Inventory inventory);
  }

  public interface OnPurchaseFinishedListener {
    void onIabPurchaseFinished(IabResult result, Purchase purchase);
  }

  /**
   * Application context, so the helper keeps no activity alive while bound.
   */
  private final Context context;
  private final String signatureBase64;
  /**
   * Inventory results are posted here so listeners run on the main thread.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Volatile because the worker thread of queryInventoryAsync reads service, and checkSetupDone
   * reads both.
   */
  private volatile boolean setupDone;
  private volatile IInAppBillingService service;
  private ServiceConnection serviceConnection;

  /**
   * requestCode and purchaseListener belong to the one pending purchase; a new launchPurchaseFlow
   * overwrites them.
   */
  private int requestCode;
  private OnPurchaseFinishedListener purchaseListener;

  /**
   * @param base64PublicKey the app's licence key (Base64 X.509 RSA public key), against which
   *                        purchase signatures are verified
   */
  public IabHelper(Context context, String base64PublicKey) {
    this.context = context.getApplicationContext();
    this.signatureBase64 = base64PublicKey;
  }

  /**
   * Binds the billing service and checks that it supports in-app products. The listener gets the
   * result once; setup failed unless it reports success.
   */
  public void startSetup(final OnSetupFinishedListener listener) {
    // Only a successful setup blocks a second call; after a failed one startSetup may be tried
    // again.
    if (setupDone) {
      throw new IllegalStateException("IAB helper is already set up.");
    }

    serviceConnection = new ServiceConnection() {
      @Override public void onServiceConnected(ComponentName name, IBinder binder) {
        // asInterface turns the binder into the service interface; the null check below covers a
        // null result.
        service = IInAppBillingService.Stub.asInterface(binder);
        IabResult result;
        if (service == null) {
          result = new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
              "Billing service unavailable on device.");
        } else {
          try {
            // Setup succeeds only if the service reports in-app items as supported for this
            // package at API version 3.
            int response = service.isBillingSupported(API_VERSION, context.getPackageName(),
                ITEM_TYPE_INAPP);
            if (response == BILLING_RESPONSE_RESULT_OK) {
              // The only place setupDone becomes true.
              setupDone = true;
              result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful.");
            } else {
              result = new IabResult(response, "Error checking for billing v3 support.");
            }
          } catch (RemoteException e) {
            result = new IabResult(IABHELPER_REMOTE_EXCEPTION,
                "RemoteException while setting up in-app billing.");
          }
        }
        if (listener != null) {
          listener.onIabSetupFinished(result);
        }
      }

      @Override public void onServiceDisconnected(ComponentName name) {
        // Clearing service makes later operations fail in checkSetupDone until a new connection
        // arrives.
        service = null;
      }
    };

    Intent serviceIntent = new Intent(BIND_ACTION);
    serviceIntent.setPackage(VENDING_PACKAGE);
    // Checking for a matching service first lets a device without the store report
    // BILLING_UNAVAILABLE at once rather than never calling back.
    List<ResolveInfo> services = context.getPackageManager().queryIntentServices(serviceIntent, 0);
    // Short-circuit: bindService is called only when a service resolves.
    boolean bound = services != null && !services.isEmpty()
        && context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    if (!bound) {
      // Dropped so no connection object is kept when nothing was bound.
      serviceConnection = null;
      if (listener != null) {
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
            "Billing service unavailable on device."));
      }
    }
  }

  /**
   * Reads the user's purchases and, when querySkuDetails is set, the details of the given
   * products, on a worker thread; the listener is called on the main thread.
   *
   * @throws IllegalStateException when setup has not succeeded
   */
  public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreSkus,
      final OnInventoryListener listener) {
    checkSetupDone("queryInventory");
    // A new thread for each call, so the blocking service calls stay off the caller's thread.
    new Thread(new Runnable() {
      @Override public void run() {
        // Stays OK unless queryInventory throws; then the inventory passed on is null.
        IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK,
            "Inventory refresh successful.");
        Inventory inventory = null;
        try {
          inventory = queryInventory(querySkuDetails, moreSkus);
        } catch (IabResultException e) {
          result = e.getResult();
        }
        final IabResult finalResult = result;
        final Inventory finalInventory = inventory;
        // The listener always runs on the main thread, whichever thread started the query.
        mainHandler.post(new Runnable() {
          @Override public void run() {
            if (listener != null) {
              listener.onQueryInventoryFinished(finalResult, finalInventory);
            }
          }
        });
      }
    }).start();
  }

  /**
   * Asks the store for the purchase intent of a product and starts it for result; the result must
   * be handed to handleActivityResult, which reports to the listener.
   *
   * @throws IllegalStateException when setup has not succeeded
   */
  public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
      OnPurchaseFinishedListener listener) {
    checkSetupDone("launchPurchaseFlow");
    try {
      // Empty string is passed as the developer payload.
      Bundle buyIntentBundle = service.getBuyIntent(API_VERSION, context.getPackageName(), sku,
          ITEM_TYPE_INAPP, "");
      // A null bundle counts as a bad response; a bundle without a code counts as OK (see
      // getResponseCode).
      int response = buyIntentBundle != null
          ? getResponseCode(buyIntentBundle.get(RESPONSE_CODE)) : IABHELPER_BAD_RESPONSE;
      if (response != BILLING_RESPONSE_RESULT_OK) {
        reportPurchase(listener, new IabResult(response, "Unable to buy item"), null);
        return;
      }
      PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
      // Stored before the flow starts so handleActivityResult can match the result to this
      // request.
      this.requestCode = requestCode;
      this.purchaseListener = listener;
      // The store's purchase screen returns its result to the activity's onActivityResult under
      // requestCode.
      activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode,
          new Intent(), 0, 0, 0);
    } catch (IntentSender.SendIntentException e) {
      reportPurchase(listener, new IabResult(IABHELPER_SEND_INTENT_FAILED,
          "Failed to send intent."), null);
    } catch (RemoteException e) {
      reportPurchase(listener, new IabResult(IABHELPER_REMOTE_EXCEPTION,
          "Remote exception while starting purchase flow"), null);
    }
  }

  /**
   * Handles the result of the purchase flow started by launchPurchaseFlow.
   *
   * @return false when the result belongs to another request
   */
  public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
    // false lets the caller handle results of other requests; with no pending listener the result
    // is not consumed either.
    if (requestCode != this.requestCode || purchaseListener == null) {
      return false;
    }
    OnPurchaseFinishedListener listener = purchaseListener;
    // Cleared before reporting, so the same result delivered again returns false instead of
    // reporting twice.
    purchaseListener = null;

    if (data == null) {
      reportPurchase(listener, new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result"),
          null);
      return true;
    }

    // The code may sit in the extras as Integer or Long; no extras means no code, read as OK.
    int responseCode = getResponseCode(data.getExtras() != null
        ? data.getExtras().get(RESPONSE_CODE) : null);
    String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
    String dataSignature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);

    // Only RESULT_OK with a service OK code can yield a Purchase; every other path reports a null
    // purchase.
    if (resultCode == Activity.RESULT_OK && responseCode == BILLING_RESPONSE_RESULT_OK) {
      if (purchaseData == null || dataSignature == null) {
        reportPurchase(listener, new IabResult(IABHELPER_UNKNOWN_ERROR,
            "IAB returned null purchaseData or dataSignature"), null);
        return true;
      }
      // Data is turned into a Purchase only after its signature verifies against the app's key.
      if (!verifyPurchase(signatureBase64, purchaseData, dataSignature)) {
        reportPurchase(listener, new IabResult(IABHELPER_VERIFICATION_FAILED,
            "Signature verification failed."), null);
        return true;
      }
      try {
        // Parsing the purchase JSON may throw, which is then reported as a bad response.
        reportPurchase(listener, new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"),
            new Purchase(ITEM_TYPE_INAPP, purchaseData));
      } catch (JSONException e) {
        reportPurchase(listener, new IabResult(IABHELPER_BAD_RESPONSE,
            "Failed to parse purchase data."), null);
      }
    } else if (resultCode == Activity.RESULT_OK) {
      // The user finished the flow but the service returned an error code, which is passed on as
      // is.
      reportPurchase(listener, new IabResult(responseCode, "Problem purchasing item."), null);
    } else if (resultCode == Activity.RESULT_CANCELED) {
      reportPurchase(listener, new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
    } else {
      reportPurchase(listener, new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE,
          "Unknown purchase response."), null);
    }
    return true;
  }

  /**
   * Purchases first, then optional product details. Remote and JSON failures become
   * IabResultException with the matching helper code.
   */
  private Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus)
      throws IabResultException {
    Inventory inventory = new Inventory();
    try {
      queryPurchases(inventory);
      if (querySkuDetails) {
        querySkuDetails(inventory, moreSkus);
      }
    } catch (RemoteException e) {
      throw new IabResultException(IABHELPER_REMOTE_EXCEPTION,
          "Remote exception while refreshing inventory.", e);
    } catch (JSONException e) {
      throw new IabResultException(IABHELPER_BAD_RESPONSE,
          "Error parsing JSON response while refreshing inventory.", e);
    }
    return inventory;
  }

  private void queryPurchases(Inventory inventory)
      throws RemoteException, JSONException, IabResultException {
    // Owned items come in pages; each reply may carry a token for the next page, and the loop
    // stops when it is null or empty.
    String continueToken = null;
    do {
      Bundle ownedItems = service.getPurchases(API_VERSION, context.getPackageName(),
          ITEM_TYPE_INAPP, continueToken);
      // A null bundle is treated as a bad response, like in launchPurchaseFlow.
      int response = ownedItems != null
          ? getResponseCode(ownedItems.get(RESPONSE_CODE)) : IABHELPER_BAD_RESPONSE;
      if (response != BILLING_RESPONSE_RESULT_OK) {
        throw new IabResultException(response, "Error refreshing inventory (querying owned items).");
      }
      // All three lists must be present even when the code is OK.
      if (!ownedItems.containsKey(RESPONSE_INAPP_ITEM_LIST)
          || !ownedItems.containsKey(RESPONSE_INAPP_PURCHASE_DATA_LIST)
          || !ownedItems.containsKey(RESPONSE_INAPP_SIGNATURE_LIST)) {
        throw new IabResultException(IABHELPER_BAD_RESPONSE,
            "Bundle returned from getPurchases() doesn't contain required fields.");
      }
      ArrayList<String> purchaseDataList =
          ownedItems.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
      ArrayList<String> signatureList = ownedItems.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);
      // Bounded by both lists, so unequal lengths do not throw; extra entries on either side are
      // skipped.
      for (int i = 0; i < purchaseDataList.size() && i < signatureList.size(); i++) {
        String purchaseData = purchaseDataList.get(i);
        // A purchase whose signature does not verify is left out of the inventory
        if (verifyPurchase(signatureBase64, purchaseData, signatureList.get(i))) {
          inventory.addPurchase(new Purchase(ITEM_TYPE_INAPP, purchaseData));
        }
      }
      continueToken = ownedItems.getString(INAPP_CONTINUATION_TOKEN);
    } while (!TextUtils.isEmpty(continueToken));
  }

  private void querySkuDetails(Inventory inventory, List<String> moreSkus)
      throws RemoteException, JSONException, IabResultException {
    // No product ids means no details to fetch, which is not an error.
    if (moreSkus == null || moreSkus.isEmpty()) {
      return;
    }
    Bundle query = new Bundle();
    query.putStringArrayList(GET_SKU_DETAILS_ITEM_LIST, new ArrayList<>(moreSkus));
    Bundle skuDetails = service.getSkuDetails(API_VERSION, context.getPackageName(),
        ITEM_TYPE_INAPP, query);
    // Without a details list, a non-OK code is reported as is; an OK or missing code becomes
    // BAD_RESPONSE. Example: code 0 and no list gives -1002.
    if (skuDetails == null || !skuDetails.containsKey(RESPONSE_GET_SKU_DETAILS_LIST)) {
      int response = skuDetails != null
          ? getResponseCode(skuDetails.get(RESPONSE_CODE)) : IABHELPER_BAD_RESPONSE;
      throw new IabResultException(response != BILLING_RESPONSE_RESULT_OK ? response
          : IABHELPER_BAD_RESPONSE, "Error querying product details.");
    }
    // Every returned JSON entry becomes a SkuDetails; a parse failure aborts the whole query.
    for (String json : skuDetails.getStringArrayList(RESPONSE_GET_SKU_DETAILS_LIST)) {
      inventory.addSkuDetails(new SkuDetails(ITEM_TYPE_INAPP, json));
    }
  }

  private void reportPurchase(OnPurchaseFinishedListener listener, IabResult result,
      Purchase purchase) {
    if (listener != null) {
      listener.onIabPurchaseFinished(result, purchase);
    }
  }

  private void checkSetupDone(String operation) {
    // Both are needed: setup succeeded and the service is still connected.
    if (!setupDone || service == null) {
      throw new IllegalStateException(
          "IAB helper is not set up. Can't perform operation: " + operation);
    }
  }

  /**
   * The service sends the response code as an Integer or a Long; a missing one means OK.
   */
  private static int getResponseCode(Object code) {
    // Example: null gives 0, Long 3 gives 3, and a String or any other type gives -1002.
    if (code == null) {
      return BILLING_RESPONSE_RESULT_OK;
    } else if (code instanceof Integer) {
      return (Integer) code;
    } else if (code instanceof Long) {
      return ((Long) code).intValue();
    }
    return IABHELPER_BAD_RESPONSE;
  }

  /**
   * True when signature is the store's SHA1withRSA signature of signedData under the public key.
   */
  private static boolean verifyPurchase(String base64PublicKey, String signedData,
      String signature) {
    // An empty key, data or signature never verifies.
    if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData)
        || TextUtils.isEmpty(signature)) {
      return false;
    }
    try {
      // Decodes the Base64 key and reads it as an X.509-encoded RSA public key.
      PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
          new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
      Signature verifier = Signature.getInstance("SHA1withRSA");
      verifier.initVerify(key);
      // The data is hashed as its bytes in the platform's default charset.
      verifier.update(signedData.getBytes());
      return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
    } catch (GeneralSecurityException | IllegalArgumentException e) {
      return false;
    }
  }

  /**
   * Code and text for logs or messages. Example: 4 gives "4:Item unavailable", and an unlisted
   * code such as 42 gives "42:Unknown".
   */
  static String getResponseDesc(int code) {
    switch (code) {
      case BILLING_RESPONSE_RESULT_OK: return "0:OK";
      case BILLING_RESPONSE_RESULT_USER_CANCELED: return "1:User Canceled";
      case BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE: return "2:Service Unavailable";
      case BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE: return "3:Billing Unavailable";
      case BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE: return "4:Item unavailable";
      case BILLING_RESPONSE_RESULT_DEVELOPER_ERROR: return "5:Developer Error";
      case BILLING_RESPONSE_RESULT_ERROR: return "6:Error";
      case BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED: return "7:Item Already Owned";
      case BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED: return "8:Item not owned";
      case IABHELPER_REMOTE_EXCEPTION: return "-1001:Remote exception during initialization";
      case IABHELPER_BAD_RESPONSE: return "-1002:Bad response received";
      case IABHELPER_VERIFICATION_FAILED: return "-1003:Purchase signature verification failed";
      case IABHELPER_SEND_INTENT_FAILED: return "-1004:Send intent failed";
      case IABHELPER_USER_CANCELLED: return "-1005:User cancelled";
      case IABHELPER_UNKNOWN_PURCHASE_RESPONSE: return "-1006:Unknown purchase response";
      case IABHELPER_UNKNOWN_ERROR: return "-1008:Unknown error";
      default: return code + ":Unknown";
    }
  }
}
