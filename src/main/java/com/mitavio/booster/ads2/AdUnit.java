/*
 * Lists each ad placement with two identifiers: path, which the custom banner and native builders
 * pass as the unit id, and adUnitId, which every standard builder and the custom interstitial
 * builder pass. Each constant's name prefix matches the loader that AdLoaderSelector routes it to.
 */
package com.mitavio.booster.ads2;

public enum AdUnit {
    INTERSTITIAL_FIRST_EXECUTION("/<DFP_NETWORK_CODE>/Mobile/Apps/TurboBooster/Firstexecution", "ca-app-pub-<PUBLISHER_ID>/<FIRST_EXECUTION_AD_UNIT_ID>"),
    INTERSTITIAL_PERFORMANCE("/<DFP_NETWORK_CODE>/Mobile/Apps/TurboBooster/Performance", "ca-app-pub-<PUBLISHER_ID>/<PERFORMANCE_AD_UNIT_ID>"),
    INTERSTITIAL_MEMORY("/<DFP_NETWORK_CODE>/Mobile/Apps/TurboBooster/Memory", "ca-app-pub-<PUBLISHER_ID>/<MEMORY_AD_UNIT_ID>"),
    BANNER_ARTICLES("/<DFP_NETWORK_CODE>/Mobile/Apps/TurboBooster/help_banner", "ca-app-pub-<PUBLISHER_ID>/<HELP_BANNER_AD_UNIT_ID>"),
    BANNER_DASHBOARD("/<DFP_NETWORK_CODE>/Mobile/Apps/TurboBooster/Unused_banner", "ca-app-pub-<PUBLISHER_ID>/<UNUSED_BANNER_AD_UNIT_ID>"),
    NATIVE_ARTICLES_LIST("/<DFP_NETWORK_CODE>/Mobile/Apps/TurboBooster/Article_list_native", "ca-app-pub-<PUBLISHER_ID>/<ARTICLE_LIST_AD_UNIT_ID>"),
    NATIVE_APPS_LIST("/<DFP_NETWORK_CODE>/Mobile/Apps/TurboBooster/Apps_list", "ca-app-pub-<PUBLISHER_ID>/<APPS_LIST_AD_UNIT_ID>"),
    NATIVE_MEMORY("/<DFP_NETWORK_CODE>/Mobile/Apps/TurboBooster/Memory_detail", "ca-app-pub-<PUBLISHER_ID>/<MEMORY_DETAIL_AD_UNIT_ID>");
    
    /**
     * Slash-separated path, passed as the unit id only by the custom banner and native builders.
     */
    private final String path;
    /**
     * Unit id passed by all three standard builders and by the custom interstitial builder.
     */
    private final String adUnitId;

    AdUnit(String path, String adUnitId) {
        this.path = path;
        this.adUnitId = adUnitId;
    }

    public String getPath() {
        return path;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
