/*
 * Start-source constants printed as their stored string; fromValue maps null or unmatched input to
 * the NONE constant.
 */
package com.qualador.opt.optpublic.home.main.publish

// 发起询价方式
enum class SensorStartFrom(val value: String) {
    BEGINNING("from_beginning"),
    DRAFT("from_draft"),
    EDIT("from_edit"),
    NONE(""),
    ;

    override fun toString(): String {
        return value
    }

    companion object {
        fun fromValue(value: String?): SensorStartFrom {
            return values().find { it.value == value } ?: NONE
        }
    }
}
