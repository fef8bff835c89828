package com.qualador.opt.optpublic.base

abstract class LazyFragment : BaseFragment() {

    protected var visible = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visible = isVisibleToUser
        // isVisible is Fragment's own property, not the visible field, and the view must already
        // exist.
        if (isVisible && view != null) {
            lazyLoad()
        }
    }

    /**
     * 延时加载数据，供Fragment内部调用
     */
    abstract protected fun lazyLoad()

}
