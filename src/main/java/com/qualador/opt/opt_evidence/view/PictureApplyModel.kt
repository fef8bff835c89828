/*
 * Holds one picture entry: its URL plus mutable upload, selection and video state. @Keep preserves
 * the names through shrinking.
 */
package com.qualador.opt.opt_evidence.view

import androidx.annotation.Keep
import com.qualador.opt.opt_evidence.data.QuotationVideoModel

@Keep
data class PictureApplyModel(
    val picUrl: String,
    var position: Int = -1,
    var fileCode: String = "", // 文件上传code
    var status: Int = -1, // 上传状态，-1为默认状态
    var error: ErrorModel? = null,
    var isSelected: Boolean = false, // 是否被选中
    var useSelect: Boolean = false, // 是否使用选择功能
    var maxSelectCount: Int = 1, // 最大可选数量
    var quotationVideoModel: QuotationVideoModel?= null,
    var showCloudVideoFlag:Boolean=false,//是否判断云存视频地址
) {
    /**
     * Pairs the error message with the storage, file and callback fields of the upload it belongs
     * to.
     */
    @Keep
    data class ErrorModel(
        val fileName: String,
        val msg: String,
        val bucketName: String,
        val objectKey: String,
        val uploadTag: Any?,
        val filePath: String,
        val callbackUrl: String,
        val callBackBody: String,
    )
}
