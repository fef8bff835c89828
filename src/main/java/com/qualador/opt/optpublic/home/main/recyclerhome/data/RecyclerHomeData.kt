/*
 * Base for home list entries, with a type and default diff rules.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.data

import com.qualador.opt.optpublic.BaseDiffData

interface RecyclerHomeData : BaseDiffData {
    val type: Int

    override fun areItemsTheSame(other: BaseDiffData): Boolean {
        // Items match by runtime class alone, so two entries of one class count as the same item.
        return this::class.java.name == other::class.java.name
    }

    override fun areContentsTheSame(other: BaseDiffData): Boolean {
        return this == other
    }
}
