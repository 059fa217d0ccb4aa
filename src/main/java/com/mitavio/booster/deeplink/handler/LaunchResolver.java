/*
 * Decides what an incoming link does by testing app links first, then blog links. The resulting
 * Intent is wrapped in a StartActivityAction. App links go through DeepLinkIntentFactory with the
 * path split into action, target and the rest. Blog links go to the help screen, and anything else
 * opens the main screen. Nothing starts until the caller invokes run on the returned action.
 */
package com.mitavio.booster.deeplink.handler;

import android.content.Context;

import com.mitavio.booster.deeplink.provider.Provider;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.storage.AppPreferences;

import java.util.List;

public class LaunchResolver implements Provider<Action2> {

    private final Context context;
    private final String scheme;
    private final String host;
    private final List<String> pathSegments;
    private final AppPreferences store;

    /**
     * Provider entry point that builds a fresh action on every call.
     */
    @Override
    public Action2 get() {
        return resolveAction();
    }

    public LaunchResolver(Context context, String scheme, String host, List<String> pathSegments,
                          AppPreferences store) {
        this.context = context;
        this.scheme = scheme;
        this.host = host;
        this.pathSegments = pathSegments;
        this.store = store;
    }

    public Action2 resolveAction() {
        StartActivityAction action = null;

        // Checked before blog links. The two host lists do not overlap, so this order matters only
        // if they change.
        if (isBoosterLink()) {
            action = new StartActivityAction.Builder(context)
                    .setIntent(new DeepLinkIntentFactory(context, BoosterUrlMatcher.getAction(pathSegments),
                            BoosterUrlMatcher.getTarget(pathSegments),
                            BoosterUrlMatcher.getPathSegments(pathSegments), store).resolve()
                    ).build();
        } else if (isBlogLink()) {
            action = new StartActivityAction.Builder(context)
                    .setIntent(new HelpIntentFactory(context, scheme, host, pathSegments).createIntent()
                    ).build();
        }

        if (action == null) {
            action = new StartActivityAction.Builder(context)
                    .setIntent(MainActivity.createIntent(context))
                    .build();
        }

        return action;
    }

    private boolean isBoosterLink() {
        return new BoosterUrlMatcher().matches(scheme, host, pathSegments);
    }

    private boolean isBlogLink() {
        return new BlogUrlMatcher().matches(scheme, host, pathSegments);
    }
}
