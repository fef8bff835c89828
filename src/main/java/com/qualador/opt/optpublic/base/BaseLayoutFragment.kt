/*
 * Inflates the layout named by getLayoutId, then hands the created view to initView after the base
 * onViewCreated logging. Subclasses supply only a layout id and setup code.
 */
package com.qualador.opt.optpublic.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * @Description fragment基类
 */
abstract class BaseLayoutFragment : BaseFragment() {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }


    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container here, because the fragment framework adds it
        // itself.
        return inflater.inflate(getLayoutId(), container, false)
    }


    abstract fun initView(view: View?, savedInstanceState: Bundle?)
}
