/*
 * An activity whose search screen is driven entirely by an OptLubanSearchActivityDelegate created
 * in onCreate.
 */
package com.qualador.opt.optpublic.base

import android.os.Bundle
import com.qualador.luban.component.search.ILubanSearchActivityDelegate
import com.qualador.luban.component.search.OptLubanSearchActivityDelegate

class LubanSearchActivity : BaseActivity() {

    private var searchDelegate: ILubanSearchActivityDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The delegate's onCreate runs after super.onCreate and gets this activity and the saved
        // state.
        OptLubanSearchActivityDelegate().let {
            searchDelegate = it
            it.onCreate(this, savedInstanceState)
        }
    }
}
