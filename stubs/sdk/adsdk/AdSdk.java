// Stand-in for the ad SDK's entry point (not served by any registry): it initialises nothing, so no ad is ever loaded.
package adsdk;

import android.content.Context;

public final class AdSdk {
    private static final Manager MANAGER = new Manager();

    private AdSdk() {}

    public static void setPersonalized(boolean personalized) {}

    public static Manager getManager() {
        return MANAGER;
    }

    public static final class Manager {
        public void initialize(Context context, AdConfig config) {}
    }
}
