/*
 * Routes a help link to an article screen. It takes the article slug from the incoming VIEW
 * intent, or from a default help URL when the intent carries no data. It loads the post through
 * the repository on the injected scheduler and opens PostActivity with the result. When the load
 * completes it logs an open_help event tagged settings or deeplink and finishes; on error it opens
 * MainActivity instead and finishes. onCreate must inject dependencies before handleIntent,
 * because the subscription uses both injected fields.
 */
package com.mitavio.booster.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;

import com.mitavio.booster.R;
import com.mitavio.booster.di.component.SubcomponentFactory;
import com.mitavio.booster.di.module.MainActivityModule;
import com.mitavio.booster.session.NewSessionStore;
import com.mitavio.booster.session.SessionTracker;
import com.mitavio.booster.mvp.post.PostActivity;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.presentation.main.MainActivity;
import com.lordavio.analytics.Analytics;
import com.lordavio.rx.scheduling.subscriber.PostSubscriber;
import com.lordavio.board.domain.repository.PostRepository;
import com.lordavio.board.domain.model.Post;
import com.lordavio.rx.scheduling.CallScheduler;

import java.util.Map;

public class HelpActivity extends Activity {

    /**
     * Assigned during injection in onCreate and null before that.
     */
    CallScheduler useCaseExecutor;

    PostRepository postRepository;

    /**
     * Builds an explicit VIEW intent that carries the URL as its data; handleIntent later uses
     * only the URL's last path segment.
     */
    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, HelpActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NewSessionStore.getInstance().init((MainApplication) getApplication());
        SessionTracker.getInstance().init((MainApplication) getApplication());

        setContentView(R.layout.activity_help);
        // Must run before handleIntent, which reads useCaseExecutor and postRepository.
        injectDependencies();
        handleIntent(getIntent());
    }

    private void injectDependencies() {
        getComponent().createPresenterSubcomponent(new MainActivityModule(this)).inject(this);
    }

    private void handleIntent(Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        // A missing action is treated the same as VIEW; any other action finishes the activity
        // without loading anything.
        if (action == null || Intent.ACTION_VIEW.equals(action)) {

            Uri deepLink = intent.getData();

            // When the intent has no data the code labels the case settings, falls back to the
            // default help URL, and later passes false for all three PostActivity flags (true
            // otherwise).
            final boolean fromSettings = deepLink == null;
            if (fromSettings) {
                deepLink = Uri.parse(getResources().getString(R.string.help_default_url));
            }

            if (deepLink != null) {
                // The slug is the last path segment; for example, a path /help/clean-cache yields
                // clean-cache.
                String articleId = deepLink.getLastPathSegment();
                final Uri openedLink = deepLink;

                useCaseExecutor.schedule(
                        postRepository.getBySlug(articleId),
                        new PostSubscriber<Post>() {
                            @Override
                            public void onNext(Post post) {
                                // PostActivity is started for each emitted post, while this
                                // activity finishes only in onCompleted or onError.
                                super.onNext(post);
                                Intent intent = PostActivity.createIntent(HelpActivity.this, post, !fromSettings, !fromSettings, !fromSettings);
                                startActivity(intent);
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                // The deeplink event carries the full opened URI under the key
                                // deeplink, while the settings event has no parameters.
                                if (fromSettings) {
                                    Analytics.trackEvent(HelpActivity.this, "open_help", "settings");
                                } else {
                                    Map<String, Object> params = new ArrayMap<>();
                                    params.put("deeplink", openedLink.toString());

                                    Analytics.trackEventWithParams(HelpActivity.this, "open_help", "deeplink", params);
                                }
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Any load failure falls back to the main screen, so the user
                                // lands somewhere even though the article could not be opened.
                                startActivity(MainActivity.createIntent(HelpActivity.this));
                                finish();
                            }
                        });

            }
        } else {
            finish();
        }
    }

    protected SubcomponentFactory getComponent() {
        return ((MainApplication) getApplication()).getSubComponent();
    }

}
