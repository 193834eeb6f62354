/*
 * Enumerates payment and shopping apps, each carrying its Android package name so an app can be
 * identified by package.
 */
package app.payment

/**
 * 支付应用程序枚举类，用于标识不同的支付平台
 * @property packageName 对应应用程序的包名
 */
enum class PaymentApp(val packageName: String) {
    WECHAT("com.tencent.mm"),
    ALIPAY("com.eg.android.AlipayGphone"),
    UNION_PAY("com.unionpay"),
    E_CNY("cn.gov.pbc.dcep"),
    TIK_TOK("com.ss.android.ugc.aweme"),
    MEI_TUAN("com.sankuai.meituan"),
    MEI_TUAN_TAKE_OUT("com.sankuai.meituan.takeoutnew"),
    PIN_DUO_DUO("com.xunmeng.pinduoduo"),
    JING_DONG("com.jingdong.app.mall"),
    TAO_BAO("com.taobao.taobao");
}
