/*
 * Base activity that nests each subclass layout inside a shared toolbar layout. onCreate applies
 * the toolbar theme before super.onCreate and then sets the wrapper. Later layouts go into its
 * ViewStub, and onPostCreate wires the toolbar once that content exists.
 */
package com.qualador.opt.optpublic.base.toolbar

import android.os.Bundle
import android.view.ViewStub
import com.qualador.navigationbar.PjtToolbar
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity

/**
 * @Description : 默认的基类
 */
open class CommonToolbarActivity : BaseActivity() {
    private var toolBar: ICommonToolBar? = null

    private fun initAfterSetView(layoutResID: Int) {
        findViewById<ViewStub>(R.id.view_stub_content).layoutResource = layoutResID
        findViewById<ViewStub>(R.id.view_stub_content).inflate()
    }

    /**
     * Override to change the theme, title or back handler; it is called once at the start of
     * onCreate.
     */
    open fun initCommonToolbar(): ICommonToolBar {
        return CommonToolbar(
            CommonToolbarConfig.Builder()
                .themeStyleRes(R.style.AppThemeCompatNoActionBar)
                .onNavigationClickListener {
                    onBackPressed()
                }
                .build()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        toolBar = initCommonToolbar()
        toolBar?.onPreCreate(this, savedInstanceState) //在设置contentView之前设置Activity的属性
        super.onCreate(savedInstanceState)
        setContentView(R.layout.public_activity_common_toolbar)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        toolBar?.onAfterSetContentView(this, savedInstanceState) //在设置contentView之后设置Activity的属性
    }

    /**
     * Only the wrapper layout replaces the window content. Any other id, such as a subclass layout
     * set after super.onCreate, is inflated into view_stub_content.
     */
    override fun setContentView(layoutResID: Int) {
        if (layoutResID == R.layout.public_activity_common_toolbar) {
            super.setContentView(layoutResID)
        } else {
            initAfterSetView(layoutResID)
        }
    }

    val toolbar: PjtToolbar
        get() = findViewById(R.id.public_common_toolbar)

}
