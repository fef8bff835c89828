/*
 * Base class for the sort-menu fragments. It animates a view's height open and closed, holds
 * listener references that the host context may fill on attach, and manages a lazily created
 * loading dialog and EventBus registration. The show and dismiss animations share realHeight,
 * which is captured from the view by whichever of them runs first. Dismissal reports its end
 * through onDismissListenter, while visibility changes from onStop and onHiddenChanged go to
 * onFragmentStatusChangeListener.
 */
package com.qualador.pjt.biz_sort_menu.base

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.qualador.framelibrary.ViewWrapper
import com.qualador.pjt.biz_sort_menu.listener.OnCategorySortMenuListener
import com.qualador.pjt.biz_sort_menu.listener.OnDismissListenter
import com.qualador.pjt.biz_sort_menu.listener.OnFragmentStatusChangeListener
import com.qualador.pjt.biz_sort_menu.listener.OnGradeLevelSortMenuListener
import com.qualador.pjt.biz_sort_menu.listener.OnHideFragmentListener
import com.qualador.pjt.biz_sort_menu.listener.OnPriceSortMenuListener
import com.qualador.pjt.biz_sort_menu.listener.OnPropertySortMenuListener
import com.qualador.pjt.loading.MyProgressDialog
import org.greenrobot.eventbus.EventBus

open class BaseSortMenuFragment : Fragment() {

    var onPropertySortMenuListener: OnPropertySortMenuListener? = null
    var onGradeLevelSortMenuListener: OnGradeLevelSortMenuListener? = null
    var onPriceSortMenuListener: OnPriceSortMenuListener? = null
    var onFragmentStatusChangeListener: OnFragmentStatusChangeListener? = null
    var onCategorySortMenuListener: OnCategorySortMenuListener? = null
    var onDismissListenter: OnDismissListenter? = null
    var onHideFragmentListener: OnHideFragmentListener? = null
    /**
     * Set as soon as an animation starts, not when it ends, so during an animation it already
     * holds the target state.
     */
    var isShowing = false
    /**
     * Default animation length in milliseconds for animateShow and animateDismiss.
     */
    val duration = 300L
    /**
     * -1 means not yet measured. After the first animate call it holds the view's height at that
     * moment and is never updated. For example, a view first seen at 480 px always animates
     * between 0 and 480.
     */
    private var realHeight = -1
    private var progressDialog: MyProgressDialog? = null

    @SuppressLint("ObjectAnimatorBinding")
    protected fun animateDismiss(view: View, duration: Long = this.duration) {
        if (realHeight == -1) {
            realHeight = view.height
        }
        // Fall back to the local wrapper if ViewWrapper cannot be created
        val wrapper: Any = try {
            ViewWrapper(view)
        } catch (e: Exception) {
            MyViewWrapper(view)
        }
        // ObjectAnimator finds setTrueHeight on the wrapper by reflection and calls it each frame,
        // shrinking the view from realHeight to 0.
        val animator = ObjectAnimator.ofInt(wrapper, "trueHeight", realHeight, 0)

        animator.duration = duration
        animator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator) {}

            // Animator also calls this after a cancel, so the dismiss listener fires in that case
            // too.
            override fun onAnimationEnd(animation: Animator) {
                onDismissListenter?.onDismissCall()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
        animator.start()
        this.isShowing = false
    }

    @SuppressLint("ObjectAnimatorBinding")
    protected fun animateShow(view: View, duration: Long = this.duration) {
        if (realHeight == -1) {
            realHeight = view.height
        }
        // Fall back to the local wrapper if ViewWrapper cannot be created
        val wrapper: Any = try {
            ViewWrapper(view)
        } catch (e: Exception) {
            MyViewWrapper(view)
        }
        // Grows from 0 to the recorded height. No listener is attached, so nothing is notified
        // when it finishes.
        val animator = ObjectAnimator.ofInt(wrapper, "trueHeight", 0, realHeight)

        animator.duration = duration
        animator.start()
        this.isShowing = true
    }

    /**
     * Does nothing for null. Otherwise it shows a short toast made of a fixed prefix followed by
     * the throwable's message.
     */
    protected fun handleError(e: Throwable?) {
        if (e != null) {
            Toast.makeText(context, Exception("网络请求失败，请稍后重试" + e.message).message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Has no effect when no dialog was ever created or it is already hidden.
     */
    protected fun hideProgressLoading() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.dismiss()
        }
    }

    /**
     * Each listener interface the host context implements is assigned here. Because onAttach runs
     * when the fragment is added, this replaces a listener of the same type that was set
     * beforehand.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnPropertySortMenuListener) {
            this.onPropertySortMenuListener = context
        }
        if (context is OnGradeLevelSortMenuListener) {
            this.onGradeLevelSortMenuListener = context
        }
        if (context is OnPriceSortMenuListener) {
            this.onPriceSortMenuListener = context
        }
        if (context is OnFragmentStatusChangeListener) {
            this.onFragmentStatusChangeListener = context
        }
        if (context is OnCategorySortMenuListener) {
            this.onCategorySortMenuListener = context
        }
        if (context is OnDismissListenter) {
            this.onDismissListenter = context
        }
        if (context is OnHideFragmentListener) {
            this.onHideFragmentListener = context
        }

    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Reports the fragment as not shown whenever it stops, whatever its hidden state.
     */
    override fun onStop() {
        super.onStop()
        onFragmentStatusChangeListener?.showFragment(false)
    }

    /**
     * Runs on FragmentTransaction show or hide and forwards the new visibility, where true means
     * visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        onFragmentStatusChangeListener?.showFragment(!hidden)
    }

    /**
     * The isRegistered checks turn repeated register or unregister calls into no-ops.
     */
    fun registerEventBus(){
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }
    fun unregisterEventBus(){
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }
    /**
     * Creates the dialog on first use with requireContext, so the fragment must be attached. Later
     * calls reuse the dialog and skip show if it is already showing.
     */
    protected fun showProgressLoading(){
        if(progressDialog == null){
            progressDialog = MyProgressDialog(requireContext())
        }
        if(!progressDialog!!.isShowing){
            progressDialog!!.show()
        }
    }
}
