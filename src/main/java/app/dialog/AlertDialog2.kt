/*
 * Builds a centered, full-width dialog with a title, a content area and up to two buttons from one
 * inflated layout. The constructor inflates and finds the views. Chained setters store the title
 * and listeners or replace the content. show() then applies the stored title, button visibility
 * and divider before displaying. Clicks pass the dialog to the stored listener, and
 * setCancelable(false) stops the back key and outside touches from dismissing it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.rensalia.lib_alertdialog.R

class AlertDialog2(context: Context) : Dialog(context, R.style.Base_Theme_AppCompat_Dialog) {
    private var title: String? = null
    private var titleSize: Float? = null
    private var titleView: android.widget.TextView? = null
    private var contentLayout: com.rensalia.lib_alertdialog.OptFrameLayout? = null
    private var confirmListener: ConfirmListener? = null
    private var cancelListener: CancelListener? = null
    private var confirmView: android.widget.TextView? = null
    private var cancelView: android.widget.TextView? = null
    private var dividerView: android.view.View? = null

    /**
     * This runs after the null initializers above, so the views found in initView keep their
     * values; placed above the property declarations, those initializers would reset them to null.
     */
    init {
        initView()
    }

    private fun initView(){
        val root = LayoutInflater.from(context).inflate(R.layout.lib_alert_dialog, null)
        // The window takes feature requests only until its content is first set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(root)
        val lp = window!!.attributes
        // The transparent background lets the layout draw its own shape. The zero decor padding
        // and MATCH_PARENT width make the dialog span the full screen width, and the size and
        // gravity on lp apply only once lp is assigned back to window.attributes.
        window!!.setBackgroundDrawable(ColorDrawable(Color.argb(0, 0, 0, 0)))
        lp.gravity = Gravity.CENTER
        window!!.decorView.setPadding(0, 0, 0, 0)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        // The window draws a status bar color only while this flag is set.
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window!!.statusBarColor = Color.WHITE
        setCancelable(false)

        titleView = root.findViewById(R.id.tv_title)
        contentLayout = root.findViewById(R.id.fl_content)
        confirmView = root.findViewById(R.id.tv_confirm)
        cancelView = root.findViewById(R.id.tv_cancel)
        dividerView = root.findViewById(R.id.line)
    }

    override fun addContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.addContentView(view, params)
    }

    /**
     * Inflating with contentLayout as parent but not attaching gives the message row that
     * container's layout params. Earlier content is then removed, so the last setMessage or
     * setContent call wins. The listener gets the message TextView after it is attached, so it can
     * restyle it.
     */
    fun setMessage(message: CharSequence, listener: ((android.widget.TextView)->Unit)? = null): AlertDialog2 {
        val root: View = LayoutInflater.from(context).inflate(R.layout.alert_message, contentLayout,false)
        root.findViewById<android.widget.TextView>(R.id.tv_message).text = message
        contentLayout?.removeAllViews()
        contentLayout?.addView(root)
        listener?.invoke(root.findViewById(R.id.tv_message))
        return this
    }

    fun setCancel(cancel: String, clickListener: CancelListener): AlertDialog2 {
        this.cancelListener = clickListener
        cancelView?.text = cancel
        return this
    }

    /**
     * show() recomputes the cancel button's visibility from cancelListener, so this call only
     * lasts when made after show().
     */
    fun setCancelVisible(visible: Boolean) {
        cancelView?.visibility = if (visible) {
            android.view.View.VISIBLE
        } else {
            android.view.View.GONE
        }
    }

    fun setConfirm(confirm: String, clickListener: ConfirmListener): AlertDialog2 {
        this.confirmListener = clickListener
        confirmView?.text = confirm
        return this
    }

    /**
     * titleSize is in sp, so 18f gives 18sp text, and null keeps the layout's size. Once set, the
     * title cannot be cleared back to null.
     */
    fun setTitle(title: String, titleSize:Float? = null): AlertDialog2 {
        this.title = title
        this.titleSize = titleSize
        return this
    }

    fun setContent(view: View): AlertDialog2 {
        contentLayout?.removeAllViews()
        contentLayout?.addView(view)
        return this
    }

    override fun show() {
        if (title == null) {
            titleView?.visibility = android.view.View.GONE
        } else {
            titleView?.visibility = android.view.View.VISIBLE
            titleView?.text = title
            if (titleSize != null) {
                titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize!!)
            }
        }

        // Listeners are read again on each click, so calling setConfirm or setCancel after show()
        // changes which callback runs, though not the buttons' visibility.
        cancelView?.setOnClickListener {
            cancelListener?.onClick(this)
        }

        confirmView?.setOnClickListener{
            confirmListener?.onClick(this)
        }

        cancelView?.visibility = if (cancelListener == null) {
            View.GONE
        } else {
            View.VISIBLE
        }

        confirmView?.visibility = if (confirmListener == null) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // For example, with only setConfirm called, the cancel button and the divider are GONE and
        // the confirm button stands alone.
        dividerView?.visibility = if (confirmListener != null && cancelListener != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        super.show()
    }
    fun interface ConfirmListener{
        fun onClick(alertDialog: AlertDialog2)
    }
    fun interface CancelListener{
        fun onClick(alertDialog: AlertDialog2)
    }

    /**
     * color is a color resource id resolved through the context, not a raw ARGB value.
     */
    fun setConfirmColor(color: Int): AlertDialog2 {
        confirmView?.setTextColor(ContextCompat.getColor(context, color))
        return this
    }
    fun setCancelColor(color: Int): AlertDialog2 {
        cancelView?.setTextColor(ContextCompat.getColor(context, color))
        return this
    }

    fun showDialog() {
        show()
    }
}
