/*
 * Maps a FileRecord to a storable ReferralEntry whose deviceHash is the record's path; null maps
 * to null.
 */
package com.mitavio.booster.invites.data.firebase;

import com.mitavio.booster.data.source.model.FileRecord;
import com.lordavio.rx.convert.Converter;

public class ReferralEntityMapper extends Converter<FileRecord, ReferralEntry> {

  @Override public ReferralEntry convert(FileRecord fileRecord) {
    return (fileRecord != null) ? new ReferralEntry(fileRecord.getPath()) : null;
  }
}
