// Stand-in for Umeng analytics' MobclickAgent (com.umeng.analytics, served by no registry): analytics are not
// rebuilt, so settings are taken and nothing is collected.
package com.umeng.analytics;

public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
