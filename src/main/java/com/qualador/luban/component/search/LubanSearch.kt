/*
 * Launches a search screen by building an Intent whose extras come from
 * OptLubanSearchActivityDelegate.getArguments. The Intent targets either LubanSearchActivity or an
 * activity class the caller chooses. The fragment class, optional bundle, keyword and hint are
 * packed into those extras, and a null hint is replaced by a fixed default prompt.
 */
package com.qualador.luban.component.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

object LubanSearch {

    fun startSearch(
        context: Context,
        fragmentClass: Class<out Fragment>,
        bundle: Bundle? = null,
        keyword: String? = null,
        hint: String? = null,
        showHistory: Boolean = false,
        showHotWords: Boolean = false,
        tag: String? = null
    ) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting from a non-Activity Context, and
        // no flag is added here, so callers normally pass an Activity.
        context.startActivity(Intent(context, LubanSearchActivity::class.java).apply {
            putExtras(
                OptLubanSearchActivityDelegate.getArguments(
                    fragmentClass,
                    bundle,
                    searchHint = hint ?: "请输入要搜索的内容",
                    defaultSearchText = keyword
                )
            )
        })
    }


    // 可自定义activity
    fun startSearch(
        context: Context,
        activityClass: Class<out Activity>,
        contentFragmentClass: Class<out Fragment>? = null,
        fragmentClass: Class<out Fragment>,
        bundle: Bundle? = null,
        keyword: String? = null,
        hint: String? = null,
        showHistory: Boolean = false,
        showHotWords: Boolean = false,
        tag: String? = null
    ) {
        // The chosen activityClass receives the same extras, with contentFragmentClass passed
        // positionally right after fragmentClass.
        context.startActivity(Intent(context, activityClass).apply {
            putExtras(
                OptLubanSearchActivityDelegate.getArguments(
                    fragmentClass,
                    contentFragmentClass,
                    bundle,
                    searchHint = hint ?: "请输入要搜索的内容",
                    defaultSearchText = keyword
                )
            )
        })
    }

}
