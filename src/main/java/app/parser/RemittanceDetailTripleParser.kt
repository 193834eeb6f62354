/*
 * Handles one parser in a chain for the WeChat transfer detail page, filling a TransactionRecord
 * through BillTextParser.parseTransferDetail. Each line is paired with the line after it, or ""
 * for the last line, and all pairs write into one shared record. If money and date are both set,
 * the record goes to onResult; otherwise, or on another page, the node is handed to nextParser.
 */
package app.parser

import app.accessibility.AnalysisResultData
import app.accessibility.TransactionRecord
import app.bill2.BillTextParser
import app.parser.base.BaseParser

/**
 * 转账详情页 - 三行格式解析器
 * 片段: 包含转账金额的提示
 * 账单页面UI: com.tencent.mm.plugin.remittance.ui.RemittanceDetailUI
 * 示例:
 * 已转账
 * 过期后将退款
 * - 2000.00
 * 示例昵称 (对方微信昵称)
 * 2025年3月1日 17:04
 */
class RemittanceDetailTripleParser : BaseParser() {
    // 微信转账详情页面的固定名称
    val pageName = "com.tencent.mm.plugin.remittance.ui.RemittanceDetailUI"

    override fun parse(
        node: AnalysisResultData,
        onResult: ((TransactionRecord) -> Unit)?
    ) {
        if (node.currentPageName == pageName) {
            val dateList = ArrayList<String>()
            val contentList = node.contentList
            // An empty list returns here without reaching the next parser.
            if (contentList.size == 0) return
            val record = TransactionRecord()

            // 逐行与下一行组合解析
            contentList.forEachIndexed { index, it ->
                if (contentList.size >= 3) {
                    val it = contentList[index]
                    val after = if(index < contentList.size - 1) contentList[index + 1] else ""
                    BillTextParser.parseTransferDetail(it, after, record)
                }
            }

            // Emits only when both an amount and a nonzero timestamp were found.
            if (record.money.isNotEmpty() && record.dateTime != 0L) {
                onResult?.invoke(record)
            } else {
                nextParser()?.parse(node, onResult)
            }
        } else {
            nextParser()?.parse(node, onResult)
        }
    }
}
