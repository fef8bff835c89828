/*
 * Applies a CommonToolbarConfig in two steps: the theme before the content view exists, then, once
 * it is set, the toolbar becomes the support action bar with a title and back handling.
 */
package com.qualador.opt.optpublic.base.toolbar

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.qualador.navigationbar.PjtToolbar
import com.qualador.opt.optpublic.R

class CommonToolbar(val config: CommonToolbarConfig) : ICommonToolBar {
    override fun onPreCreate(activity: AppCompatActivity, savedInstanceState: Bundle?) {//在设置contentView之前设置activity的默认主题属性
        activity.setTheme(config.themeStyleRes)
    }

    /**
     * Nothing happens if the layout has no public_common_toolbar view.
     */
    override fun onAfterSetContentView(activity: AppCompatActivity, savedInstanceState: Bundle?) {//在设置contentView之后设置Activity的属性
        val toolbar = activity.findViewById<PjtToolbar>(R.id.public_common_toolbar)
        toolbar?.let {
            activity.setSupportActionBar(toolbar.getToolbar())
            //设置标题
            if (config.activityTitle.isNullOrEmpty()) {
                it.setTitle(activity.title)
            } else {
                it.setTitle(config.activityTitle)
            }

            //设置返回监听
            if (config.onNavigationClickListener != null) {
                it.setNavigationOnClickListener {
                    config.onNavigationClickListener.invoke()
                }
            } else {
                it.setNavigationOnClickListener {
                    activity.onBackPressed()
                }
            }
        }
    }

}
