// Stand-in for the ad SDK's log switch (not served by any registry).
package logging;

public final class Logger {
    public static void enable(boolean enabled, String tag) {}
}
