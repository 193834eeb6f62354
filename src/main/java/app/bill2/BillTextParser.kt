/*
 * Fills a shared TransactionRecord from short runs of on-screen text, where each method takes one
 * to four neighbouring strings and writes amount, direction, time, remark and account tokens only
 * when its labels match. Callers reuse one record across calls, so fields accumulate and later
 * matches overwrite earlier ones. Type 2 is set on paying, sending and 支付成功 paths and type 1 on
 * receiving paths. Amounts come from the inherited extractNumber and times from parseTimestamp,
 * with the date pattern picked from the separators in the text. Where no time is shown, the
 * current clock time is used.
 */
package app.bill2

import app.parser2.AbstractRecordParser
import app.accessibility.TransactionRecord
import util.parseSelectedCard

/**
 * Holds no state of its own; everything a call learns is written into the record passed in.
 */
object BillTextParser : AbstractRecordParser() {

    //解析账单详情
    fun parseFieldPair(textStr: String, nextStr: String, type: Int, bean: TransactionRecord) {
        // Any exception is swallowed, leaving the record with whatever fields were set before it.
        try {
            // Type 0 marks an amount line, where the sign of nextStr sets the first guess at
            // direction: "-12.50" gives type 2, while "12.50" gives type 1 and adds 微信 and 零钱通 as
            // destination tokens, each only once.
            if (type == 0) {
                bean.money = extractNumber(nextStr)
                if (nextStr.contains("-")) {
                    bean.type = 2
                } else {
                    bean.type = 1
                    if (!bean.toCapitalTokens.contains("微信")) {
                        bean.toCapitalTokens.add("微信")
                    }
                    if (!bean.toCapitalTokens.contains("零钱通"))
                        bean.toCapitalTokens.add("零钱通")
                }


                // textStr is then tried as an expense, an income and a yen-sign income record in
                // that order, and the first non-null pair overrides the money and type guessed
                // from nextStr.
                var retPair = parseExpenseRecord(textStr)
                if (retPair != null) {

                    bean.remark = retPair.first
                    bean.money = extractNumber(retPair.second)
                    bean.type = 2

                } else {
                    retPair = parseIncomeRecord(textStr)
                    if (retPair != null) {
                        bean.remark = retPair.first
                        bean.money = extractNumber(retPair.second)
                        bean.type = 1
                        if (!bean.toCapitalTokens.contains("微信")) {
                            bean.toCapitalTokens.add("微信")
                        }
                        if (!bean.toCapitalTokens.contains("零钱通"))
                            bean.toCapitalTokens.add("零钱通")
                    } else {
                        retPair = parseIncomeWithYenSign(textStr)
                        if (retPair != null) {
                            bean.remark = retPair.first
                            bean.money = extractNumber(retPair.second)
                            bean.type = 1
                            if (!bean.toCapitalTokens.contains("微信")) {
                                bean.toCapitalTokens.add("微信")

                            }
                            if (!bean.toCapitalTokens.contains("零钱通"))
                                bean.toCapitalTokens.add("零钱通")
                        }

                    }

                }
                // When no pattern supplied a remark, the whole label text becomes the remark.
                if (bean.remark == "") bean.remark = textStr

            }

            // This label switch runs for every type, not only type 0, so one call can both set an
            // amount and read a labelled field.
            when (textStr) {
                "交易单号", "转账单号" -> {

                }

                "商品" -> {
                    if (nextStr.length > 0 ){
                        // An existing, different remark is extended, so remark "Shop" with nextStr
                        // "Coffee" becomes "Shop-Coffee"; an equal or empty remark is simply
                        // replaced.
                        if (bean.remark.length > 0 && bean.remark != nextStr) {
                            bean.remark += "-$nextStr"
                        }else{
                            bean.remark = nextStr
                        }
                    }
                }

                "支付方式" -> {
                    // The payment-method text is added as a source token with no duplicate check.
                    bean.fromCapitalTokens.add(nextStr)

                }

                "支付成功" -> {
                    // This forces the record to an expense even if an earlier amount sign had set
                    // income.
                    bean.type = 2
                }

                "时间", "交易时间", "支付时间","收款时间",  "到账时间", "支付時間", "退款时间", "转账时间" -> {
                    // The pattern is chosen by separator: a dash selects yyyy-MM-dd, 年 selects the
                    // Chinese date form, and anything else is read as slashes.
                    if (nextStr.length > 0) {
                        if (nextStr.contains("-")) {
                            bean.dateTime = parseTimestamp(
                                nextStr,
                                "yyyy-MM-dd HH:mm:ss"
                            )

                        } else {
                            if (nextStr.contains("年")) {
                                bean.dateTime = parseTimestamp(
                                    nextStr,
                                    "yyyy年MM月dd日 HH:mm:ss"
                                )
                            } else {
                                bean.dateTime = parseTimestamp(
                                    nextStr,
                                    "yyyy/MM/dd HH:mm:ss"
                                )
                            }
                        }

                        // A result of 0 is treated as unparsed and retried with the 点/分/秒 form of
                        // the time.
                        if (bean.dateTime == 0L) {
                            bean.dateTime = parseTimestamp(
                                nextStr,
                                "yyyy年MM月dd日 HH点mm分ss秒"
                            )

                        }
                    } else {
                        if (textStr.contains("年") && textStr.contains("月") && textStr.contains("日")) {
                            bean.dateTime =
                                parseTimestamp(textStr, "yyyy年MM月dd日 HH:mm:ss")

                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }


    //解析已支付/已收到消息
    fun parseStatus(
        textStr: String,
        type: Int,
        bean: TransactionRecord
    ) {
        // The prefix decides direction and the amount comes from the same string; the time is set
        // to now because this text carries none.
        if (textStr.startsWith("已支付")) {
            bean.money = extractNumber(textStr)
            bean.type = 2
            bean.dateTime = System.currentTimeMillis()
            // The whole status text is stored as a source token.
            bean.fromCapitalTokens.add(textStr)
        } else if (textStr.startsWith("已收到")) {
            bean.money = extractNumber(textStr)
            bean.type = 1
            bean.dateTime = System.currentTimeMillis()
            if (!bean.toCapitalTokens.contains("零钱")) {
                bean.toCapitalTokens.add("零钱")
            }
        }
        // Type 2 from the caller also makes the status text the remark and a category token.
        if (type == 2) {
            bean.remark = textStr
            bean.categoryTokens.add(textStr)
        }
    }

    //解析返回后的金额与收款时间
    fun parseReturn(
        textStr1: String,
        textStr2: String,
        textStr3: String,
        bean: TransactionRecord
    ) {
        try {
            // An amount is read only when the line after 返回 starts with ￥ or ¥.
            if (textStr1 == "返回" && (textStr3.startsWith("￥") || textStr3.startsWith("¥"))) {
                // A ¥ line after 返回 is always recorded as income.
                bean.type = 1
                bean.money = extractNumber(textStr3)

            } else if (textStr1 == "收款时间" && textStr2.length > 0) {
                // The pattern is chosen in the same way as in parseFieldPair, but without the 点分秒
                // retry.
                if (textStr2.contains("-")) {
                    bean.dateTime = parseTimestamp(textStr2, "yyyy-MM-dd HH:mm:ss")

                } else {
                    if (textStr2.contains("年")) {
                        bean.dateTime = parseTimestamp(textStr2, "yyyy年MM月dd日 HH:mm:ss")

                    } else {
                        bean.dateTime = parseTimestamp(textStr2, "yyyy/MM/dd HH:mm:ss")
                    }

                }
            }

        } catch (e: Exception) {
        }


    }

    //解析支付成功消息
    fun parsePaymentSuccess(
        textStr1: String,
        textStr2: String,
        textStr3: String,
        textStr4: String,
        bean: TransactionRecord
    ) {
        // Two layouts are accepted: the symbol and digits together in textStr3, such as "¥25.00",
        // or the bare symbol in textStr3 and the digits in textStr4. The length check keeps a lone
        // symbol out of the first case, and a textStr2 of "支付" is not taken as the payee.
        if (textStr1 == "支付成功" && textStr3.length > 1 && (textStr3.contains("￥") || textStr3.contains("¥")) && textStr2 != "支付") {
            bean.money = extractNumber(textStr3)
            bean.type = 2
            bean.dateTime = System.currentTimeMillis()
            bean.remark = textStr2
            bean.categoryTokens.add(textStr2)
        } else if (textStr1 == "支付成功" && (textStr3 == "¥" || textStr3 == "￥")) {
            bean.money = extractNumber(textStr4)
            bean.type = 2
            bean.dateTime = System.currentTimeMillis()
            bean.remark = textStr2
            bean.categoryTokens.add(textStr2)
        }


    }


    //解析付款方式名称
    fun resolvePaymentMethod(
        textStr: String,
        nextStr: String,
        textStr3: String,
        textStr4: String
    ): String {
        var result = ""
        val preferredWords = listOf("优先使用此付款方式", "优先使用此支付方式付款")
        // When the next line is one of the preference labels, textStr itself is the method name.
        result = if (nextStr in preferredWords) {
            textStr
        } else if (textStr.startsWith("优先付款方式")) {

            // The pair is combined as "first(second)" when second is present, falls back to first
            // alone, and gives "" when first is empty.
            val preResult = parseSelectedCard(textStr)
            val cardName = preResult.first
            if (!cardName.isNullOrEmpty()) {
                if (!preResult.second.isNullOrEmpty()) "$cardName(${preResult.second})" else cardName
            } else {
                ""
            }
        } else {
            ""
        }

        // This overrides any result from the preferred-method checks above.
        if (textStr.endsWith("付款方式") && nextStr.endsWith("更改")) {
            // When the method label is followed by a change label, textStr3 names the method; 零钱通
            // and 零钱 are used as fixed names.
            if (textStr3.endsWith("零钱通")) {
                result = "零钱通"
            } else if (textStr3.endsWith("零钱")) {
                result = "零钱"
            } else {
                try {
                    val name = textStr3.trim()
                    // 取卡号末四位
                    var lastDigits = ""
                    // Only the last four characters of textStr4 are kept, so "Card" with "0000
                    // 1234" gives "Card(1234)"; a textStr4 shorter than four leaves the bare name.
                    if (textStr4.length >= 4) {
                        lastDigits = textStr4.substring(textStr4.length - 4)
                    }
                    result = if (lastDigits.isNotEmpty()) "$name($lastDigits)" else name
                } catch (e: Exception) {
                }
            }
        }
        // An empty string means none of the layouts matched.
        return result
    }

    //解析二维码收款总计
    fun parseQrTotal(
        textStr1: String,
        textStr2: String,
        bean: TransactionRecord
    ) {
        // A QR collection total becomes income with a fixed remark and 零钱 as its destination.
        if (textStr1 == "收款总计") {
            bean.money = extractNumber(textStr2)
            bean.type = 1
            bean.dateTime = System.currentTimeMillis()
            bean.remark = "二维码收款"
            if (!bean.toCapitalTokens.contains("零钱")) {
                bean.toCapitalTokens.add("零钱")
            }
        }

    }

    //解析发红包/收红包
    fun parseRedPacket(
        textStr1: String,
        textStr2: String,
        textStr3: String,
        textStr4: String,
        bean: TransactionRecord
    ) {
        var result = ""

        // Sending is recognised from text such as "3个红包共30.00元", which yields count "3" and amount
        // "30.00"; a count of "1" names the recipient taken from textStr4.
        if (textStr3.contains("个红包共")) {
            // apply runs only when parseCountAndAmount returned a pair, so an unmatched text
            // leaves the record untouched.
            run {
                parseCountAndAmount(textStr3)
            }?.apply {
                val countStr = first
                bean.money = extractNumber(second)
                // Fields are written only when a non-empty amount came out of the match.
                if (bean.money != "") {
                    bean.type = 2
                    bean.dateTime = System.currentTimeMillis()
                    if (countStr == "1") result = "发红包给${textStr4}"
                    else result = "发红包"

                    bean.remark = result
                }

            }
        } else if (isAmount(textStr3) && textStr4 == "元") {
            bean.money = extractNumber(textStr3)
            bean.type = 1
            bean.dateTime = System.currentTimeMillis()
            result = textStr1
            bean.remark = result
            bean.categoryTokens.add("红包")
            if (!bean.toCapitalTokens.contains("零钱")) {
                bean.toCapitalTokens.add("零钱")
            }

        }


    }

    fun parseReceiptNotice(
        textStr: String,
        nextStr: String,
        bean: TransactionRecord
    ) {
        // The amount is read from the line after the notice, not from the notice text itself.
        if (textStr.startsWith("你已收款")) {
            bean.money = extractNumber(nextStr)
            bean.type = 1
            bean.remark = "微信收款"
            if (!bean.toCapitalTokens.contains("零钱")) {
                bean.toCapitalTokens.add("零钱")
            }
        }
        // Only the Chinese date form is tried here.
        if (textStr == "收款时间") bean.dateTime =
            parseTimestamp(nextStr, "yyyy年MM月dd日 HH:mm:ss")

        if (textStr == "转账说明") {
            bean.remark = nextStr
        }
    }

    //微信转账/收款详情
    fun parseTransferDetail(
        textStr1: String,
        textStr2: String,
        bean: TransactionRecord
    ) {
        // The empty-money guard lets only the first matching status line set the amount. "待对方收款"
        // matches, "待你收款" is excluded, and any text ending in 已收款 matches.
        if (bean.money.length == 0 && (textStr1.endsWith("已收款") ||
                    (textStr1.startsWith("待") && textStr1.endsWith("收款") && !textStr1.endsWith("待你收款"))  )
        ) {
            bean.money = extractNumber(textStr2)
            bean.type = 2
            bean.remark = textStr1
            bean.categoryTokens.add("转账")
        }
        if (textStr1 == "收款时间") {
            bean.dateTime =
                parseTimestamp(textStr2, "yyyy年MM月dd日 HH:mm:ss")
        }
        // A transfer time fills in only when no time is set yet, so a 收款时间 read before it is kept.
        if (textStr1 == "转账时间" && bean.dateTime == 0L) {
            bean.dateTime =
                parseTimestamp(textStr2, "yyyy年MM月dd日 HH:mm:ss")

        }
        if (textStr1 == "转账说明") {
            bean.remark = textStr2
        }


    }

    fun isAmount(str: String): Boolean {
        return str.toDoubleOrNull() != null

    }

    fun parseCountAndAmount(text: String): Pair<String, String>? {
        return try {
            // The amount must have exactly two decimals and be followed by 元, with at least one
            // non-digit between count and amount; "3个红包共30元" therefore gives null.
            val regex = "(\\d+)\\D+(\\d+\\.\\d{2})元".toRegex()
            val m = regex.find(text)
            m?.let {
                val (count, amount) = it.destructured
                Pair(count, amount)
            }
        } catch (e: Exception) {
            null

        }

    }


}
