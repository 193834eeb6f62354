// Stand-in for the SDKs' shared context holder (not served by any registry): no SDK here reads it.
package appcontext;

import android.app.Application;

public final class ContextProvider {
    public static void init(Application app) {}
}
