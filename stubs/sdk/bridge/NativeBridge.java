// Stand-in for the SDKs' native library loader (not served by any registry): there is no native code to load.
package bridge;

import android.content.Context;

public final class NativeBridge {
    public static void prepare() {}

    public static void warmUp() {}

    public static void start() {}

    public static void load(Context context) {}
}
