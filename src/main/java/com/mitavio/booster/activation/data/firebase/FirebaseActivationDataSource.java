/*
 * Reads, resets and deletes a user's activation node at appInvites/users/<userId>/activation in
 * the realtime database, wrapping each callback-based call in a cold rx Observable, so nothing
 * touches the database until subscription. Reads turn the stored entity into a SizeRecord through
 * the injected mapper. A reset writes a fresh entity and, once that write completes without
 * emitting, falls through to a read of the same node, so the caller receives the stored record.
 * Deletes report their outcome as a Boolean.
 */
package com.mitavio.booster.activation.data.firebase;

import com.mitavio.booster.activation.data.ActivationRemoteDataSource;
import com.mitavio.booster.data.source.model.SizeRecord;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import rx.Observable;
import rx.Subscriber;

public class FirebaseActivationDataSource implements ActivationRemoteDataSource {

    private final DatabaseReference usersReference;
    private final ActivationEntityMapper mapper;

    public FirebaseActivationDataSource(FirebaseDatabase firebase, ActivationEntityMapper mapper) {
        // All three operations address the activation child of a user beneath this shared users
        // reference.
        usersReference = firebase.getReference("appInvites").child("users");
        this.mapper = mapper;
    }

    @Override
    public Observable<SizeRecord> getActivation(final String userId) {
        // Every subscription registers a new listener, so resubscribing reads the node again.
        return Observable.create(new Observable.OnSubscribe<SizeRecord>() {
            @Override
            public void call(final Subscriber<? super SizeRecord> subscriber) {
                // A single-value listener fires once with the node's current data and then
                // detaches, so the stream ends after that one callback.
                usersReference.child(userId).child("activation").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        ActivationEntity entity = dataSnapshot.getValue(ActivationEntity.class);
                        // A missing node gives a null entity; then nothing is emitted and the
                        // stream completes without a value.
                        if (entity != null) {
                            SizeRecord sizeRecord = mapper.convert(entity);
                            subscriber.onNext(sizeRecord);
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

    // Writes a fresh activation, then emits the stored one
    @Override
    public Observable<SizeRecord> resetActivation(final String userId) {
        // The inner Observable emits no items: a successful write only completes, which makes
        // switchIfEmpty subscribe to getActivation and emit the record just written, with the time
        // the server assigned. A failed write errors instead, so the read never runs;
        // getActivation is cold, so building it here reads nothing yet.
        return Observable.create(new Observable.OnSubscribe<SizeRecord>() {
            @Override
            public void call(final Subscriber<? super SizeRecord> subscriber) {
                // A new ActivationEntity() sets no time itself; its serialized property is the
                // server timestamp placeholder, so the server fills in its own time.
                Task<Void> task = usersReference.child(userId).child("activation").setValue(new ActivationEntity());
                task.addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(task.getException());
                        }
                    }
                });
            }
        }).switchIfEmpty(getActivation(userId));
    }

    @Override
    public Observable<Boolean> deleteActivation(final String userId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                Task<Void> task = usersReference.child(userId).child("activation").removeValue();
                task.addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // The completion listener runs once the task is complete, so the outcome
                        // is emitted as a Boolean: true when the removal succeeded, false when it
                        // failed.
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

}
