/*
 * Maps account icon keys to display names in three groups: keys capital_icon_1_* are wallet
 * accounts, capital_icon_2_* credit accounts and capital_icon_3_* prepaid accounts.
 */
package app.category

/**
 * 账户图标映射
 */
object CapitalIcons {
    /**
     * Every value list holds exactly one name, and the middle digit of each key matches its group:
     * 1 here, 2 in creditCategories and 3 in prepaidCategories.
     */
    val walletCategories = mapOf(
        "capital_icon_1_1" to listOf("微信钱包"),
        "capital_icon_1_2" to listOf("支付宝"),
        "capital_icon_1_3" to listOf("储蓄卡"),
        "capital_icon_1_4" to listOf("现金"),
        "capital_icon_1_5" to listOf("其他现金")
    )

    val creditCategories = mapOf(
        "capital_icon_2_1" to listOf("信用卡"),
        "capital_icon_2_2" to listOf("花呗"),
        "capital_icon_2_3" to listOf("京东白条"),
        "capital_icon_2_4" to listOf("借呗"),
        "capital_icon_2_5" to listOf("微粒贷"),
        "capital_icon_2_6" to listOf("抖音月付"),
        "capital_icon_2_7" to listOf("美团月付"),
        "capital_icon_2_8" to listOf("其他信用"),
    )

    val prepaidCategories = mapOf(
        "capital_icon_3_1" to listOf("饭卡"),
        "capital_icon_3_2" to listOf("会员卡"),
        "capital_icon_3_3" to listOf("公交卡"),
        "capital_icon_3_4" to listOf("加油卡"),
        "capital_icon_3_5" to listOf("其他充值"),
    )
}
