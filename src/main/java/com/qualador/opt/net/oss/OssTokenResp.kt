/*
 * Has the same credential fields as NAliYunOSSTokenResp.Data, but as a flat record.
 * getAliYunOssTokenSync returns it wrapped in BaseResponse.
 */
package com.qualador.opt.net.oss

import androidx.annotation.Keep

@Keep
data class OssTokenResp(
        val accessKeyId: String = "",
        val accessKeySecret: String = "",
        val bucketName: String = "",
        val callbackBody: String = "",
        val callbackUrl: String = "",
        val endPoint: String = "",
        val expiration: String = "",
        val securityToken: String = "",
        val fileNamePrefix: String = ""
)
