/*
 * Converts a UsageAppInfo into a domain App in one direction only. The Context is kept so that
 * getAppLabel can resolve the app's display title.
 */
package com.mitavio.booster.data.entity.mapper;

import android.content.Context;

import com.mitavio.booster.domain.model.App;
import com.mitavio.booster.unused.UsageAppInfo;
import com.lordavio.rx.convert.Converter;

import java.security.InvalidParameterException;

public class UsageAppInfoMapper extends Converter<UsageAppInfo, App> {

    private Context context;

    public UsageAppInfoMapper(Context context) {
        this.context = context;
    }

    @Override
    public App convert(UsageAppInfo usageAppInfo) {
        App target;

        if (usageAppInfo == null) {
            throw new InvalidParameterException();
        }

        App.AppBuilder appBuilder = App.builder();
        // The App id is the package's ApplicationInfo uid, not a counter.
        appBuilder.setId(usageAppInfo.getApplicationInfo().uid);
        appBuilder.setPackageName(usageAppInfo.getPackageName());
        appBuilder.setTitle(usageAppInfo.getAppLabel(context));
        // A missing date becomes 0 instead of failing, so every App built here has numeric
        // timestamps in epoch milliseconds.
        appBuilder.setInstallDate(usageAppInfo.getInstallDate() != null ? usageAppInfo.getInstallDate().getTime() : 0);
        appBuilder.setLastUsage(usageAppInfo.getLastUsage() != null ? usageAppInfo.getLastUsage().getTime() : 0);
        appBuilder.setTotalSize(usageAppInfo.getTotalSize());
        appBuilder.setTotalExternalSize(usageAppInfo.getExternalSize());
        appBuilder.setTotalInternalSize(usageAppInfo.getInternalSize());
        // The media size is the only value that feeds otherSize.
        appBuilder.setOtherSize(usageAppInfo.getMediaSize());
        target = appBuilder.build();

        return target;
    }

}
