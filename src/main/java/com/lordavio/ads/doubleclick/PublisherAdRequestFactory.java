/*
 * Builds Ad Manager PublisherAdRequests. Optional custom targeting is copied in once through
 * setCustomTargeting and then added entry by entry to every request. In test mode, the device is
 * registered as a test device by the uppercase MD5 hex digest of its ANDROID_ID.
 */
package com.lordavio.ads.doubleclick;

import android.content.Context;
import android.provider.Settings;
import android.support.v4.util.ArrayMap;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.lordavio.ads.TestModeConfig;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class PublisherAdRequestFactory {

    private final Context context;

    /**
     * Null until a non-empty map is supplied. It holds its own copy, so later changes to the
     * caller's map do not reach requests.
     */
    private Map<String,String> customTargeting;


    public PublisherAdRequestFactory(Context context) {
        this.context = context;
    }


    public PublisherAdRequestFactory setCustomTargeting(Map<String,String> customTargeting) {
        // A null or empty map leaves the current targeting as it is rather than clearing it.
        if (customTargeting != null && !customTargeting.isEmpty()) {
            this.customTargeting = new ArrayMap<>();
            this.customTargeting.putAll(customTargeting);
        }
        return this;
    }


    public PublisherAdRequest createAdRequest() {
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();

        if (TestModeConfig.getInstance().isTestMode()) {
            addTestDevice(builder);
        }

        if (customTargeting != null) {
            for (Map.Entry<String, String> entry : customTargeting.entrySet()) {
                builder.addCustomTargeting(entry.getKey(), entry.getValue());
            }
        }

        return builder.build();
    }


    private void addTestDevice(PublisherAdRequest.Builder builder) {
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
                // Masking yields 0..255, and OR-ing with 0x100 forces three hex digits: 0x0A
                // becomes "10a", and substring(1, 3) keeps "0a" with its leading zero.
                int digit =  0xff & messageDigest[i];
                int nonZeroedDigit = digit | 0x100;
                String hexDigit = Integer.toHexString(nonZeroedDigit).substring(1, 3);

                formattedMessageDigest.append(hexDigit);
            }

            return formattedMessageDigest.toString();

        } catch (NoSuchAlgorithmException e) {
            // Returns null when the MD5 algorithm is unavailable.
            return null;
        }
    }

}
