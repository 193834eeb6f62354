// Stand-in for the Umeng common SDK's UMConfigure (com.umeng.commonsdk, served by no registry): analytics are
// not rebuilt, so init does nothing; there is no OAID or Umeng device id here, so both answer empty.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public interface OnGetOaidListener {
        void onGetOaid(String oaid);
    }

    private UMConfigure() {
    }

    public static void preInit(Context context, String appkey, String channel) {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener != null) listener.onGetOaid("");
    }

    public static String getUMIDString(Context context) {
        return "";
    }
}
