/*
 * Maps home list layout types to integer codes, which are not contiguous.
 */
package com.qualador.opt.optpublic.home.buyerhome

enum class HomeDataTypeEnum(val type: Int) {
    SIMPLE_SESSION(1), //一排三
    SINGLE_SESSION_BANNER(3), //一排一
    SINGLE_SESSION_ITEM(10), //一排二
    SINGLE_SESSION_EMPTY_DESCRIPTION(11)//一排一
}
