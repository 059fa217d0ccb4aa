package com.mitavio.booster.invites.data;

import com.mitavio.booster.data.source.model.FileRecord;

import g.e_2;

import java.util.Collection;

/**
 * Backend contract for storing and listing referral records as FileRecord values.
 */
public interface ReferralSource {

  e_2<Boolean> saveReferral(FileRecord fileRecord);

  e_2<Collection<FileRecord>> getReferrals(String hashCode);
}
