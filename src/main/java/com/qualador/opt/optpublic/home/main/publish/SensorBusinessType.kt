/*
 * Business-type constants whose toString yields the raw value; fromValue returns NONE for null or
 * unmatched strings.
 */
package com.qualador.opt.optpublic.home.main.publish

// 业务类型
enum class SensorBusinessType(val value: String) {
    POP("pop"),
    OPT("dp"),
    NONE(""),
    ;

    override fun toString(): String {
        return value
    }

    companion object {
        fun fromValue(value: String?): SensorBusinessType {
            return values().find { it.value == value } ?: NONE
        }
    }
}
