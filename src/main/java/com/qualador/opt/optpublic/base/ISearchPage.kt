package com.qualador.opt.optpublic.base

/**
 * 搜索页面
 */
interface ISearchPage {
    /**
     * 搜索结果为空的时候调用，在这里面实现展示空页面
     */
    fun showEmpty()
}
