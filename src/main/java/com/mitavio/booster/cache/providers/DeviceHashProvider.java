package com.mitavio.booster.cache.providers;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.mitavio.booster.util.Md5Hasher;

import rx.Observable;
import rx.functions.Func0;

/**
 * DeviceInfoProvider over the device's Android id and model: their MD5 hash, which stays the same
 * when the app is reinstalled.
 */
public class DeviceHashProvider implements DeviceInfoProvider {

    private final Context context;

    public DeviceHashProvider(Context context) {
        this.context = context;
    }

    @Override public Observable<String> build(Void ignored) {
        return Observable.defer(new Func0<Observable<String>>() {
            @Override public Observable<String> call() {
                String androidId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                return Observable.just(new Md5Hasher().md5Hex(
                        androidId + ":" + Build.MANUFACTURER + ":" + Build.MODEL));
            }
        });
    }
}
