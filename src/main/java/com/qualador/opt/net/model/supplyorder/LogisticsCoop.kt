/*
 * Enumerates logistics carriers, each with a numeric code and a display name.
 */
package com.qualador.opt.net.model.supplyorder

enum class LogisticsCoop(val code: Int, val coopName: String) {
    logistics(0, "物流"),
    sf(1, "顺丰"),
    jd(12, "京东")
    ;

    companion object {
        /**
         * Maps a code to its carrier: 12 gives jd and 1 gives sf, while null or any other value,
         * including 0, gives logistics.
         */
        fun getLogisticsCoop(value: Int?): LogisticsCoop {
            return when (value) {
                jd.code -> jd
                sf.code -> sf
                else -> logistics
            }
        }
    }
}
