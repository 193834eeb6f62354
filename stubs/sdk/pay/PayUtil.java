// Stand-in for the app's Alipay/WeChat Pay launcher over the payment SDKs (served by no registry): no payment
// app opens, every payment comes back cancelled (unpaid) at once, reported as the SDK callbacks would be.
package pay;

import android.app.Activity;

import alipay.AlipayEvent;
import app.vip.WechatPayRequest;
import event.ClickEvent;
import event.EventBus;

public final class PayUtil {
    private PayUtil() {}

    /** Alipay with the server's signed order string; comes back cancelled. */
    public static void aliPay(Activity activity, String payString) {
        EventBus.INSTANCE.post(new AlipayEvent());
    }

    /** WeChat Pay with the server's prepay fields; comes back cancelled (the WeChat result event). */
    public static void weChatPay(Activity activity, WechatPayRequest request) {
        EventBus.INSTANCE.post(new ClickEvent());
    }
}
