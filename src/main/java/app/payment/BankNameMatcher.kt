/*
 * Turns a funding-source string into a standard name by substring alias matching, and leaves it
 * unchanged when no alias matches.
 */
@file:JvmName("BankNameMatcher")

package app.payment

/**
 * 标准名称与其别名的映射表，用于处理银行名称的别名匹配
 */
val BANK_ALIASES: Map<String, List<String>> = mapOf(
    "建设银行" to listOf("建行"),
    "微信" to listOf("零钱", "零钱通"),
    "支付宝" to listOf("余额宝", "账户余额"),
    "福建农信" to listOf("福建省农村信用社"),
    "工商银行" to listOf("工行")
)

/**
 * 根据资金来源标识中包含的别名（忽略大小写）查找标准名称
 * @param capitalToken 资金来源标识
 * @return 匹配到的标准名称，未匹配到则返回原值
 */
fun findBankName(capitalToken: String): String {
    // Entries are checked in map order and the first hit wins: "建行储蓄卡" gives "建设银行". Standard
    // names aren't aliases, so "工商银行" comes back as given.
    return BANK_ALIASES.entries.firstOrNull { (_, aliases) ->
        aliases.any { alias ->
            capitalToken.contains(alias, ignoreCase = true)
        }
    }?.key ?: capitalToken
}
