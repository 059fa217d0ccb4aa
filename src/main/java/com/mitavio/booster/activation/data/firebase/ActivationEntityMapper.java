/*
 * Converts an activation entity into a SizeRecord carrying its timestamp long; a null entity maps
 * to null instead of a record.
 */
package com.mitavio.booster.activation.data.firebase;

import com.mitavio.booster.data.source.model.SizeRecord;
import com.lordavio.rx.convert.Converter;

public class ActivationEntityMapper extends Converter<ActivationEntity, SizeRecord> {

    public ActivationEntityMapper() {

    }

    @Override
    public SizeRecord convert(ActivationEntity entity) {
        return entity != null ? new SizeRecord(entity.getActivationTimestampLong()) : null;
    }

}
