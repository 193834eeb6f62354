// Stand-in for the Pangle (CSJ/GroMore) ad SDK's TTAdDislike (com.bytedance.sdk.openadsdk, served by no registry).
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
