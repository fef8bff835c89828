/*
 * Request body that carries the string from a successful face detection to the face-check
 * endpoint.
 */
package com.qualador.opt.optpublic.faceid

import androidx.annotation.Keep

@Keep
data class FaceCheckReq(val bizToken: String?)
