/*
 * Checks a record against those already stored under its package name. If neither its name nor its
 * path matches any stored record, it passes the record to FileDataSource.deleteFile and emits that
 * call's result; otherwise it emits false.
 */
package com.mitavio.booster.cache.providers;

import android.text.TextUtils;

import com.mitavio.booster.data.source.model.FileRecord;
import com.mitavio.booster.data.source.repository.FileDataSource;

import rx.Observable;
import rx.functions.Func1;

import java.util.Collection;
import java.util.Collections;

/**
 * ItemCheckProvider over the referral repository.
 */
public class ReferralRedeemProvider implements ItemCheckProvider {

    private final FileDataSource referralRepository;

    public ReferralRedeemProvider(FileDataSource referralRepository) {
        this.referralRepository = referralRepository;
    }

    @Override public Observable<Boolean> build(final FileRecord referral) {
        String promoCode = referral.getPackageName();
        // Emits false without touching the repository when the package name or the name is null or
        // empty.
        if (promoCode == null || promoCode.isEmpty() || referral.getName() == null
                || referral.getName().isEmpty()) {
            return Observable.just(false);
        }
        // defaultIfEmpty turns a load that completes without emitting into an empty collection, so
        // flatMap still runs and the first record for a code reaches deleteFile.
        return referralRepository.loadFiles(promoCode)
                .defaultIfEmpty(Collections.<FileRecord>emptyList())
                .flatMap(new Func1<Collection<FileRecord>, Observable<Boolean>>() {
                    @Override public Observable<Boolean> call(Collection<FileRecord> referrals) {
                        for (FileRecord recorded : referrals) {
                            // A match on either field is enough, so a record with a new name but
                            // an already recorded path is refused. The path comparison is
                            // null-safe, so two null paths count as a match.
                            if (referral.getName().equals(recorded.getName())
                                    || TextUtils.equals(referral.getPath(), recorded.getPath())) {
                                return Observable.just(false);
                            }
                        }
                        // ReferralRepository saves a referral through deleteFile
                        return referralRepository.deleteFile(referral);
                    }
                });
    }
}
