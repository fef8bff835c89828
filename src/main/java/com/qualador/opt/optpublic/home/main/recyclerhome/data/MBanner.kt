/*
 * Banner row for the home list, made of several string lists plus flags for an empty banner and
 * for a search bar.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.data

import androidx.annotation.Keep
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataTypeEnum

@Keep
data class MBanner(var ids: List<String> = emptyList(),
                   var bannerPics: List<String> = emptyList(),
                   val bannerBgPics: List<String> = mutableListOf(),
                   val skipPaths: List<String> = emptyList(),
                   val titles: List<String> = emptyList(),
                   val isEmpty: Boolean = false,
                   val hasSearchBar: Boolean = false) : RecyclerHomeData {
    /**
     * Every MBanner reports the banner view type, whatever its lists contain.
     */
    override val type: Int = RecyclerDataTypeEnum.BANNER.type
}
