/*
 * Maps inquiry order kinds to integer codes: normal is 0 and quick is 1.
 */
package com.qualador.opt.optpublic

enum class OrderResourceType(val type: Int) {
    //普通询价
    NORMAL_INQUIRY(0),

    //快速询价
    QUICK_INQUIRY(1)

}
