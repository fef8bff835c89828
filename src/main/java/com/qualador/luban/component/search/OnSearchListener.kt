/*
 * Declares the callbacks a search component reports to its host; implementers must supply all
 * four, as none has a default body.
 */
package com.qualador.luban.component.search

import android.view.View

interface OnSearchListener {
    // 后退按钮的点击回调
    fun onBackPressed(view:View)

    fun onSearchButtonClick(view:View,keyWord:String)

    fun onAutoSearch(model:String)

    fun onSearchTextChange(text:String)
}
