/*
 * Loads the records stored under the filter's promo code, drops those whose path equals the
 * filter's device hash, and emits each list that still has entries. A missing promo code and a
 * list emptied by filtering both end in completion with no item, so subscribers can't tell the two
 * apart.
 */
package com.mitavio.booster.cache.providers;

import android.text.TextUtils;

import com.mitavio.booster.data.source.model.FileRecord;
import com.mitavio.booster.data.source.repository.FileDataSource;

import rx.Observable;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * FilteredListProvider over the referral repository.
 */
public class ReferralListProvider implements FilteredListProvider {

    private final FileDataSource referralRepository;

    public ReferralListProvider(FileDataSource referralRepository) {
        this.referralRepository = referralRepository;
    }

    @Override public Observable<List<FileRecord>> build(final ListFilter filter) {
        // Null and "" promo codes return before the repository is touched.
        if (filter.getPromoCode() == null || filter.getPromoCode().isEmpty()) {
            return Observable.empty();
        }
        return referralRepository.loadFiles(filter.getPromoCode())
                .map(new Func1<Collection<FileRecord>, List<FileRecord>>() {
                    @Override public List<FileRecord> call(Collection<FileRecord> referrals) {
                        // A new list is built for each emitted collection, so the repository's
                        // collection is never changed.
                        List<FileRecord> result = new ArrayList<>();
                        // TextUtils.equals is null-safe and counts two nulls as equal, so a null
                        // device hash drops only records with a null path. For example, paths "x"
                        // and "y" with hash "x" keep only "y".
                        for (FileRecord referral : referrals) {
                            // The device hash is kept as the record's path
                            if (!TextUtils.equals(referral.getPath(), filter.getDeviceHash())) {
                                result.add(referral);
                            }
                        }
                        return result;
                    }
                })
                .filter(new Func1<List<FileRecord>, Boolean>() {
                    @Override public Boolean call(List<FileRecord> referrals) {
                        // A list that filtering has emptied is swallowed here rather than emitted.
                        return !referrals.isEmpty();
                    }
                });
    }
}
