package com.qualador.opt.optpublic.home.main.recyclerhome

/**
 * 加载主界面各 Item 的方式
 */
enum class RecyclerDataLoadingMethod(val method: Int) {
    /**
     * method equals declaration order, 0 to 3.
     */
    FIRST_LOADED(0),        //首次加载
    REFRESH_LOADED(1),      //表示下拉刷新
    LOAD_MORE(2),           //表示上拉加载更多
    FILTER_CHANGED(3)       //表示接口参数发生改变，且需要重新拉取列表数据
}
