/*
 * Defines a home notice: getScope returns a bitmask of the trigger bits below, loadData loads for
 * one trigger, and its result decides whether notify runs.
 */
package com.qualador.opt.optpublic.home.notice

import androidx.fragment.app.FragmentActivity

interface IHomeNotice {

    companion object {
        const val NOTICE_SCOPE_APP_CHECK    = 0x0002
        const val NOTICE_SCOPE_APP_START    = 0x0004
        const val NOTICE_SCOPE_REFRESH      = 0x0008
        const val NOTICE_SCOPE_USER_LOGIN   = 0x0010
        const val NOTICE_SCOPE_MINE_RESUME  = 0x0020
    }

    fun getScope(): Int
    suspend fun loadData(scope: Int): Boolean
    suspend fun notify(activity: FragmentActivity, scope: Int)
}
