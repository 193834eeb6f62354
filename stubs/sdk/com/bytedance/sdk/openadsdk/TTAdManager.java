// Stand-in for the Pangle (CSJ/GroMore) ad SDK's TTAdManager (com.bytedance.sdk.openadsdk, served by no registry): hands out ad
// loaders that answer "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
