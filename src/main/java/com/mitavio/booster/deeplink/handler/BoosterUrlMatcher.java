/*
 * Accepts app links on one host under http, https or tb whose path is action/target, with each
 * part taken from a fixed list. Static helpers split a path into its action, its target and the
 * remaining segments.
 */
package com.mitavio.booster.deeplink.handler;

import java.util.Arrays;
import java.util.List;

class BoosterUrlMatcher extends UrlMatcher {

    private static final List<String> schemes = Arrays.asList("http", "https", "tb");
    private static final List<String> hosts = Arrays.asList("app.publisher.example");
    private static final List<String> actions = Arrays.asList("view", "action");
    private static final List<String> targets = Arrays.asList("dashboard", "cache", "memory", "apps", "inapp", "maxwell", "promoCode", "invite", "whatsapp");

    @Override
    protected List<String> getSchemes() {
        return schemes;
    }

    @Override
    protected List<String> getHosts() {
        return hosts;
    }

    @Override
    protected boolean matchesPath(List<String> pathSegments) {
        // A missing segment gives null, which neither list contains, so a path with fewer than two
        // segments never matches.
        return actions.contains(getAction(pathSegments)) && targets.contains(getTarget(pathSegments));
    }

    public static String getAction(List<String> pathSegments) {
        if (pathSegments != null && pathSegments.size() > 0) {
            return pathSegments.get(0);
        }
        return null;
    }

    public static String getTarget(List<String> pathSegments) {
        if (pathSegments != null && pathSegments.size() > 1) {
            return pathSegments.get(1);
        }
        return null;
    }

    /**
     * For a/b/c/d this returns the live subList view [c, d]. With two or fewer segments it returns
     * null rather than an empty list.
     */
    public static List<String> getPathSegments(List<String> pathSegments) {
        if (pathSegments != null && pathSegments.size() > 2) {
            return pathSegments.subList(2, pathSegments.size());
        }
        return null;
    }
}
