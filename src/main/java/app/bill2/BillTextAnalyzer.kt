/*
 * Fills a shared TransactionRecord from text pieces read off bill-detail, payment-success and
 * transfer-result screens. Each call handles one label/value group and changes the record in
 * place, so repeated calls build up remark, category and capital-source tokens. The contains
 * checks keep those token lists free of duplicates. Money is written only while it is still empty,
 * so the first amount found is kept. extractNumber and parseTimestamp come from
 * AbstractRecordParser.
 */
package app.bill2

import app.accessibility.TransactionRecord
import app.accessibility2.matchesAnyKeyword
import app.accessibility2.matchesAnyKeywordPrefix
import app.parser2.AbstractRecordParser
import app.payment.BillDetailLabels
import app.payment.TransactionType

// 账单文本分析器：账单相关文本解析
object BillTextAnalyzer : AbstractRecordParser() {

    /**
     * textStr1 is matched as a label and textStr2 is read as its value. textStr3 is used only when
     * the payment-method value is "帮助". The final type is decided by the keyword checks at the
     * end, which run on every call.
     */
    fun analyzeTransactionDetail(textStr1: String, textStr2: String, textStr3: String, analysisResult: TransactionRecord) {
        analysisResult.analyzerType = TransactionType.TRANSACTION_DETAIL
        // The second alternative makes the first one redundant. In effect, any value containing 元
        // replaces the remark with textStr1, unless textStr1 is "推荐服务".
        if (((textStr2.contains("元")) && textStr1.contains("支出") ||
                    (textStr2.contains("元")))
            && textStr1 != "推荐服务"
        ) {
            analysisResult.remark = textStr1
        }

        // Once money is set, a later textStr1 containing 元 skips both branches and falls through
        // to the label checks below.
        if (analysisResult.money.isEmpty() && textStr1.contains("元") && textStr1.contains("支出")) {
            analysisResult.money = extractNumber(textStr1)
            analysisResult.type = 2
        } else if (textStr1.contains("元") && analysisResult.money.isEmpty()) {
            analysisResult.money = extractNumber(textStr1)
        } else {
            if (matchesAnyKeyword(textStr1, BillDetailLabels.TIME_LABELS, false)) {
                // The date is read from textStr1 after its first four characters. A "-" selects
                // the dashed pattern; otherwise the 年月日 pattern is used.
                val timeStr = textStr1.substring(4)
                if (timeStr.contains("-")) {
                    analysisResult.dateTime = parseTimestamp(timeStr, "yyyy-MM-dd HH:mm:ss")
                } else {
                    analysisResult.dateTime = parseTimestamp(timeStr, "yyyy年MM月dd日 HH:mm:ss")
                }
            } else {
                // When textStr1 only starts with a time label, the timestamp is in textStr2
                // instead.
                if (matchesAnyKeywordPrefix(textStr1, BillDetailLabels.TIME_LABELS)) {
                    if (textStr2.contains("-")) {
                        analysisResult.dateTime = parseTimestamp(textStr2, "yyyy-MM-dd HH:mm:ss")
                    } else {
                        analysisResult.dateTime = parseTimestamp(textStr2, "yyyy年MM月dd日 HH:mm:ss")
                    }
                } else {
                    if (matchesAnyKeywordPrefix(textStr1, BillDetailLabels.REMARK_LABELS)) {
                        // A "添加" value is skipped. Any other value is appended after a "-".
                        if (textStr2 != "添加") {
                            analysisResult.remark = analysisResult.remark + "-" + textStr2
                        }
                    } else {
                        if (textStr1.contains("账单分类")) {
                            analysisResult.categoryTokens.add(textStr2)
                        } else {
                            if (textStr1 == "商品说明" || textStr1 == "商品說明") {
                                // Drops a repeated four-character 商品说明 label from the front of the
                                // value.
                                var remarkStr = if (textStr2.startsWith("商品说明") || textStr2.startsWith("商品說明")) {
                                    textStr2.substring(4)
                                } else {
                                    textStr2
                                }
                                if (analysisResult.remark == "") {
                                    analysisResult.remark = remarkStr
                                } else {
                                    // Only a value equal to the whole remark is skipped. For
                                    // example, remark "A" with value "B" becomes "A-B", while a
                                    // second "A" leaves it as "A".
                                    if (analysisResult.remark != remarkStr) {
                                        analysisResult.remark = analysisResult.remark + "-" + remarkStr
                                    }
                                }
                            } else {
                                if (textStr1 == "付款方式") {
                                    analysisResult.type = 2
                                    // A "帮助" value means the payment source text is in textStr3.
                                    if (textStr2 == "帮助") {
                                        if (!analysisResult.fromCapitalTokens.contains(textStr3)) {
                                            analysisResult.fromCapitalTokens.add(textStr3)
                                        }
                                    } else {
                                        if (!analysisResult.fromCapitalTokens.contains(textStr2.trim())) {
                                            analysisResult.fromCapitalTokens.add(textStr2.trim())
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Any of these values forces type 2. Otherwise a record not already at 2 becomes type 1
        // and gets 支付宝 and 余额宝 as destination tokens.
        if (textStr2 == "还款成功" || textStr2.contains("扣款") || textStr2.contains("付款") ||
            textStr2 == "支付时间" || textStr2 == "支付時間"
        ) {
            analysisResult.type = 2
        } else {
            if (analysisResult.type != 2) {
                analysisResult.type = 1
                if (!analysisResult.toCapitalTokens.contains("支付宝")) {
                    analysisResult.toCapitalTokens.add("支付宝")
                }
                if (!analysisResult.toCapitalTokens.contains("余额宝")) {
                    analysisResult.toCapitalTokens.add("余额宝")
                }
            }
        }

        // This check runs last, so 收钱码收款 forces type 1 even after a 2 was set above.
        if (textStr2.contains("收钱码收款")) {
            analysisResult.type = 1
        }
    }

    /**
     * Type is always set to 2 here, whatever the text says.
     */
    fun analyzePaySuccess(textStr1: String, textStr2: String, textStr3: String, textStr4: String, bean: TransactionRecord) {
        bean.type = 2
        bean.analyzerType = TransactionType.PAY_RESULT

        // Matches the success title followed by a currency sign. textStr3 then holds the amount
        // and textStr4 becomes both remark and category. The time recorded is the moment of
        // parsing.
        if (textStr1 == "支付成功" && (textStr2 == "¥" || textStr2 == "￥")) {
            val moneyStr = extractNumber(textStr3)
            if (bean.money == "") {
                bean.money = moneyStr
            }
            bean.dateTime = System.currentTimeMillis()
            bean.remark = textStr4
            if (!bean.categoryTokens.contains(textStr4)) {
                bean.categoryTokens.add(textStr4)
            }
        }

        // A payment-method label puts its trimmed value into the source tokens.
        if (textStr1 == "付款方式" || textStr1 == "交易方式") {
            if (!bean.fromCapitalTokens.contains(textStr2.trim())) {
                bean.fromCapitalTokens.add(textStr2.trim())
            }
        }
    }

    /**
     * textStr2 is read as the amount under a success or order-amount label, and as the source
     * under a payment-method label.
     */
    fun analyzeTransferResult(textStr1: String, textStr2: String, textStr3: String, bean: TransactionRecord) {
        bean.type = 2
        bean.analyzerType = TransactionType.PAY_RESULT

        if (textStr1 == "支付成功" || textStr1 == "转账成功" || textStr1 == "轉帳成功" || textStr1 == "充值成功") {
            val moneyStr = extractNumber(textStr2)
            if (bean.money == "") {
                bean.money = moneyStr
            }
            bean.dateTime = System.currentTimeMillis()
            bean.remark = textStr3
        } else {
            // An order amount is used only when no success amount has filled money yet.
            if ((textStr1 == "订单金额" || textStr1 == "訂單金額") && bean.money == "") {
                val moneyStr = extractNumber(textStr2)
                if (bean.money == "") {
                    bean.money = moneyStr
                }
                bean.dateTime = System.currentTimeMillis()
                bean.remark = textStr3
            }
        }

        if (textStr1 == "付款方式" || textStr1 == "交易方式") {
            if (!bean.fromCapitalTokens.contains(textStr2.trim())) {
                bean.fromCapitalTokens.add(textStr2.trim())
            }
        }
    }
}
