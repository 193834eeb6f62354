// Stand-in for the Pangle (CSJ/GroMore) ad SDK's TTAdConstant (com.bytedance.sdk.openadsdk, served by no registry).
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }
}
