/*
 * Converts catalog app records in both directions between the local storage record and the
 * data-layer entity. Both directions copy the same seven fields one to one: package name, title,
 * rating, image, media and product URLs, and type. The forward direction builds the entity through
 * its builder, and the reverse direction fills a new record through setters.
 */
package com.lordavio.maxwell.framework.catalog.data.entity.mapper;

import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.data.local.CatalogAppRealmEntity;
import com.lordavio.rx.convert.BiConverter;

import java.security.InvalidParameterException;

public class CatalogAppEntityDataMapper extends BiConverter<CatalogAppRealmEntity, CatalogAppEntity> {

    /**
     * Null input is rejected with InvalidParameterException rather than producing an empty entity.
     * Each field is read once and passed straight to the builder, so no value is converted or
     * defaulted here.
     */
    @Override public CatalogAppEntity convert(CatalogAppRealmEntity catalogAppRealmEntity) {
        if (catalogAppRealmEntity == null) {
            throw new InvalidParameterException();
        }

        return CatalogAppEntity.builder()
                .packageName(catalogAppRealmEntity.getPackageName())
                .title(catalogAppRealmEntity.getTitle())
                .rating(catalogAppRealmEntity.getRating())
                .imageUrl(catalogAppRealmEntity.getImageUrl())
                .mediaUrl(catalogAppRealmEntity.getMediaUrl())
                .productUrl(catalogAppRealmEntity.getProductUrl())
                .type(catalogAppRealmEntity.getType())
                .build();
    }

    /**
     * Mirror of convert, and a new record is created on every call. Keep this field list in step
     * with convert, or a round trip drops whatever field is left out.
     */
    @Override public CatalogAppRealmEntity reverse(CatalogAppEntity catalogAppEntity) {
        if (catalogAppEntity == null) {
            throw new InvalidParameterException();
        }

        CatalogAppRealmEntity catalogAppRealmEntity = new CatalogAppRealmEntity();
        catalogAppRealmEntity.setPackageName(catalogAppEntity.getPackageName());
        catalogAppRealmEntity.setTitle(catalogAppEntity.getTitle());
        catalogAppRealmEntity.setRating(catalogAppEntity.getRating());
        catalogAppRealmEntity.setImageUrl(catalogAppEntity.getImageUrl());
        catalogAppRealmEntity.setMediaUrl(catalogAppEntity.getMediaUrl());
        catalogAppRealmEntity.setProductUrl(catalogAppEntity.getProductUrl());
        catalogAppRealmEntity.setType(catalogAppEntity.getType());

        return catalogAppRealmEntity;
    }
}
