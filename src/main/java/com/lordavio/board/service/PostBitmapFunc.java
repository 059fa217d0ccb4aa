/*
 * Rx map step that pairs a post with the bitmap its Notifier loads, so NotifyPostFunc receives
 * both. showNotification accepts a null bitmap and then omits the big-picture style.
 */
package com.lordavio.board.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.Pair;

import com.lordavio.board.domain.model.NotifiedPost;

import rx.functions.Func1;

class PostBitmapFunc implements Func1<NotifiedPost, Pair<NotifiedPost, Bitmap>> {
  private final Context context;
  private final Notifier notifier;

  public PostBitmapFunc(Context context, Notifier notifier) {
    this.context = context;
    this.notifier = notifier;
  }

  @Override
  public Pair<NotifiedPost, Bitmap> call(NotifiedPost post) {
    return withBitmap(post);
  }

  public Pair<NotifiedPost, Bitmap> withBitmap(NotifiedPost post) {
    final Bitmap image = notifier.loadBitmap(context, post);
    return new Pair<>(post, image);
  }
}
