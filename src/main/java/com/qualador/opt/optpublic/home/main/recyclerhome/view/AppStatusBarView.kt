/*
 * A FrameLayout that inflates a layout holding a fake_status_bar view and styles that view from
 * XML attributes. At construction, initTypedArray reads the ViewStatusBar attributes and applies
 * them in order: the transparent or primary background, an optional color resource, an optional
 * height matching the system status bar, and a visibility. The public setters later change the
 * same view.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.qualador.framelibrary.utils.StatusBarUtil
import com.qualador.opt.optpublic.R

class AppStatusBarView : FrameLayout {
    /**
     * Initialized before either constructor body runs, so initTypedArray can already find
     * fake_status_bar inside it.
     */
    private val view: View = LayoutInflater.from(context).inflate(R.layout.common_view_status_bar,this)
    private var statusBarVisibility : StatusBarVisibility = StatusBarVisibility.VISIBLE
    private var statusBarTransparent: Boolean = false
    /**
     * Holds a color resource id, not a color value; 0 means none was given and leaves the
     * background unchanged.
     */
    private var statusBarBackgroundColor: Int = 0
    private var statusBarHeightDynamicSet: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initTypedArray(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initTypedArray(attrs, defStyle)
    }

    @SuppressLint("CustomViewStyleable", "Recycle")
    private fun initTypedArray(attrs: AttributeSet?, defStyle: Int) {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewStatusBar, defStyle, 0)
        statusBarTransparent  = typedArray.getBoolean(R.styleable.ViewStatusBar_viewStatusBarTransparent, false)
        // Applied before the color attribute, so a non-zero viewStatusBarBackgroundColor overrides
        // this transparent or colorPrimary background.
        setStatusBarTransparent(statusBarTransparent)

        statusBarBackgroundColor  = typedArray.getResourceId(R.styleable.ViewStatusBar_viewStatusBarBackgroundColor, 0)
        setStatusBarBackgroundColor(statusBarBackgroundColor)

        statusBarHeightDynamicSet  = typedArray.getBoolean(R.styleable.ViewStatusBar_viewStatusBarHeightDynamicSet, false)
        if(statusBarHeightDynamicSet){
            setStateBarHeight()
        }

        // getType maps attribute values, so 1 gives INVISIBLE and any value other than 1 or 2,
        // such as 5, gives VISIBLE.
        statusBarVisibility = StatusBarVisibility.getType(typedArray.getInt(R.styleable.ViewStatusBar_viewStatusBarVisibility,StatusBarVisibility.VISIBLE.value))
        typedArray.recycle()
        when(statusBarVisibility){
            StatusBarVisibility.VISIBLE -> setStateBarVisibility(View.VISIBLE)
            StatusBarVisibility.INVISIBLE -> setStateBarVisibility(View.INVISIBLE)
            StatusBarVisibility.GONE -> setStateBarVisibility(View.GONE)
            else -> {
            }
        }
    }

    // Sizes the fake status bar to the system status bar height
    fun setStateBarHeight(){
        val statusBarHeight: View = view.findViewById(R.id.fake_status_bar)
        // Requires fake_status_bar's parent in the inflated layout to be a ConstraintLayout; any
        // other parent makes this cast throw.
        val params: ConstraintLayout.LayoutParams = statusBarHeight.layoutParams as ConstraintLayout.LayoutParams
        val statusBarSize = StatusBarUtil.getStatusBarHeight(context);
        params.height = statusBarSize
        statusBarHeight.layoutParams = params

        val height  = view.findViewById<View>(R.id.fake_status_bar).minimumHeight

    }

    fun setStateBarVisibility(visibility: Int){
        view.findViewById<View>(R.id.fake_status_bar).visibility = visibility
    }

    fun setStatusBarBackgroundColor(colorRes : Int){
        if(colorRes != 0){
            view.findViewById<View>(R.id.fake_status_bar).setBackgroundResource(colorRes)
        }
    }
    fun setStatusBarTransparent(it : Boolean){
        // Replaces any background set earlier, including one from setStatusBarBackgroundColor.
        if(it){
            view.findViewById<View>(R.id.fake_status_bar).setBackgroundResource(R.color.transparent)
        }else{
            view.findViewById<View>(R.id.fake_status_bar).setBackgroundResource(R.color.colorPrimary)
        }
    }

    private enum class StatusBarVisibility(var value: Int) {
        VISIBLE(0), INVISIBLE(1), GONE(2);
        companion object {
            fun getType(value: Int): StatusBarVisibility {
                return when (value) {
                    1 -> INVISIBLE
                    2 -> GONE
                    else -> VISIBLE
                }
            }
        }
    }
}
