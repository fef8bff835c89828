package com.qualador.opt.optpublic.base

abstract class LazyFragment : BaseFragment() {

    protected var visible = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visible = isVisibleToUser
        // visible is the user-visible hint from the pager, and the view must already
        // exist.
        if (visible && view != null) {
            lazyLoad()
        }
    }

    /**
     * 延时加载数据，供Fragment内部调用
     */
    abstract protected fun lazyLoad()

}
