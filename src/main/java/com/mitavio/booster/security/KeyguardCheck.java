/*
 * Security check that passes when the keyguard is secure, named by a fixed string.
 */
package com.mitavio.booster.security;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;

class KeyguardCheck implements SecurityCheck {

    @Override
    public boolean check(Context context) {
        KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Short-circuit order keeps isKeyguardSecure, added in Jelly Bean, off older devices, and
        // a missing service gives false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && myKM != null && myKM.isKeyguardSecure();
    }

    @Override
    public String getName() {
        return "system_keyguard";
    }
}
