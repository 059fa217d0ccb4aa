/*
 * Accepts http or https links on four fixed hosts, supplying the lists and the path test that
 * UrlMatcher.matches combines.
 */
package com.mitavio.booster.deeplink.handler;

import java.util.Arrays;
import java.util.List;

class BlogUrlMatcher extends UrlMatcher {
    private static final List<String> schemes = Arrays.asList("http", "https");
    private static final List<String> hosts = Arrays.asList(
            "apps.publisher.example", "apps.en.publisher.example", "catalog.publisher.example", "catalog.en.publisher.example");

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
        // The path needs a blog segment plus at least one more: blog alone fails the size check,
        // while blog/post passes.
        return pathSegments != null && pathSegments.size() >= 2 && "blog".equals(pathSegments.get(0));
    }
}
