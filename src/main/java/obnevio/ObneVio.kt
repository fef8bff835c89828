/*
 * Shows a bottom alert sheet inside a full-screen PopupWindow. The constructor inflates the layout
 * once, looks up its views and hides the alert. The title, subtitle and compact flag are only
 * stored until show applies them. Message, content, title background and divider setters change
 * the views at once. show opens a new window and posts a step that caps the content height and
 * then slides the sheet in. dismiss slides the sheet out and, 300ms later, closes the window,
 * calls the listener and clears shown.
 */
package obnevio

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.rensalia.lib_bottom_alert.MaxLayout
import com.rensalia.lib_bottom_alert.R
import util.ScreenUtils

/**
 * The inflated view tree lives as long as the instance, while show creates a new PopupWindow on
 * every call.
 */
class ObneVio(mContext: Context) {

    /**
     * Uses the system display metrics rather than mContext's, so at density 2.75, 100dp gives
     * 275f, and callers truncate the result with toInt.
     */
    fun dpToPx(dp: Float): Float {

        return TypedValue.applyDimension(

            TypedValue.COMPLEX_UNIT_DIP,

            dp,

            Resources.getSystem().displayMetrics

        )

    }


   /**
    * Can be called before any show, because every view and window access here is null-safe.
    */
   fun dismiss() {

        val translateAnimation = TranslateAnimation(

            TranslateAnimation.RELATIVE_TO_SELF, 0f,

            TranslateAnimation.RELATIVE_TO_SELF, 0f,

            TranslateAnimation.RELATIVE_TO_SELF, 0f,

            TranslateAnimation.RELATIVE_TO_SELF, 1f

        )

        // Matches the 300ms delay below, so the window closes just as the slide-out ends.
        translateAnimation.duration = 300

        rootLayout?.startAnimation(translateAnimation)

        rootLayout?.postDelayed(

            {

                alertLayout?.visibility = View.GONE

                popupWindow?.dismiss()

                // The listener is kept after dismiss, so it fires again on every later dismiss.
                if (dismissListener != null) {

                    dismissListener!!.onDismiss()

                }

                // Stays true during the 300ms slide-out and is cleared only here.
                shown = false

            },

            300.toLong()

        )

    }



    /**
     * Inflates a fresh alert_content_layout on each call and replaces whatever contentLayout held,
     * including a view from setContentView.
     */
    fun setMessage(message: String): ObneVio {

        val inflater =


            LayoutInflater.from(context)

        // With a null root, the layout attributes of the inflated root are not turned into layout
        // params, so addView falls back to contentLayout's defaults.
        val contentView: View = inflater.inflate(R.layout.alert_content_layout, null, false)

        val tvContent = contentView.findViewById<TextView>(R.id.tv_content)

        tvContent.text = message

        contentLayout?.removeAllViews()

        contentLayout?.addView(contentView)

        return this

    }





    /**
     * Resolves the drawable through the title layout's own context.
     */
    fun setTitleBackground(drawableId: Int): ObneVio {

        titleLayout?.background = ContextCompat.getDrawable(titleLayout!!.context, drawableId)

        return this

    }

    /**
     * Replaces any earlier content, including the view from setMessage.
     */
    fun setContentView(view: View): ObneVio {

        contentLayout?.removeAllViews()

        contentLayout?.addView(view)

        return this

    }

    /**
     * Read only by show, so a setTitle after show takes effect on the next show.
     */
    private var title: String? = null

    private var subTitle: CharSequence? = null

    /**
     * Once show applies the compact margins and rules, they stay on the views, and setting this
     * back to false does not undo them.
     */
    private var compactTitle = false

    val context: Context

    private var titleView: TextView? = null

    private var contentLayout: MaxLayout? = null

    private var alertLayout: RelativeLayout? = null

    private var rootLayout: LinearLayout? = null

    private var titleLayout: RelativeLayout? = null

    private var subTitleView: TextView? = null

    private var dividerView: View? = null

    private var closeIcon: ImageView? = null

    private var popupWindow: PopupWindow? = null

    /**
     * Nothing in the class changes it, so createWindow always takes the focusable branch.
     */
    private var focusable = true

    private val rootView: View

    private var dismissListener: DismissListener? = null

    /**
     * Set true right after showAtLocation and false only in dismiss's delayed step.
     */
    var shown = false

    /**
     * MATCH_PARENT in both directions with clipping disabled lets the sheet's root cover the whole
     * screen.
     */
    private fun createWindow() {

        popupWindow = if (focusable) {

            PopupWindow(

                rootView,

                RelativeLayout.LayoutParams.MATCH_PARENT,

                RelativeLayout.LayoutParams.MATCH_PARENT,

                true

            )

        } else {

            PopupWindow(

                rootView,

                RelativeLayout.LayoutParams.MATCH_PARENT,

                RelativeLayout.LayoutParams.MATCH_PARENT

            )

        }



        popupWindow?.isOutsideTouchable = true

        popupWindow?.setClippingEnabled(false)

    }



    fun setDismissListener(listener: DismissListener) {

        this.dismissListener = listener

    }



    interface DismissListener {

        fun onDismiss()

    }







    /**
     * Slides rootLayout up from one of its own heights below into place and reveals alertLayout
     * only when the 300ms slide ends.
     */
    private fun animateIn() {

        val translateAnimation = TranslateAnimation(

            TranslateAnimation.RELATIVE_TO_SELF, 0f,

            TranslateAnimation.RELATIVE_TO_SELF, 0f,

            TranslateAnimation.RELATIVE_TO_SELF, 1f,

            TranslateAnimation.RELATIVE_TO_SELF, 0f

        )

        translateAnimation.duration = 300

        rootLayout?.visibility = View.VISIBLE

        rootLayout?.startAnimation(translateAnimation)

        rootLayout?.postDelayed(

            { alertLayout?.visibility = View.VISIBLE },

            300.toLong()

        )

    }



    /**
     * Reads title, subTitle and compactTitle at call time, so set them before calling.
     */
    fun show(view: View) {

        createWindow()

        if (compactTitle) {

            titleView?.run {

                // Assumes tv_title and iv_alert_close sit in a RelativeLayout, since the cast
                // fails otherwise. The margins are 13.5dp, so at density 2.75 that is 37.125px,
                // truncated to 37.
                layoutParams = layoutParams?.apply {

                    (this as RelativeLayout.LayoutParams).apply {

                        topMargin = dpToPx(13.5f).toInt()

                        bottomMargin = dpToPx(13.5f).toInt()

                    }

                }

            }

            // Centres the close icon vertically instead of aligning it to the title's baseline.
            closeIcon?.baselineAlignBottom = false

            closeIcon?.run {

                layoutParams = layoutParams?.apply {

                    (this as RelativeLayout.LayoutParams).apply {

                        addRule(RelativeLayout.CENTER_VERTICAL)

                        removeRule(RelativeLayout.ALIGN_BASELINE)

                    }

                }

            }

        }

        titleView?.visibility = View.VISIBLE

        titleView?.text = title

        // A null or empty subtitle hides the subtitle view entirely.
        if (subTitle != null && subTitle!!.isNotEmpty()) {

            subTitleView?.visibility = View.VISIBLE

            subTitleView?.text = subTitle

        } else {

            subTitleView?.visibility = View.GONE

        }

        // The post runs after showAtLocation below, once the window's views are attached.
        alertLayout?.post {

            // UNSPECIFIED lets each part report its natural height, unconstrained by the screen.
            titleLayout?.measure(

                View.MeasureSpec.UNSPECIFIED,

                View.MeasureSpec.UNSPECIFIED

            )

            contentLayout?.measure(

                View.MeasureSpec.UNSPECIFIED,

                View.MeasureSpec.UNSPECIFIED

            )

            val paddingPx = ScreenUtils.navigationBarHeight(context)

            // The content's bottom padding becomes the navigation bar height, so the content ends
            // above the bar.
            if (paddingPx > 0) {

                contentLayout?.setPadding(0, 0, 0, paddingPx)

            }

            // Only the title's height is subtracted, and it counts as 0 if titleLayout is null.
            val totalHeight = (titleLayout?.measuredHeight ?: 0)

            // Content may take the screen height minus 100dp and the title bar
            val maxHeight =

                (ScreenUtils.screenHeight(context) - dpToPx(100f).toInt() - totalHeight)

            // For example, a 2000px screen at density 2 (so 100dp is 200px) with a 120px title
            // gives 1680px.
            contentLayout?.setMaxHeight(maxHeight.toFloat())

            // Starts the slide only after the height cap is set, so the animation uses the final
            // size.
            animateIn()

        }

        // The passed view only supplies the window token, and the sheet's position comes from its
        // layout.
        popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)

        shown = true

    }

    init {

        this.context = mContext

        rootView = LayoutInflater.from(mContext).inflate(R.layout.bottom_alert_layout, null)

        titleView = rootView.findViewById(R.id.tv_title)

        contentLayout = rootView.findViewById(R.id.fl_content)

        alertLayout = rootView.findViewById(R.id.rl_alert)

        // Kept GONE until animateIn's slide finishes.
        alertLayout?.visibility = View.GONE

        rootLayout = rootView.findViewById(R.id.rl_root)

        titleLayout = rootView.findViewById(R.id.rl_title)

        subTitleView = rootView.findViewById(R.id.tv_sub_title)

        dividerView = rootView.findViewById(R.id.divider_below_title)

        closeIcon = rootView.findViewById(R.id.iv_alert_close)

        // Taps on the close icon or on rl_alert dismiss, while rl_root gets NoOpClickListener, so
        // taps on it do nothing.
        rootView.findViewById<ImageView>(R.id.iv_alert_close)

            .setOnClickListener { dismiss() }

        rootView.findViewById<RelativeLayout>(R.id.rl_alert)

            .setOnClickListener { dismiss() }

        rootView.findViewById<LinearLayout>(R.id.rl_root)

            .setOnClickListener(NoOpClickListener)

        rootView?.isFocusable = true

        rootView?.isFocusableInTouchMode = true

    }



    /**
     * Only stored, and show applies it.
     */
    fun setTitle(title: String): ObneVio {

        this.title = title

        return this

    }







    /**
     * Must be called before show to take effect, and it returns nothing, so it cannot be chained.
     */
    fun setCompactTitle(compactTitle: Boolean) {

        this.compactTitle = compactTitle

    }



    /**
     * Acts on the view immediately, unlike the title setters.
     */
    fun setDividerVisible(visible: Boolean) {

        dividerView?.visibility = if (visible) View.VISIBLE else View.GONE

    }

}
