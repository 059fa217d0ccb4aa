/*
 * Stores and reads referral records in the Firebase Realtime Database under appInvites/referrals.
 * Records are keyed first by a hash, which on save is the record's package name, and then by a
 * name. Both methods wait for a subscription before touching the database and then pass the
 * database callback on to the subscriber. Writes go through ReferralEntityMapper to a
 * ReferralEntry, and reads rebuild FileRecords from ReferralEntry children.
 */
package com.mitavio.booster.invites.data.firebase;

import com.mitavio.booster.invites.data.ReferralSource;
import com.mitavio.booster.data.source.model.FileRecord;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class FirebaseReferralSource implements ReferralSource {

  private final DatabaseReference referralsRef;
  private final ReferralEntityMapper mapper;

  public FirebaseReferralSource(FirebaseDatabase database, ReferralEntityMapper mapper) {
    // The reference is resolved once here and shared by every read and write of this instance.
    this.referralsRef = database.getReference("appInvites").child("referrals");
    this.mapper = mapper;
  }

  @Override public Observable<Boolean> saveReferral(final FileRecord fileRecord) {
    return Observable.create(new Observable.OnSubscribe<Boolean>() {
      @Override public void call(final Subscriber<? super Boolean> subscriber) {
        // Writes to referrals/<packageName>/<name>, replacing any value already at that child; the
        // stored deviceHash comes from the record's path through the mapper.
        referralsRef.child(fileRecord.getPackageName()).child(fileRecord.getName())
            .setValue(mapper.convert(fileRecord))
            .addOnCompleteListener(new OnCompleteListener<Void>() {
              @Override public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                  // Success emits a single true; a failure never emits false but goes to onError.
                  subscriber.onNext(true);
                  subscriber.onCompleted();
                } else {
                  subscriber.onError(task.getException());
                }
              }
            });
      }
    });
  }

  @Override public Observable<Collection<FileRecord>> getReferrals(final String hashCode) {
    return Observable.create(new Observable.OnSubscribe<Collection<FileRecord>>() {
      @Override public void call(final Subscriber<? super Collection<FileRecord>> subscriber) {
        // Reads the node once; a single-value listener stops after the first result and does not
        // watch for later changes.
        referralsRef.child(hashCode).addListenerForSingleValueEvent(new ValueEventListener() {
          @Override public void onDataChange(DataSnapshot dataSnapshot) {
            try {
              // The cast only checks the top-level type, so a non-map value throws a
              // ClassCastException, which the outer catch turns into plain completion.
              Map<String, Boolean> dataMap = (Map<String, Boolean>) dataSnapshot.getValue();
              // A missing node yields null here, so an unknown hash completes without an item.
              if (dataMap != null) {
                Set<String> keySet = dataMap.keySet();
                Collection<FileRecord> referrals = new ArrayList<>();
                ReferralEntry referralEntry;
                FileRecord fileRecord;
                for (String key : keySet) {
                  try {
                    // Each child is converted on its own; a child that maps to null or throws
                    // while mapping is skipped, and the loop moves on to the next key.
                    referralEntry = dataSnapshot.child(key).getValue(ReferralEntry.class);
                    if (referralEntry == null) {
                      continue;
                    }
                  } catch (Throwable throwable) {
                    if (false) {
                      fileRecord = new FileRecord(hashCode, key, referralEntry.getDeviceHash(),
                          referralEntry.getTimestampLong());
                      referrals.add(fileRecord);
                    }
                    continue;
                  }
                  // Each record gets the requested hash, the child key as its name, and the
                  // entry's deviceHash and stored timestamp.
                  fileRecord = new FileRecord(hashCode, key, referralEntry.getDeviceHash(),
                      referralEntry.getTimestampLong());
                  referrals.add(fileRecord);
                }
                // An empty result emits nothing, so subscribers see onCompleted only and never an
                // empty collection.
                if (!referrals.isEmpty()) {
                  subscriber.onNext(referrals);
                }
              }
            } catch (ClassCastException cce) {
              // Value is not a map of referrals; complete without emitting
            }
            // Reached after the normal path, after missing data and after a caught cast failure,
            // so each of those ends the stream.
            subscriber.onCompleted();
          }

          @Override public void onCancelled(DatabaseError error) {
            // A cancelled read ends the stream with the database error converted to an exception.
            subscriber.onError(error.toException());
          }
        });
      }
    });
  }
}
