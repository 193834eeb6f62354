// Stand-in for the Pangle (CSJ/GroMore) ad SDK's CSJAdError (com.bytedance.sdk.openadsdk, served by no registry): why an ad failed.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
