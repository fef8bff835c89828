/*
 * Launches a search screen. It packs a fragment class, an optional bundle, title and subtitle text
 * and two display flags into intent extras built by OptLubanSearchActivityDelegate.getArguments,
 * then starts the activity from the given context. One overload always targets
 * LubanSearchActivity. The other starts an activity the caller chooses and also passes an optional
 * extra fragment class.
 */
package com.qualador.opt.optpublic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.qualador.luban.component.search.OptLubanSearchActivityDelegate
import com.qualador.opt.optpublic.base.LubanSearchActivity

object LubanSearch {
    /**
     * The title and subtitle default to fixed Chinese strings, and both flags default to false.
     */
    fun startSearch(
        context: Context,
        fragmentClass: Class<out Fragment>,
        bundle: Bundle? = null,
        title: String = "请输入要搜索的内容",
        subtitle: String = "搜索",
        showTitle: Boolean = false,
        showBackButton: Boolean = false
    ) {
        val intent = Intent(context, LubanSearchActivity::class.java)
        intent.putExtras(
            OptLubanSearchActivityDelegate.getArguments(
                fragmentClass,
                bundle,
                title,
                subtitle,
                showTitle,
                showBackButton
            )
        )
        context.startActivity(intent)
    }

    /**
     * extraFragmentClass has a default but comes before the required fragmentClass, so a caller
     * who skips it must pass fragmentClass by name.
     */
    fun startSearch(
        context: Context,
        activityClass: Class<out Activity>,
        extraFragmentClass: Class<out Fragment>? = null,
        fragmentClass: Class<out Fragment>,
        bundle: Bundle? = null,
        title: String = "请输入要搜索的内容",
        subtitle: String = "搜索",
        showTitle: Boolean = false,
        showBackButton: Boolean = false
    ) {
        // fragmentClass is passed to getArguments ahead of extraFragmentClass, which is the
        // reverse of this overload's parameter order.
        val intent = Intent(context, activityClass)
        intent.putExtras(
            OptLubanSearchActivityDelegate.getArguments(
                fragmentClass,
                extraFragmentClass,
                bundle,
                title,
                subtitle,
                showTitle,
                showBackButton
            )
        )
        context.startActivity(intent)
    }
}
