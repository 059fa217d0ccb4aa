/*
 * Rx map step that shows a notification for a post with its bitmap and passes the post on
 * unchanged. When the notification is actually shown and a callback is set, the post's slug goes
 * to DiscardCallback, which BoardService implements.
 */
package com.lordavio.board.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.Pair;

import com.lordavio.board.domain.model.NotifiedPost;

import rx.functions.Func1;

public class NotifyPostFunc implements Func1<Pair<NotifiedPost, Bitmap>, NotifiedPost> {
  private final Context context;
  private final Notifier notifier;
  private final DiscardCallback callback;

  public NotifyPostFunc(Context context, Notifier notifier, DiscardCallback callback) {
    this.context = context;
    this.notifier = notifier;
    this.callback = callback;
  }

  @Override
  public NotifiedPost call(Pair<NotifiedPost, Bitmap> pair) {
    return notifyPost(pair);
  }

  public NotifiedPost notifyPost(Pair<NotifiedPost, Bitmap> pair) {
    NotifiedPost post = pair.first;
    Bitmap image = pair.second;
    // A throttled notification returns false, so onDiscard is not called for that post.
    if (notifier.showNotification(context, post, image) && callback != null) {
      callback.onDiscard(post.getSlug());
    }
    return post;
  }

  public interface DiscardCallback {
    void onDiscard(String slug);
  }
}
