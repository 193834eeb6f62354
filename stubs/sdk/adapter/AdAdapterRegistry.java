// Stand-in for the ad mediation's adapter registry (not served by any registry): no network adapter is registered.
package adapter;

import android.app.Application;

public final class AdAdapterRegistry {
    public static void register(Application app) {}
}
