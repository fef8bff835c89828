/*
 * Adapts an advanced-tab-data response into a callback that gives the response's data list to the
 * fragment's attribute filter popup.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabData

class AttributeLambda(private val fragment: HomeListFragment) : (BaseResponse<List<AdvancedTabData<*>>>) -> Unit {

    override operator fun invoke(data: BaseResponse<List<AdvancedTabData<*>>>) {
        fragment.attributeFilterPopupWindow.setData(data.data)
    }
}
