/*
 * One-way conversion from the data-layer entity to the domain model, copying the same seven fields
 * without changing any value.
 */
package com.lordavio.maxwell.framework.catalog.data.entity.mapper;

import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.rx.convert.Converter;

import java.security.InvalidParameterException;

public class CatalogAppMapper extends Converter<CatalogAppEntity, CatalogApp> {

    /**
     * Null is rejected with InvalidParameterException. This class has no reverse direction, so it
     * cannot turn domain models back into entities.
     */
    @Override public CatalogApp convert(CatalogAppEntity catalogAppEntity) {
        if (catalogAppEntity == null) {
            throw new InvalidParameterException();
        }

        return CatalogApp.builder()
                .packageName(catalogAppEntity.getPackageName())
                .title(catalogAppEntity.getTitle())
                .rating(catalogAppEntity.getRating())
                .imageUrl(catalogAppEntity.getImageUrl())
                .mediaUrl(catalogAppEntity.getMediaUrl())
                .productUrl(catalogAppEntity.getProductUrl())
                .type(catalogAppEntity.getType())
                .build();
    }
}
