/*
 * Builds a multipart request from a local file and a map of form fields and sends it through the
 * view model's apiService.uploadBillFile, returning the server response. Unlike the parse steps,
 * it catches no errors, so a missing file or a failure from the request reaches the caller.
 */
package com.miririo.mod_main.module.input_bill

import com.miririo.mod_base.http.IBaseResponse
import com.miririo.mod_main.bean.BillImportResultBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * 上传账单文件：
 * - 将本地 file 作为 multipart 的文件部分
 * - 将 map 中的字段作为 multipart 表单字段
 * - 请求后端导入接口，并返回导入结果
 */
internal class UploadBillFileContinuation(
    private val file: File,
    private val map: HashMap<String, Any>,
    private val model: InputBillViewModel
) {

    suspend operator fun invoke(): IBaseResponse<BillImportResultBean> {
        "filePath=${file.path}"

        // The file is checked before any body is built, so a missing file fails early with
        // IllegalArgumentException.
        if (!file.exists()) {
            throw IllegalArgumentException("文件不存在")
        }

        val fileBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The part is named "file" and carries the file's own name.
        val filePart = MultipartBody.Part.createFormData(
            "file",
            file.name,
            fileBody
        )

        val map2 = hashMapOf<String, RequestBody>()
        // Each value is converted with toString and sent as a text/plain part, so an Int value 3
        // is sent as the text 3.
        map.forEach { (key, value) ->
            map2[key] = value.toString()
                .toRequestBody("text/plain".toMediaType())
        }

        return model.apiService.uploadBillFile(
            map = map2,
            file = filePart
        )
    }
}
