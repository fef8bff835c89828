/*
 * Sort option adapted to StatusModel: getName returns name and getType returns id, both possibly
 * null.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.data

import androidx.annotation.Keep

import com.qualador.opt.optpublic.categoryfilter.widget.StatusModel

@Keep
data class SortType(
        val id: Int? = null,
        val name: String? = null
) : StatusModel() {
    override fun getName(): CharSequence? = name

    override fun getType(): Int? {
        return id
    }

}
