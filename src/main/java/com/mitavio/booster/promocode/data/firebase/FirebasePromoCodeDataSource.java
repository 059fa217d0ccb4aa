/*
 * Keeps a user's promo code at appInvites/users/<userId>/promoCode in the realtime database,
 * wrapping each callback-based call in a cold rx Observable that starts its work on subscription.
 * Reads map the stored entity to an AppRecord through the injected mapper and complete empty when
 * the node is absent. Saving replaces the whole node, while updating the reference count first
 * reads the refCount child and then overwrites it. Save and update share emitOnSuccess, which
 * turns a write Task into a true value or an error.
 */
package com.mitavio.booster.promocode.data.firebase;

import com.mitavio.booster.promocode.data.PromoCodeRemoteDataSource;
import com.mitavio.booster.data.source.model.AppRecord;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import rx.Observable;
import rx.Subscriber;

public class FirebasePromoCodeDataSource implements PromoCodeRemoteDataSource {

    private final DatabaseReference usersReference;
    private final PromoCodeEntityMapper mapper;

    public FirebasePromoCodeDataSource(FirebaseDatabase firebase, PromoCodeEntityMapper mapper) {
        // All operations address the promoCode child of a user under this reference.
        usersReference = firebase.getReference("appInvites").child("users");
        this.mapper = mapper;
    }

    @Override
    public Observable<AppRecord> getPromoCode(final String userId) {
        return Observable.create(new Observable.OnSubscribe<AppRecord>() {
            @Override
            public void call(final Subscriber<? super AppRecord> subscriber) {
                usersReference.child(userId).child("promoCode").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        PromoCodeEntity entity = dataSnapshot.getValue(PromoCodeEntity.class);
                        // A missing node gives a null entity; nothing is emitted and the stream
                        // completes empty.
                        if (entity != null) {
                            AppRecord appRecord = mapper.convert(entity);
                            subscriber.onNext(appRecord);
                        }
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // A cancelled read is converted to an exception and ends the stream with
                        // an error.
                        subscriber.onError(databaseError.toException());
                    }
                });
            }
        });
    }

    @Override
    public Observable<Boolean> savePromoCode(final String userId, final String deviceHash, final String value) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                // setValue replaces the whole promoCode node; the new entity starts with refCount
                // 0 and its timestamp property is written as the server placeholder, so any
                // earlier count is overwritten.
                Task<Void> task = usersReference.child(userId).child("promoCode").setValue(new PromoCodeEntity(value, deviceHash));
                task.addOnCompleteListener(emitOnSuccess(subscriber));
            }
        });
    }

    @Override
    public Observable<Boolean> updateRefCount(final String userId, final String deviceHash, final int refCount) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                // Only the refCount child is written, so value, deviceHash and timestamp stay as
                // they are.
                final DatabaseReference refCountReference = usersReference.child(userId).child("promoCode").child("refCount");
                // The snapshot's contents are not used; the read only gates the write, since a
                // cancelled read ends in an error without writing.
                refCountReference.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // The new count is passed only after the node's current data arrives. True
                        // is emitted only once that call succeeds.
                        refCountReference.setValue(refCount).addOnCompleteListener(emitOnSuccess(subscriber));
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // The count is not written on this path; the subscriber gets the converted
                        // exception.
                        subscriber.onError(databaseError.toException());
                    }
                });
            }
        });
    }

    @Override
    public Observable<Boolean> deletePromoCode(final String userId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                Task<Void> task = usersReference.child(userId).child("promoCode").removeValue();
                task.addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // The completion listener runs once the task is complete, so the outcome
                        // is emitted as a Boolean: true for a successful removal, false for a
                        // failed one.
                        if (task.isComplete()) {
                            subscriber.onNext(task.isSuccessful());
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(task.getException());
                        }
                    }
                });

            }
        });
    }

    /**
     * Emits true and completes once the write succeeds; a failed write reaches the subscriber as
     * its error.
     */
    private static OnCompleteListener<Void> emitOnSuccess(final Subscriber<? super Boolean> subscriber) {
        return new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(task.getException());
                }
            }
        };
    }
}
