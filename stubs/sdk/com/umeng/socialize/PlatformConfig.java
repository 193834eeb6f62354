// Stand-in for Umeng share's PlatformConfig (com.umeng.socialize, served by no registry): the share SDK is not
// rebuilt, so platform keys are taken and not used.
package com.umeng.socialize;

public final class PlatformConfig {
    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
