// Stand-in for the SDK modules' start-up hook (not served by any registry): there are no SDK modules to start.
package startup;

import android.app.Application;

public final class ModuleInitializer {
    public void initialize(Application app) {}
}
