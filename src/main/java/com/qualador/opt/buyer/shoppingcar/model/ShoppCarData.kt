/*
 * Shared base for cart rows: items match when their classes match, contents when equals holds, and
 * each row supplies a type.
 */
package com.qualador.opt.buyer.shoppingcar.model

import com.qualador.opt.optpublic.BaseDiffData

interface ShoppCarData : BaseDiffData {

    override fun areContentsTheSame(other: BaseDiffData): Boolean {
        return this == other
    }

    override fun areItemsTheSame(other: BaseDiffData): Boolean {
        return javaClass.name == other.javaClass.name
    }

    val type: Int
}
