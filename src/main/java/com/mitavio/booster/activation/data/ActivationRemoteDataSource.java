/*
 * Declares the remote read, reset and delete operations on a user's activation record, each
 * returned as an rx Observable.
 */
package com.mitavio.booster.activation.data;

import com.mitavio.booster.data.source.model.SizeRecord;

import rx.Observable;

public interface ActivationRemoteDataSource {

    Observable<SizeRecord> getActivation(String userId);

    Observable<SizeRecord> resetActivation(String userId);

    Observable<Boolean> deleteActivation(String userId);

}
