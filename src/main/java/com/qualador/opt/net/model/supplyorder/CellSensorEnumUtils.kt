/*
 * Finds a click label by id with a linear scan over CellSensorEnum.
 */
package com.qualador.opt.net.model.supplyorder

class CellSensorEnumUtils {
    companion object {
        fun findClickNameById(id: Int): String {
            // The scan follows declaration order, so for the shared id 12 the first matching
            // constant wins.
            for (enumConstant in CellSensorEnum.values()) {
                if (enumConstant.id == id) {
                    return enumConstant.clickName
                }
            }
            // Ids that match no constant give an empty string.
            return ""
        }
    }
}
