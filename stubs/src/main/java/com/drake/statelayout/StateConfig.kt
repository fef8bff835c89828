// Stand-in for StateLayout (com.drake.statelayout): app-wide defaults for every StateLayout — the
// layouts of the empty / error / loading states and callbacks run when a state is shown. Each
// callback gets the state's view as receiver and the tag passed to showXxx(tag).
package com.drake.statelayout

import android.view.View
import androidx.annotation.LayoutRes

object StateConfig {
    @LayoutRes
    @JvmStatic
    var emptyLayout: Int = View.NO_ID

    @LayoutRes
    @JvmStatic
    var errorLayout: Int = View.NO_ID

    @LayoutRes
    @JvmStatic
    var loadingLayout: Int = View.NO_ID

    internal var onEmpty: (View.(Any?) -> Unit)? = null
    internal var onError: (View.(Any?) -> Unit)? = null
    internal var onLoading: (View.(Any?) -> Unit)? = null
    internal var onContent: (View.(Any?) -> Unit)? = null

    @JvmStatic
    fun onEmpty(block: View.(tag: Any?) -> Unit) {
        onEmpty = block
    }

    @JvmStatic
    fun onError(block: View.(tag: Any?) -> Unit) {
        onError = block
    }

    @JvmStatic
    fun onLoading(block: View.(tag: Any?) -> Unit) {
        onLoading = block
    }

    @JvmStatic
    fun onContent(block: View.(tag: Any?) -> Unit) {
        onContent = block
    }

    /** Same as setting [emptyLayout]. */
    @JvmStatic
    fun setEmptyLayoutResId(@LayoutRes layout: Int) {
        emptyLayout = layout
    }

    /** Same as setting [errorLayout]. */
    @JvmStatic
    fun setErrorLayoutResId(@LayoutRes layout: Int) {
        errorLayout = layout
    }

    /** Same as setting [loadingLayout]. */
    @JvmStatic
    fun setLoadingLayoutResId(@LayoutRes layout: Int) {
        loadingLayout = layout
    }

    /** Callback for [state], used by StateLayout when the layout itself has none. */
    @JvmStatic
    fun callbackFor(state: Status): ((View, Any?) -> Unit)? = when (state) {
        Status.EMPTY -> onEmpty
        Status.ERROR -> onError
        Status.LOADING -> onLoading
        Status.CONTENT -> onContent
    }
}
