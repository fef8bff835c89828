package com.qualador.pjt.sensors

/**
 * Value checks for building track properties.
 */
object Utils {

    /**
     * True for values JSONObject takes as they are: strings, numbers, booleans and chars.
     */
    fun isBasic(value: Any?): Boolean {
        return value is String || value is Number || value is Boolean || value is Char
    }
}
