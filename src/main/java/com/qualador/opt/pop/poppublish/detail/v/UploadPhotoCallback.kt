/*
 * An upload-result callback for one ChildProperty that stores the status code and remote URL on
 * the child, then refreshes the whole adapter and rechecks the confirm button.
 */
package com.qualador.opt.pop.poppublish.detail.v

import com.qualador.opt.pop.poppublish.detail.m.ChildProperty

internal class UploadPhotoCallback(private val child: ChildProperty, private val activity: PopFillProductDetailInfoV2Activity): Function2<Int, String?, Unit> {

    override fun invoke(i: Int, s: String?) {
        child.status = i
        child.localUrl = child.localUrl
        // A null URL is stored as an empty string.
        child.httpUrl = s ?: ""
        activity.adapter?.notifyDataSetChanged()
        activity.checkBtnConfirmIsEnable()
    }
}
