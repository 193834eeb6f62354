// Stand-in for the ad SDK's init configuration (not served by any registry); the values are kept but unused.
package adsdk;

public final class AdConfig {
    public final String appId;
    public final String channel;

    public AdConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setLogLevel(int level) {}

    public void setDebug(boolean debug) {}

    public void setAutoRequest(boolean autoRequest) {}

    public void setMultiProcess(boolean multiProcess) {}

    public void setNeedInit(boolean needInit) {}
}
