/*
 * Mutable holder of merchant and server state that is passed to bus observers; each field is
 * volatile on its own.
 */
package com.qualador.opt.http_server

import androidx.annotation.Keep

@Keep
open class EvidenceBroadcast(
    @Volatile var merchantId: String? = null,
    @Volatile var merchantName: String? = null,
    @Volatile var serverStatus: EvidenceServerStatus = EvidenceServerStatus.NONE,
)
