/*
 * Keeps a single shared list of registered home notices and runs those whose scope mask includes a
 * given trigger. Each run method filters the list and, one notice at a time, awaits its data load
 * and then its display. The finish callback is handled separately: listenerFinish stores one
 * callback, finish fires and clears it, and release clears it without firing.
 */
package com.qualador.opt.optpublic.home.notice

import androidx.fragment.app.FragmentActivity

object HomeNoticeManager {

    /**
     * Notices are kept in registration order, and duplicates are not checked, so a notice
     * registered twice loads and shows twice per trigger.
     */
    private val noticeList = mutableListOf<IHomeNotice>()
    private var finishCallback: (()-> Unit)? = null

    /**
     * The infix and binds tighter than !=, so a mask of 0x0018 tested against 0x0008 gives 0x0008,
     * which is nonzero and so true.
     */
    private fun scopeIn(notice: IHomeNotice, scope: Int): Boolean {
        return notice.getScope() and scope != 0
    }

    /**
     * The notice is shown only when loading reports true, and the caller's loop waits for each
     * notice in turn.
     */
    private suspend fun loadAndShow(notice: IHomeNotice, activity: FragmentActivity, scope: Int) {
        if (notice.loadData(scope)) {
            notice.notify(activity, scope)
        }
    }

    suspend fun runOnMineResume(activity: FragmentActivity) {
        //Mine页面
        noticeList.filter { scopeIn(it, IHomeNotice.NOTICE_SCOPE_MINE_RESUME) }
            .forEach {
                loadAndShow(it, activity, IHomeNotice.NOTICE_SCOPE_MINE_RESUME)
            }
    }

    suspend fun runOnAppCheck(activity: FragmentActivity) {
        //开机APP检测
        noticeList.filter { scopeIn(it, IHomeNotice.NOTICE_SCOPE_APP_CHECK) }
            .forEach {
                loadAndShow(it, activity, IHomeNotice.NOTICE_SCOPE_APP_CHECK)
            }
    }

    suspend fun runOnUserLogin(activity: FragmentActivity) {
        //APP开机 | 用户认证成功
        noticeList.filter { scopeIn(it, IHomeNotice.NOTICE_SCOPE_USER_LOGIN) }
            .forEach {
                loadAndShow(it, activity, IHomeNotice.NOTICE_SCOPE_USER_LOGIN)
            }
    }

    suspend fun runOnRefresh(activity: FragmentActivity) {
        //下拉刷新HOME
        noticeList.filter { scopeIn(it, IHomeNotice.NOTICE_SCOPE_REFRESH) }
            .forEach {
                loadAndShow(it, activity, IHomeNotice.NOTICE_SCOPE_REFRESH)
            }
    }

    suspend fun runOnAppStart(activity: FragmentActivity) {
        //开机APP
        noticeList.filter { scopeIn(it, IHomeNotice.NOTICE_SCOPE_APP_START) }
            .forEach {
                loadAndShow(it, activity, IHomeNotice.NOTICE_SCOPE_APP_START)
            }
    }

    fun listenerFinish(finishCallback: ()-> Unit) {
        this.finishCallback = finishCallback
    }
    /**
     * Clearing after the call makes a second finish do nothing until listenerFinish is called
     * again.
     */
    fun finish() {
        finishCallback?.invoke()
        finishCallback = null
    }

    fun register(notice: IHomeNotice) {
        noticeList.add(notice)
    }

    /**
     * Drops any pending callback without invoking it.
     */
    fun release() {
        finishCallback = null
    }
}
