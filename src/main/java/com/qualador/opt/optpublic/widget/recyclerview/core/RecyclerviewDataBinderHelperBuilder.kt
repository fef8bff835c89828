/*
 * Collects, through a DSL, what a RecyclerDataBinderHelper needs, and passes it all to that
 * class's constructor in build(). buildHeader, buildList and buildFooter each make a controller
 * with buildController. Each copies in the activity and a RenderQueue order before running the
 * caller's block, so activity should be set before these calls.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.RenderQueue

@DataReceiverDsl
class RecyclerviewDataBinderHelperBuilder<T, C, F> {
    /**
     * Must be assigned, usually through buildList, before build() reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listReceiverController: AdapterReceiverController<C>
    var headerReceiverController: AdapterReceiverController<T>? = null
    var errorHandler: ((Result.Error) -> Unit)? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Like listReceiverController, this must be assigned before build().
     */
    lateinit var recyclerView: RecyclerView
    var nestedScrollView: MyNestedScrollView? = null
    var activity: Activity? = null
    var footerReceiverController: AdapterReceiverController<F>? = null
    var footerViewCell: AbsFooterCell? = null

    /**
     * 回调的接口渲染成View距底部的比例
     */
    var loadFactor = 0.85f

    fun build(): RecyclerDataBinderHelper<T, C, F> = RecyclerDataBinderHelper(nestedScrollView, swipeRefreshLayout, recyclerView,
            loadFactor, headerReceiverController, listReceiverController, footerReceiverController, footerViewCell, errorHandler)

    fun buildHeader(block: AdapterReceiverControllerBuilder<T>.() -> Unit) {
        headerReceiverController = buildController {
            // The activity is copied at this moment, so a later change to the builder's activity
            // does not reach this controller.
            this.activity = this@RecyclerviewDataBinderHelperBuilder.activity
            this.order = RenderQueue.ORDER.HEADER.order
            // Runs last, so the caller's block can override the activity and order set above.
            block()
        }
    }

    fun buildFooter(block: AdapterReceiverControllerBuilder<F>.() -> Unit) {
        footerReceiverController = buildController {
            this.activity = this@RecyclerviewDataBinderHelperBuilder.activity
            this.order = RenderQueue.ORDER.LIST.order
            block()
        }
    }

    fun buildList(block: AdapterReceiverControllerBuilder<C>.() -> Unit) {
        listReceiverController = buildController {
            this.activity = this@RecyclerviewDataBinderHelperBuilder.activity
            this.order = RenderQueue.ORDER.LIST.order
            block()
        }
    }

}
