/*
 * Combines loading and saving notified posts with a newest-date lookup and an existence check by
 * post id.
 */
package com.lordavio.board.persistance.notified.realm;

import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.rx.paging.Loader;
import com.lordavio.rx.data.paging.Saver;

import rx.Observable;

public interface NotifiedPostRealmDataSource extends Loader<NotifiedPost>, Saver<NotifiedPost> {
    Observable<Long> getLastDate();
    boolean exists(final int postId);
}
