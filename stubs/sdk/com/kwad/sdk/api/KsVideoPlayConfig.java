// Stand-in for the Kuaishou ad SDK's KsVideoPlayConfig (com.kwad.sdk.api, served by no registry):
// how an ad's video plays; no ad is served here, so the settings are taken and not kept.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public static class Builder {
        public Builder showLandscape(boolean value) {
            return this;
        }

        public Builder videoSoundEnable(boolean value) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
