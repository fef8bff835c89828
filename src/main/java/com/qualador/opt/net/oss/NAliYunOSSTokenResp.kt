/*
 * Holds the token endpoint's response: a status code, a message and the OSS credentials.
 * Constructor defaults give every field an empty or zero value. @Keep stops code shrinking from
 * removing or renaming the class.
 */
package com.qualador.opt.net.oss

import androidx.annotation.Keep

@Keep
data class NAliYunOSSTokenResp(val code: Int = 0,
                               val data: Data = Data(),
                               val resultMessage: String = ""
) {
    /**
     * Temporary keys and security token, bucket, endpoint, callback URL and body, expiration and
     * file name prefix needed to set up an upload.
     */
    data class Data(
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
}
