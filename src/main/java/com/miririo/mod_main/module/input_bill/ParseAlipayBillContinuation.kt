/*
 * Opens a chosen Uri through the ContentResolver and passes the stream to the view model's Alipay
 * parser together with a display name. Failures are posted to errorMessage and are not thrown.
 */
package com.miririo.mod_main.module.input_bill

import android.content.ContentResolver
import android.net.Uri

/**
 * 按 contentResolver 打开指定 Uri 并执行 Alipay 账单解析。
 */
internal class ParseAlipayBillContinuation(
    private val contentResolver: ContentResolver,
    private val uri: Uri,
    private val model: InputBillViewModel,
    private val sourceLabel: String
) {

    suspend operator fun invoke() {
        try {
            val inputStream = contentResolver.openInputStream(uri)
                ?: run {
                    model.errorMessage.postValue("无法打开支付宝文件")
                    return
                }
            inputStream.use {
                // The name falls back from the resolver's display name to the Uri's last path
                // segment, then to a fixed label.
                val displayName =
                    model.getFileDisplayName(contentResolver, uri)
                        ?: uri.lastPathSegment
                        ?: "未知文件"
                model.parseAlipayFromStream(
                    stream = it,
                    sourceType = sourceLabel,
                    displayFileName = displayName
                )
            }
        } catch (e: Exception) {
            model.errorMessage.postValue("读取支付宝文件失败: ${e.message}")
        }
    }
}
