/*
 * Injection entry point that fills a PostActivity's dependencies from the graph.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.mvp.post.PostActivity;

public interface PostActivityInjector {
    void inject(PostActivity postActivity);
}
