/*
 * Base for link matchers. matches accepts a link only when the scheme and host are non-null and
 * listed by the subclass, and the subclass's path test passes.
 */
package com.mitavio.booster.deeplink.handler;

import java.util.List;

abstract class UrlMatcher {

    protected abstract List<String> getSchemes();
    protected abstract List<String> getHosts();
    protected abstract boolean matchesPath(List<String> pathSegments);

    boolean matches(String scheme, String host, List<String> pathSegments) {
        return scheme != null && getSchemes().contains(scheme)
                && host != null && getHosts().contains(host)
                && matchesPath(pathSegments);
    }
}
