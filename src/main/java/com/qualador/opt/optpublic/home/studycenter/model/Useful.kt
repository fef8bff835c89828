/*
 * Maps usefulness feedback to integer codes 0, 1 and 2.
 */
package com.qualador.opt.optpublic.home.studycenter.model

import androidx.annotation.Keep

@Keep
enum class Useful (val type:Int = 0){
    DEFAULT      (0),//默认
    USEFUL      (1),//有用
    UN_USEFUL   (2)//无用
}
