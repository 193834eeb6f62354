// Stand-in for the Pangle (CSJ/GroMore) ad SDK's TTAdSdk (com.bytedance.sdk.openadsdk, served by no registry): ads are not
// rebuilt; the ad manager's loaders answer "no ad".
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
