// Stand-in for the Kuaishou ad SDK's KsAdSDK (com.kwad.sdk.api, served by no registry): ads are not rebuilt; the load
// manager answers every request with "no ad".
package com.kwad.sdk.api;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
