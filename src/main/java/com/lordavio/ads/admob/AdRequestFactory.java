/*
 * Builds AdMob ad requests, and adds this device as a test device when the shared TestModeConfig
 * singleton reports test mode. createAdRequest is the entry point. addTestDevice reads the
 * device's ANDROID_ID and passes its uppercase MD5 hex digest to the builder.
 */
package com.lordavio.ads.admob;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.AdRequest;
import com.lordavio.ads.TestModeConfig;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AdRequestFactory {

    private final Context context;


    public AdRequestFactory(Context context) {
        this.context = context;
    }


    public AdRequest createAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();

        // The test-mode flag is read on every call, so a change to it affects the next request
        // built, not earlier ones.
        if (TestModeConfig.getInstance().isTestMode()) {
            addTestDevice(builder);
        }

        return builder.build();
    }


    private void addTestDevice(AdRequest.Builder builder) {
        String androidId = Settings
                .Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        builder.addTestDevice(md5Hex(androidId).toUpperCase());
    }


    public String md5Hex (String message) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] messageDigest = md.digest(message.getBytes());
            StringBuilder formattedMessageDigest = new StringBuilder();

            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xff turns the signed byte into 0..255, so a byte of -1 becomes 255
                // rather than a negative int.
                int digit =  0xff & messageDigest[i];
                int nonZeroedDigit = digit | 0x100;
                // Setting bit 0x100 forces three hex digits so that small values keep their
                // leading zero: 0x0A gives 266, which is "10a", and substring(1, 3) yields "0a".
                String hexDigit = Integer.toHexString(nonZeroedDigit).substring(1, 3);

                formattedMessageDigest.append(hexDigit);
            }

            return formattedMessageDigest.toString();

        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

}
