/*
 * Maps a delivery method's tag to the integer code it carries.
 */
package com.qualador.opt.pop.delivery.ui.data

enum class DeliveryMethodFree(val type: Int) {
    RECOMMEND(1) , // 推荐
    NO_TAG(0) // 无标记
}
