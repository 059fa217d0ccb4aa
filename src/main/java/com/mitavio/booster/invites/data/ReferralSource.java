/*
 * Abstracts referral storage as Observables: one saves a FileRecord, and one loads the records
 * stored under a hash code.
 */
package com.mitavio.booster.invites.data;

import com.mitavio.booster.data.source.model.FileRecord;

import rx.Observable;

import java.util.Collection;

public interface ReferralSource {

  Observable<Boolean> saveReferral(FileRecord fileRecord);

  Observable<Collection<FileRecord>> getReferrals(String hashCode);
}
