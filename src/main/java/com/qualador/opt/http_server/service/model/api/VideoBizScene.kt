/*
 * Maps an Int code to a business scene, and unknown codes fall back to AUTO.
 */
package com.qualador.opt.http_server.service.model.api

enum class VideoBizScene(val code: Int) {
    AUTO(0),
    OPT(1),
    POP(2);

    companion object {
        /**
         * Only codes 1 and 2 match, so 0, negatives and any other value give AUTO.
         */
        fun getBizScene(code: Int): VideoBizScene {
            return when (code) {
                OPT.code -> OPT
                POP.code -> POP
                else -> AUTO
            }
        }
    }
}
