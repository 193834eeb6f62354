package app.payment

/**
 * 账单详情页面通用标签常量定义
 */
object BillDetailLabels {

    /**
     * 交易时间标签
     */
    val TIME_LABELS = listOf(
        "创建时间",
        "創建時間",
        "支付时间",
        "支付時間"
    )

    /**
     * 交易备注标签
     */
    val REMARK_LABELS = listOf(
        "备注",
        "标签和备注",
        "備註",
        "標籤和備註",
        "商品说明",
        "商品說明"
    )
}
