/*
 * Reacts to the float-head adapter's countdown ending by reloading home data, and does nothing on
 * item clicks.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import com.qualador.opt.optpublic.home.main.recyclerhome.adapter.HomeFloatHeadAdapter

class HomeFloatHeadClickListener(
    private val fragment: RecyclerHomeFragmentV2
) : HomeFloatHeadAdapter.OnItemClickListener {

    override fun onItemClick(position: Int, item: String) {}

    override fun countDownEnd() {
        if (fragment.isDetached) return
        // The flag makes the reload happen at most once; if the fragment is not resumed, the flag
        // is still set and no reload occurs here.
        if (!fragment.isCountDownEnd) {
            fragment.isCountDownEnd = true
            if (fragment.isResumed) {
                fragment.loadDataHome()
                fragment.preApiService.onHomeResume()
            }
            // 倒计时结束后，页面可见时重新加载首页数据
        }
    }
}
