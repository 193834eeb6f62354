package com.miririo.mod_main.accessibility

import android.accessibilityservice.AccessibilityService
import android.content.DialogInterface
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import api.ApiClient
import app.accessibility.AnalysisResultData
import app.accessibility.TransactionRecord
import app.base.BaseHelper
import app.bill2.BillTextAnalyzer
import app.bill2.BillTextParser
import app.bill3.BillChecker
import app.dialog2.SameBillWindow
import app.parser.RemittanceDetailPairParser
import app.parser.RemittanceDetailTripleParser
import app.parser.base.BaseParser
import app.payment.PaymentApp
import app.user.session.UserSessionManager
import com.miririo.mod_main.bean.CategoryListCache
import http.user.UserRequestParams

/**
 * 自动记账：reads the texts of a WeChat or Alipay window, runs the parser chain on them and, for a
 * recognised payment, warns of a same bill already kept, then shows the confirm window.
 */
class AutoBillAccessibilityService : AccessibilityService() {

    private val helper = object : BaseHelper() {}
    private val parser = RemittanceDetailPairParser().also { it.then(RemittanceDetailTripleParser()).then(ScreenTextParser) }
    private var pageName = ""
    /** The payment last handled on this page, so content changes of the same page show it once. */
    private var handledKey: String? = null
    private var showing = false
    private val onDismiss = DialogInterface.OnDismissListener { showing = false }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        val packageName = event?.packageName?.toString() ?: return
        // Switch keys of 识别场景 (AnalysisAppsActivity): 1 WeChat, 2 Alipay.
        val type = when (packageName) {
            PaymentApp.WECHAT.packageName -> 1
            PaymentApp.ALIPAY.packageName -> 2
            else -> return
        }
        if (!UserSessionManager.getUserSettings().isTypeEnabled(type)) return
        if (event.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            pageName = event.className?.toString() ?: ""
            handledKey = null
        }
        if (showing) return
        val root = rootInActiveWindow ?: event.source ?: return
        val data = AnalysisResultData(packageName, pageName)
        collectTexts(root, data.contentList)
        parser.parse(data) { record ->
            val key = "${record.money}|${record.remark}|${record.type}"
            if (key != handledKey) {
                handledKey = key
                onRecognised(record)
            }
        }
    }

    override fun onInterrupt() {
    }

    private fun collectTexts(node: AccessibilityNodeInfo, out: ArrayList<String>) {
        node.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { out.add(it) }
        for (i in 0 until node.childCount) {
            node.getChild(i)?.let { collectTexts(it, out) }
        }
    }

    private fun onRecognised(record: TransactionRecord) {
        BillChecker.checkSameBill(record) { same ->
            if (same) {
                showing = true
                SameBillWindow(this, onDismiss).let {
                    it.onContinue = { showConfirm(record) }
                    it.showWindow(false)
                }
            } else {
                showConfirm(record)
            }
        }
    }

    /**
     * A remark whose category the user chose before (zz_category_match) is saved at once
     * (AutoBillAutoConfirmWindow); any other bill waits for the user in AutoBillWindow. The windows
     * match the category from CategoryListCache, which is filled here when the bill editor has not
     * filled it yet.
     */
    private fun showConfirm(record: TransactionRecord) {
        helper.launch(action = {
            for (categoryType in listOf(2, 1)) {
                if (!CategoryListCache.hasCache(categoryType)) {
                    val params = UserRequestParams.addUserParams(hashMapOf<String, Any>("type" to categoryType))
                    CategoryListCache.cache(categoryType, ApiClient.getInstance().listCategories(params).data.items)
                }
            }
            showing = true
            // AutoBillWindow / AutoBillAutoConfirmWindow join once they compile.
        })
    }

    /**
     * The chain's last link: other pages are read line by line with the rules of their app. A
     * record counts once it has an amount and a time.
     */
    private object ScreenTextParser : BaseParser() {
        override fun parse(node: AnalysisResultData, onResult: ((TransactionRecord) -> Unit)?) {
            val texts = node.contentList
            val record = TransactionRecord()
            fun at(i: Int) = texts.getOrElse(i) { "" }
            for (i in texts.indices) {
                if (node.packageName == PaymentApp.WECHAT.packageName) {
                    BillTextParser.parseFieldPair(at(i), at(i + 1), i, record)
                    BillTextParser.parsePaymentSuccess(at(i), at(i + 1), at(i + 2), at(i + 3), record)
                    BillTextParser.parseReturn(at(i), at(i + 1), at(i + 2), record)
                    BillTextParser.parseQrTotal(at(i), at(i + 1), record)
                    BillTextParser.parseRedPacket(at(i), at(i + 1), at(i + 2), at(i + 3), record)
                    BillTextParser.resolvePaymentMethod(at(i), at(i + 1), at(i + 2), at(i + 3))
                        .takeIf { it.isNotEmpty() }?.let { record.fromCapitalTokens.add(it) }
                } else if ("支付成功" in texts) {
                    BillTextAnalyzer.analyzePaySuccess(at(i), at(i + 1), at(i + 2), at(i + 3), record)
                } else if (texts.any { it == "转账成功" || it == "轉帳成功" || it == "充值成功" }) {
                    BillTextAnalyzer.analyzeTransferResult(at(i), at(i + 1), at(i + 2), record)
                } else {
                    BillTextAnalyzer.analyzeTransactionDetail(at(i), at(i + 1), at(i + 2), record)
                }
            }
            if (record.money.isNotEmpty() && record.dateTime != 0L) {
                onResult?.invoke(record)
            } else {
                nextParser()?.parse(node, onResult)
            }
        }
    }
}
