/*
 * Passes the response's sort type list to the fragment's sort popup as a mutable list, with a null
 * list replaced by an empty list.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.home.main.recyclerhome.data.SortConfig

class SortConfigLambda(private val fragment: HomeListFragment) : (BaseResponse<SortConfig>) -> Unit {

    override operator fun invoke(it: BaseResponse<SortConfig>) {
        fragment.sortPopupWindow.setData(it.data.sortTypeList.orEmpty().toMutableList())
    }
}
