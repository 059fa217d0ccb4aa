/*
 * Copies a promo code entity's value, device hash, reference count and timestamp long into an
 * AppRecord, in that argument order; a null entity gives null.
 */
package com.mitavio.booster.promocode.data.firebase;

import com.mitavio.booster.data.source.model.AppRecord;
import com.lordavio.rx.convert.Converter;

public class PromoCodeEntityMapper extends Converter<PromoCodeEntity, AppRecord> {

    public PromoCodeEntityMapper() {

    }

    @Override
    public AppRecord convert(PromoCodeEntity entity) {
        return entity != null ? new AppRecord(entity.getValue(), entity.getDeviceHash(), entity.getRefCount(), entity.getTimestampLong()) : null;
    }

}
