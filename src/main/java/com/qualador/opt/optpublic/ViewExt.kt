/*
 * Extension helpers: one sets a container's visibility from its children's visibility, one adds a
 * time-throttled click listener, and one wraps findViewById with a generic cast.
 */
package com.qualador.opt.optpublic

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Only VISIBLE children count, so INVISIBLE or GONE ones do not; with no children or all of them
 * ignored, the group becomes gone.
 */
fun ViewGroup.showWithVisibleChild(vararg ignoreViews: View) {
    var hasChild = false
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (!ignoreViews.contains(child) && child.visibility == View.VISIBLE) {
            hasChild = true
            break
        }
    }
    if (hasChild) visible() else gone()
}

/**
 * Makes the group visible first, then hides it only if no non-ignored child is VISIBLE.
 */
fun ViewGroup.goneWithChildrenGone(vararg ignoreViews: View) {
    visible()
    var allChildNotVisible = true
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (!ignoreViews.contains(child) && child.visibility == View.VISIBLE) {
            allChildNotVisible = false
            break
        }
    }
    if (allChildNotVisible) gone()
}

/**
 * 防抖点击：在给定时间内只响应第一次点击
 */
@JvmOverloads
fun View.setOnShakeProofClickListener(throttleTime: Long = 1000L, timeUnit: TimeUnit = TimeUnit.MILLISECONDS, listenerWithShakeProof: (View) -> Unit): Disposable =
        Observable
                .create<View> { emitter ->
                    setOnClickListener { if (!emitter.isDisposed) emitter.onNext(it) }
                }
                .throttleFirst(throttleTime, timeUnit)
                .subscribe { listenerWithShakeProof(it) }

/**
 * The cast is unchecked because T is erased, so a wrong type fails only where the caller uses the
 * result.
 */
fun <T : View> View.find(@IdRes id: Int): T {
    return findViewById<View>(id) as T
}
