/*
 * Defines the binder protocol for the in-app billing service. Stub receives transactions, unpacks
 * their arguments from the incoming Parcel and dispatches to the four interface methods. Proxy
 * does the reverse: it packs the arguments, sends them through the remote binder and unpacks the
 * reply. Both sides share DESCRIPTOR and the transaction codes, and each call must write and read
 * its fields in the same order on both sides. A Bundle argument or result travels as an int
 * presence flag followed by its contents. asInterface chooses between the in-process object and a
 * Proxy.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The Play store's in-app billing service (version 3), as the app ships its AIDL interface: the
 * calls IabHelper makes, in the service's transaction order.
 */
public interface IInAppBillingService extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IInAppBillingService {
        /**
         * Proxies write this interface token first, each Stub case checks it with
         * enforceInterface, and INTERFACE_TRANSACTION replies with it. asInterface also uses it to
         * look up a local implementation.
         */
        private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // return it directly for callers in the same process, so those calls skip parcel
            // marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Casts an IBinder object into an IInAppBillingService interface, generating a proxy if
         * needed.
         */
        public static IInAppBillingService asInterface(IBinder obj) {
            // A null binder gives a null service rather than a proxy around nothing.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IInAppBillingService) {
                return (IInAppBillingService) iin;
            }
            // A binder from another process has no local interface registered, so its calls go
            // through a Proxy that marshals them.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Each case reads its arguments in exactly the order the matching Proxy method writes
            // them. Changing one side without the other misaligns every later field.
            switch (code) {
                // This case answers a request for the descriptor itself. No interface token
                // precedes it, so enforceInterface is not called.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_isBillingSupported: {
                    // enforceInterface reads the token the proxy wrote first and throws
                    // SecurityException when it does not match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    int apiVersion = data.readInt();
                    String packageName = data.readString();
                    String type = data.readString();
                    int result = this.isBillingSupported(apiVersion, packageName, type);
                    // The no-exception header must come before the result, because the proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getSkuDetails: {
                    data.enforceInterface(DESCRIPTOR);
                    int apiVersion = data.readInt();
                    String packageName = data.readString();
                    String type = data.readString();
                    // Consumes the presence flag the proxy wrote before the bundle. A flag of 0
                    // passes null to getSkuDetails.
                    Bundle skusBundle = readBundle(data);
                    writeBundle(reply, this.getSkuDetails(apiVersion, packageName, type, skusBundle));
                    return true;
                }
                case TRANSACTION_getBuyIntent: {
                    data.enforceInterface(DESCRIPTOR);
                    int apiVersion = data.readInt();
                    String packageName = data.readString();
                    String sku = data.readString();
                    String type = data.readString();
                    String developerPayload = data.readString();
                    writeBundle(reply, this.getBuyIntent(apiVersion, packageName, sku, type,
                            developerPayload));
                    return true;
                }
                case TRANSACTION_getPurchases: {
                    data.enforceInterface(DESCRIPTOR);
                    int apiVersion = data.readInt();
                    String packageName = data.readString();
                    String type = data.readString();
                    String continuationToken = data.readString();
                    writeBundle(reply, this.getPurchases(apiVersion, packageName, type,
                            continuationToken));
                    return true;
                }
            }
            // Codes not handled here fall back to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static Bundle readBundle(Parcel parcel) {
            // The flag decides the result: 0 means null and nothing follows, and any other value
            // means a Bundle follows. For example, the pair 1 followed by the bundle contents
            // gives that Bundle.
            return parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
        }

        /**
         * Writes the no-exception header, then the same presence flag that readBundle expects on
         * the proxy side.
         */
        private static void writeBundle(Parcel reply, Bundle result) {
            reply.writeNoException();
            if (result != null) {
                reply.writeInt(1);
                // PARCELABLE_WRITE_RETURN_VALUE marks the bundle as a return value of the call.
                result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else {
                reply.writeInt(0);
            }
        }

        /**
         * Each call obtains two parcels, writes the token and then the arguments, and makes a
         * blocking transact. It then checks for a remote exception before reading the result.
         */
        private static class Proxy implements IInAppBillingService {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not the proxy itself, so asBinder gives the object
                // the calls really go through.
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int isBillingSupported(int apiVersion, String packageName, String type)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(apiVersion);
                    data.writeString(packageName);
                    data.writeString(type);
                    // A flags value of 0 makes this a blocking two-way call that waits for the
                    // reply to be filled.
                    remote.transact(Stub.TRANSACTION_isBillingSupported, data, reply, 0);
                    // readException rethrows an exception the remote side wrote. Otherwise it
                    // consumes the no-exception header so that the result can be read next.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Bundle getSkuDetails(int apiVersion, String packageName, String type,
                    Bundle skusBundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(apiVersion);
                    data.writeString(packageName);
                    data.writeString(type);
                    // Writes the same presence flag that the Stub reads back through readBundle: 1
                    // followed by the contents, or 0 for null.
                    if (skusBundle != null) {
                        data.writeInt(1);
                        skusBundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(Stub.TRANSACTION_getSkuDetails, data, reply, 0);
                    reply.readException();
                    // Returns null when the service replied with a presence flag of 0.
                    return readBundle(reply);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                    String developerPayload) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(apiVersion);
                    data.writeString(packageName);
                    // sku comes before type here, and the Stub reads them in that same order.
                    data.writeString(sku);
                    data.writeString(type);
                    data.writeString(developerPayload);
                    remote.transact(Stub.TRANSACTION_getBuyIntent, data, reply, 0);
                    reply.readException();
                    return readBundle(reply);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type,
                    String continuationToken) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(apiVersion);
                    data.writeString(packageName);
                    data.writeString(type);
                    data.writeString(continuationToken);
                    remote.transact(Stub.TRANSACTION_getPurchases, data, reply, 0);
                    reply.readException();
                    return readBundle(reply);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Codes are numbered from FIRST_CALL_TRANSACTION in the interface's method order. Stub and
         * Proxy both use them, and the remote service must number its methods the same way, so
         * reordering these breaks every call after the change.
         */
        static final int TRANSACTION_isBillingSupported = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getSkuDetails = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getBuyIntent = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getPurchases = (IBinder.FIRST_CALL_TRANSACTION + 3);
    }

    /**
     * Checks support for the requested billing API version, package and in-app type. Returns 0
     * (RESULT_OK) when supported, else an error code.
     */
    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    /**
     * Provides details of the products whose ids are listed under "ITEM_ID_LIST" in skusBundle.
     * The reply holds "RESPONSE_CODE" and, on success, "DETAILS_LIST" (JSON strings).
     */
    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle)
            throws RemoteException;

    /**
     * Returns a pending intent to launch the purchase flow for a product. The reply holds
     * "RESPONSE_CODE" and, on success, "BUY_INTENT".
     */
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
            String developerPayload) throws RemoteException;

    /**
     * Returns the products the user owns: "RESPONSE_CODE", "INAPP_PURCHASE_ITEM_LIST",
     * "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST" and, when more remain,
     * "INAPP_CONTINUATION_TOKEN".
     */
    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException;
}
