/*
 * A search activity that delegates setup and the empty-result display to an
 * OptLubanSearchActivityDelegate, fulfilling ISearchPage.
 */
package com.qualador.opt.optpublic.base

import android.os.Bundle
import com.qualador.luban.component.search.ILubanSearchActivityDelegate
import com.qualador.luban.component.search.OptLubanSearchActivityDelegate

open class OptSearchActivity : BaseActivity(), ISearchPage {

    /**
     * This is lateinit, so calling showEmpty before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lubanSearchDelegate: ILubanSearchActivityDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        OptLubanSearchActivityDelegate().let {
            lubanSearchDelegate = it
            it.onCreate(this, savedInstanceState)
        }
    }

    override fun showEmpty() {
        lubanSearchDelegate.showEmpty()
    }
}
