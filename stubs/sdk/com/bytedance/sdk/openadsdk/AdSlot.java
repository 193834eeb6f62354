// Stand-in for the Pangle (CSJ/GroMore) ad SDK's AdSlot (com.bytedance.sdk.openadsdk, served by no registry):
// an ad request; no ad is served here, so its settings are taken and not kept.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
