// Stand-in for the GDT (YLH) ad SDK behind the app's splash and banner links: ads are not rebuilt,
// so every load answers at once with "no ad".
package gdt;

import android.app.Activity;
import android.widget.FrameLayout;
import ads.listener.AdRewardListener;
import ads.listener.AdVideoListener;

public final class GdtAdManager {
    public static final String NO_AD = "暂无广告";
    private static final GdtAdManager INSTANCE = new GdtAdManager();

    public static GdtAdManager getInstance() {
        return INSTANCE;
    }

    public void loadSplashAd(String codeId, Activity activity, FrameLayout container, int width, int height, AdVideoListener listener) {
        listener.onError(NO_AD);
    }

    public void loadBannerAd(Activity activity, String codeId, FrameLayout container, AdRewardListener listener, int width, int height, int timeout) {
        listener.onError(NO_AD);
    }
}
