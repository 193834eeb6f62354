// Stand-in for the start-up of the ad networks' SDKs (not served by any registry): none is started, so no ad loads.
package ads;

import android.app.Application;

public final class AdBootstrap {
    public static void initPrimary(Application app) {}

    public static void initSecondary(Application app) {}
}
