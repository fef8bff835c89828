/*
 * Evidence log kinds, each mapped to a distinct integer server code, 0 through 4.
 */
package com.qualador.opt.ahs_kernel.tracking

enum class EvidenceLogType(val serverCode: Int) {
    VIDEO_UPLOAD_COMPLETE(0),
    VIDEO_UPLOAD_ERROR(1),
    VIDEO_SHOOT_COMPLETE(2),
    VIDEO_SHOOT_ERROR(3),
    USER_UPLOAD_SELF(4)
}
