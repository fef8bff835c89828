/*
 * Gives the app update flow an entry point to the fragment's novice guide page.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

/**
 * 在应用更新流程中显示新手引导页
 */
fun RecyclerHomeFragmentV2.showNoviceGuideAfterUpdate() {
    showNoviceGuidePage()
}
