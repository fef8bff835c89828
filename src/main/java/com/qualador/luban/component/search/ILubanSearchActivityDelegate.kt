/*
 * Defines the contract for an object that runs a search screen for a host activity. It is set up
 * through onCreate and receives lifecycle events as a LifecycleEventObserver.
 */
package com.qualador.luban.component.search

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

interface ILubanSearchActivityDelegate : LifecycleEventObserver {
    /**
     * searchConfig defaults to a fresh LubanSearchConfig, so callers can pass only the activity
     * and extras.
     */
    fun onCreate(
        context: FragmentActivity,
        extras: Bundle?,
        searchConfig: LubanSearchConfig = LubanSearchConfig()
    )

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)

    fun onBackPressed()

    fun showEmptyInput()

    fun showEmpty()

    fun showContent()
}
