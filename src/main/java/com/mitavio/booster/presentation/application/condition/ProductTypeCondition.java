/*
 * Ad condition whose check returns true when the loaded settings model is a ByteCount.
 */
package com.mitavio.booster.presentation.application.condition;

import com.mitavio.booster.domain.model.ByteCount;
import com.mitavio.booster.domain.model.Model;
import com.mitavio.booster.domain.settings.LoadSettingsUseCase;
import com.lordavio.ads.Ad;
import com.lordavio.ads.Condition;

public class ProductTypeCondition extends Condition {

    private final LoadSettingsUseCase productRepository;

    public ProductTypeCondition(LoadSettingsUseCase productRepository, boolean isNegated) {
        super(isNegated);
        this.productRepository = productRepository;
    }

    @Override
    protected boolean check(Ad advertisement) {

        // Blocks the calling thread until the use case emits; RxJava's first throws if the
        // observable completes without emitting a value.
        Model product = productRepository.toObservable(null).toBlocking().first();
        return product instanceof ByteCount;
    }

}
