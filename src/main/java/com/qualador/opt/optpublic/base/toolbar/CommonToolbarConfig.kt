/*
 * Immutable toolbar settings built through a Builder: a theme, an optional back handler and an
 * optional title, each copied when build runs.
 */
package com.qualador.opt.optpublic.base.toolbar

import com.qualador.opt.optpublic.R

/**
 * @Description : toolbar属性封装
 */
class CommonToolbarConfig private constructor(builder: Builder) {

    val themeStyleRes: Int = builder.themeStyleRes//toolbar的主题
    val onNavigationClickListener: (() -> Unit)? = builder.onNavigationClickListener //toolbar的返回点
    val activityTitle: String? = builder.activityTitle //设置标题

    class Builder {
        /**
         * Defaults to the no-action-bar theme. A null listener and a null title make CommonToolbar
         * fall back to back press and the activity title.
         */
        var themeStyleRes: Int = R.style.AppThemeCompatNoActionBar
        var onNavigationClickListener: (() -> Unit)? = null
        var activityTitle: String? = null

        fun themeStyleRes(themeStyleRes: Int): Builder {
            this.themeStyleRes = themeStyleRes
            return this
        }

        fun onNavigationClickListener(onNavigationClickListener: (() -> Unit)?): Builder {
            this.onNavigationClickListener = onNavigationClickListener
            return this
        }

        fun build(): CommonToolbarConfig {
            return CommonToolbarConfig(this)
        }

    }
}
