/*
 * Response callback that takes the data list out of a filter-options response and hands it to the
 * fragment's screen filter popup through setData.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabData

class ScreenFilterDataReceiver(private val fragment: HomeListFragment) :
    (BaseResponse<List<AdvancedTabData<*>>>) -> Unit {
    override fun invoke(it: BaseResponse<List<AdvancedTabData<*>>>) {
        fragment.screenFilterPopupWindow.setData(it.data)
    }

}
