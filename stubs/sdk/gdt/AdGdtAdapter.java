// Stand-in for the GDT (YLH) ad SDK behind the app's reward-video link: ads are not rebuilt, so
// every load answers at once with "no ad".
package gdt;

import android.app.Activity;
import android.app.Application;
import ads.listener.AdDialogListener;

public final class AdGdtAdapter {
    private static final AdGdtAdapter INSTANCE = new AdGdtAdapter();

    public static AdGdtAdapter getInstance() {
        return INSTANCE;
    }

    public void loadRewardVideoAd(Activity activity, String codeId, AdDialogListener listener, Application application) {
        listener.onError(GdtAdManager.NO_AD);
    }
}
