/*
 * Suspending extension that runs HomeNoticeManager's refresh-time notices against the host
 * activity.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import androidx.appcompat.app.AppCompatActivity
import com.qualador.opt.optpublic.home.notice.HomeNoticeManager

@Suppress("unused")
suspend fun RecyclerHomeFragmentV2.runRefreshNotice() {
    // requireActivity throws if the fragment is detached, and the cast fails unless the host is an
    // AppCompatActivity.
    HomeNoticeManager.runOnRefresh(requireActivity() as AppCompatActivity)
}
