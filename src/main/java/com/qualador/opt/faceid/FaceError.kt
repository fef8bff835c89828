/*
 * Sealed, so a when over FaceError can be exhaustive with its two subclasses, which add nothing
 * beyond the code and message.
 */
package com.qualador.opt.faceid

/**
 * 人脸验证失败原因：Pjt 为服务端接口返回的错误，Megvii 为活体检测 SDK 返回的错误
 */
sealed class FaceError(val errorCode: Int, val errorMsg: String) {

    class Pjt(errorCode: Int, errorMsg: String) : FaceError(errorCode, errorMsg)

    class Megvii(errorCode: Int, errorMsg: String) : FaceError(errorCode, errorMsg)
}
