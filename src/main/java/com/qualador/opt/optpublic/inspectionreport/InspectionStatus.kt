/*
 * Pairs each inspection status with a fixed integer code: 0, 1 or 2.
 */
package com.qualador.opt.optpublic.inspectionreport

enum class InspectionStatus(val status: Int) {
    WARN(0),
    OK(1),
    NONE(2)
}
