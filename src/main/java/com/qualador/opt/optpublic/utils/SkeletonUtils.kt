/*
 * Inflates skeleton placeholder layouts over a FrameLayout and removes them later by string key. A
 * single process-wide map ties each key to a weak reference to the added view, and removal finds
 * the view through that key. The activity overloads build the key from the activity's class name
 * plus its string form. Each add must be paired with a remove that uses the same key or the same
 * activity.
 */
package com.qualador.opt.optpublic.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import java.lang.ref.WeakReference

object SkeletonUtils {
    /**
     * The weak references do not keep views alive, but the entry for a collected view stays in the
     * map until its key is removed.
     */
    private val map: HashMap<String, WeakReference<View>> = hashMapOf()

    private fun getSkeletonView(context: Context, style: SkeletonStyle): View {
        val layoutId = when (style) {
            SkeletonStyle.ORDER_DETAIL -> R.layout.layout_skeleton_order_detail
            SkeletonStyle.ORDER_PRODUCT -> R.layout.layout_skeleton_order_product
            SkeletonStyle.PRODUCT_DETAIL -> R.layout.layout_skeleton_product_detail
            SkeletonStyle.AFTER_SALE -> R.layout.layout_skeleton_after_sale
        }
        return View.inflate(context, layoutId, null)
    }


    fun addSkeleton(
        key: String,
        layout: FrameLayout,
        style: SkeletonStyle = SkeletonStyle.ORDER_DETAIL
    ): View {
        val view = getSkeletonView(layout.context, style).apply {
            layout.addView(this, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
        // A key that is already present is overwritten, so only the newest view under that key can
        // still be removed.
        map[key] = WeakReference(view)
        return view
    }

    fun removeSkeleton(key: String) {
        if (map.containsKey(key)) {
            // get() is null if the view was collected, and the view is detached only while its
            // parent is a ViewGroup.
            map.remove(key)?.get()?.let {
                it.parent.let { parent ->
                    if (parent is ViewGroup) {
                        parent.removeView(it)
                    }
                }
            }
        }
    }

    fun addSkeleton(
        activity: BaseActivity,
        style: SkeletonStyle = SkeletonStyle.ORDER_DETAIL
    ): View {
        // The cast throws ClassCastException if the content root is not a FrameLayout.
        val layout = activity.findViewById<View>(android.R.id.content) as FrameLayout
        // The key joins the class name with the activity's toString, which by default includes its
        // identity hash, so separate instances of one activity get separate keys.
        return addSkeleton(activity.javaClass.name + activity, layout, style)
    }


    fun removeSkeleton(activity: BaseActivity) {
        removeSkeleton(activity.javaClass.name + activity)
    }

    fun addSkeleton(
        activity: BaseActivity,
        layout: FrameLayout,
        style: SkeletonStyle = SkeletonStyle.ORDER_DETAIL
    ): View {
        return addSkeleton(activity.javaClass.name + activity, layout, style)
    }

    enum class SkeletonStyle {
        //订单详情骨架屏
        ORDER_DETAIL,

        //订单商品列表骨架屏
        ORDER_PRODUCT,

        //商品详情骨架屏
        PRODUCT_DETAIL,

        //售后骨架屏
        AFTER_SALE
    }
}
