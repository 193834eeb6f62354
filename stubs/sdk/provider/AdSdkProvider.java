// Stand-in for the ad SDK's manager registry (not served by any registry): registering does nothing.
package provider;

import android.content.Context;
import adsdk.AdSdk;

public final class AdSdkProvider {
    private static final AdSdkProvider INSTANCE = new AdSdkProvider();

    public static AdSdkProvider get() {
        return INSTANCE;
    }

    public void register(Context context, AdSdk.Manager manager) {}
}
