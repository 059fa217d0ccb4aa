/*
 * Converts between the Realm AppEntity and the domain App in both directions. Both directions copy
 * the same nine fields, so a round trip keeps every value.
 */
package com.mitavio.booster.data.entity.mapper;

import com.mitavio.booster.data.entity.AppEntity;
import com.mitavio.booster.domain.model.App;
import com.lordavio.rx.convert.BiConverter;

import java.security.InvalidParameterException;

public class AppEntityMapper extends BiConverter<AppEntity, App> {

    @Override
    public App convert(AppEntity source) {
        App target;

        // A null input throws InvalidParameterException in both directions, so null is never
        // passed through as a result.
        if (source == null) {
            throw new InvalidParameterException();
        }

        App.AppBuilder appBuilder = App.builder();
        appBuilder.setId(source.getId());
        appBuilder.setTitle(source.getTitle());
        appBuilder.setPackageName(source.getPackageName());
        appBuilder.setInstallDate(source.getInstallDate());
        appBuilder.setLastUsage(source.getLastUsage());
        appBuilder.setTotalInternalSize(source.getTotalInternalSize());
        appBuilder.setTotalExternalSize(source.getTotalExternalSize());
        appBuilder.setTotalSize(source.getTotalSize());
        appBuilder.setOtherSize(source.getOtherSize());
        target = appBuilder.build();

        return target;
    }

    @Override
    public AppEntity reverse(App target) {
        AppEntity source;

        if (target == null) {
            throw new InvalidParameterException();
        }

        // The entity is created with new, so it stays an unmanaged Realm object until a caller
        // copies it in, as AppRealmDataSource does with copyToRealmOrUpdate.
        source = new AppEntity();

        source.setId(target.getId());
        source.setPackageName(target.getPackageName());
        source.setTitle(target.getTitle());
        source.setInstallDate(target.getInstallDate());
        source.setLastUsage(target.getLastUsage());
        source.setTotalInternalSize(target.getTotalInternalSize());
        source.setTotalExternalSize(target.getTotalExternalSize());
        source.setTotalSize(target.getTotalSize());
        source.setOtherSize(target.getOtherSize());

        return source;
    }
}
