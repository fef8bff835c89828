/*
 * Fourteen constants, each holding an Int type from 1 to 14 in declaration order, so type equals
 * ordinal plus one.
 */
package com.qualador.opt.optpublic.home.main.servicehome.bean

enum class HomeItemAreaType(val type: Int) {

    ACTION_STYLE_01(1),
    ACTION_STYLE_02(2),
    ACTION_STYLE_03(3),
    ACTION_STYLE_04(4),
    ACTION_STYLE_05(5),
    ACTION_STYLE_06(6),
    ACTION_STYLE_07(7),
    ACTION_STYLE_08(8),
    ACTION_STYLE_09(9),
    ACTION_STYLE_10(10),
    ACTION_STYLE_11(11),
    ACTION_STYLE_12(12),
    ACTION_STYLE_13(13),
    ACTION_STYLE_14(14)

}
