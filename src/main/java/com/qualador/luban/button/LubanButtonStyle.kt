/*
 * Maps an integer type code to one of six button styles.
 */
package com.qualador.luban.button

enum class LubanButtonStyle(val typeCode: Int) {

    //空
    EMPTY(0),

    //主操作
    MAIN(1),

    //次操作
    SECONDARY(2),

    //非鼓励
    NOT_ENCOURAGE(3),

    //黑色
    BLACK(4),

    //带图标文字
    TEXT_ICON(5);

    companion object {
        /**
         * Any code with no match, including 0 and negative values, falls back to EMPTY, so the
         * lookup never throws.
         */
        fun getStyle(code: Int): LubanButtonStyle = when (code) {
            MAIN.typeCode -> MAIN
            SECONDARY.typeCode -> SECONDARY
            NOT_ENCOURAGE.typeCode -> NOT_ENCOURAGE
            BLACK.typeCode -> BLACK
            TEXT_ICON.typeCode -> TEXT_ICON
            else -> EMPTY
        }
    }
}
