/*
 * Opens a named file from the app's assets and hands the stream to the view model's Alipay parser,
 * using the asset name as the display name.
 */
package com.miririo.mod_main.module.input_bill

import android.content.Context

/**
 * 根据 assets 路径解析 Alipay 示例文件。
 */
internal class ParseAlipayAssetBillContinuation(
    private val context: Context,
    private val assetFileName: String,
    private val model: InputBillViewModel,
    private val sourceLabel: String
) {

    suspend operator fun invoke() {
        try {
            // use closes the stream whether parsing returns or throws. Any failure, including a
            // missing asset, is posted to errorMessage and is not thrown.
            context.assets.open(assetFileName).use { input ->
                model.parseAlipayFromStream(
                    stream = input,
                    sourceType = sourceLabel,
                    displayFileName = assetFileName
                )
            }
        } catch (e: Exception) {
            model.errorMessage.postValue("读取支付宝示例文件失败: ${e.message}")
        }
    }
}
