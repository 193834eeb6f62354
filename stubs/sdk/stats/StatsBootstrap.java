// Stand-in for the statistics SDK's start-up (not served by any registry): nothing is collected.
package stats;

import android.app.Application;

public final class StatsBootstrap {
    public static void init(Application app) {}
}
