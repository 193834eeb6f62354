// Stand-in for the analytics SDK (not served by any registry): nothing is collected or sent.
package analytics;

import android.app.Application;

public final class Analytics {
    public static void init(Application app) {}
}
