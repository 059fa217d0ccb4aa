package com.mitavio.booster.activation.data;

import com.mitavio.booster.data.source.model.SizeRecord;

import g.e_2;

/**
 * Remote operations on one user's activation record, keyed by userId.
 */
public interface ActivationRemoteDataSource {

    e_2<SizeRecord> getActivation(String userId);

    e_2<SizeRecord> resetActivation(String userId);

    e_2<Boolean> deleteActivation(String userId);

}
