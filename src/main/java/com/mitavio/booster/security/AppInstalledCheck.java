/*
 * Security check that passes when DeviceUtils reports the package given to the constructor as
 * installed; the package name also serves as the check's name.
 */
package com.mitavio.booster.security;

import android.content.Context;

import com.lordavio.util.app.DeviceUtils;

class AppInstalledCheck implements SecurityCheck {

    protected String packageName;

    public AppInstalledCheck(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean check(Context context) {
        return DeviceUtils.isPackageInstalled(context, packageName);
    }

    @Override
    public String getName() {
        return packageName;
    }
}
