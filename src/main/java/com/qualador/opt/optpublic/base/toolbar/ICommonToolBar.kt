/*
 * Two-step toolbar hook: onPreCreate runs before the content view is set, onAfterSetContentView
 * after it.
 */
package com.qualador.opt.optpublic.base.toolbar

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

interface ICommonToolBar {
    fun onPreCreate(activity: AppCompatActivity, savedInstanceState: Bundle?)
    fun onAfterSetContentView(activity: AppCompatActivity, savedInstanceState: Bundle?)
}
