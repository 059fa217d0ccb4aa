/*
 * Implements FileDataSource by forwarding both calls unchanged to a ReferralSource, and keeps no
 * state of its own.
 */
package com.mitavio.booster.invites.data;

import com.mitavio.booster.data.source.model.FileRecord;
import com.mitavio.booster.data.source.repository.FileDataSource;

import rx.Observable;

import java.util.Collection;

public class ReferralRepository implements FileDataSource {

  private final ReferralSource source;

  public ReferralRepository(ReferralSource source) {
    this.source = source;
  }

  /**
   * Returns the Observable from saveReferral, so subscribing writes the record through the source
   * and emits that write's Boolean.
   */
  @Override public Observable<Boolean> deleteFile(FileRecord fileRecord) {
    return source.saveReferral(fileRecord);
  }

  /**
   * Whatever the source emits, including no item for an empty lookup, is passed through unchanged.
   */
  @Override public Observable<Collection<FileRecord>> loadFiles(String hashCode) {
    return source.getReferrals(hashCode);
  }
}
