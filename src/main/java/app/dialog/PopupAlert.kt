/*
 * Shows a title, a content area and up to two buttons inside a full-screen PopupWindow that is
 * built once in the constructor and reused on every show. Chained setters store the title and
 * listeners or replace the content. showAtLocation and showAtCenter each apply that stored state,
 * then display the window. Button clicks pass the PopupWindow to the stored listener, and closing
 * it is left to the listener, dismiss() or the window's own touch handling.
 */
package app.dialog

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.rensalia.lib_alertdialog.R

class PopupAlert (mContext: Context) {
    private val context: Context = mContext
    private var title: String? = null
    private var titleSize: Float? = null
    private var titleView: android.widget.TextView? = null
    private var contentLayout: com.rensalia.lib_alertdialog.OptFrameLayout? = null
    private var confirmListener: PopupConfirmListener? = null
    private var cancelListener: PopupCancelListener? = null
    private var confirmView: android.widget.TextView? = null
    private var cancelView: android.widget.TextView? = null
    private var dividerView: android.view.View? = null
    private var rootLayout: RelativeLayout? = null
    private var popupWindow: PopupWindow? = null
    init {
        // The view is inflated with no parent, so the root's layout params are not applied; the
        // PopupWindow below sets the size instead.
        val  root = LayoutInflater.from(mContext).inflate(R.layout.lib_alert_popup_window,null,false)
        titleView = root.findViewById(R.id.tv_title)
        contentLayout = root.findViewById(R.id.fl_content)
        confirmView = root.findViewById(R.id.tv_confirm)
        cancelView = root.findViewById(R.id.tv_cancel)
        dividerView = root.findViewById(R.id.line)
        rootLayout = root.findViewById(R.id.root)
        // The window fills the parent area in both directions and is focusable, so while it shows
        // it takes key events and touches away from the activity beneath.
        popupWindow = PopupWindow(root,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true)
        popupWindow?.isOutsideTouchable = true
        // With clipping off, the window may extend past the screen bounds, such as into system bar
        // areas.
        popupWindow?.isClippingEnabled = false
    }
    /**
     * Like setContent, this removes earlier content, so the last call wins. The listener gets the
     * attached message TextView for styling.
     */
    fun setMessage(message: CharSequence, listener: ((android.widget.TextView)->Unit)? = null): PopupAlert {
        val root: View = LayoutInflater.from(context).inflate(R.layout.alert_message, contentLayout,false)
        root.findViewById<android.widget.TextView>(R.id.tv_message).text = message
        contentLayout?.removeAllViews()
        contentLayout?.addView(root)
        listener?.invoke(root.findViewById(R.id.tv_message))
        return this
    }

    /**
     * Header and footer are hidden when their text is null or empty, so topMsg = null gives a GONE
     * header. The main message is fixed at 16sp, because setting textSize uses sp. The listener
     * gets the whole inflated row so it can reach all three TextViews.
     */
    fun setMultiMessage(mainMsg: CharSequence, topMsg: CharSequence? = null, bottomMsg: CharSequence? = null, listener: ((View)->Unit)? = null): PopupAlert {
        val root: View = LayoutInflater.from(context).inflate(R.layout.alert_mult_message, contentLayout,false)
        root.findViewById<TextView>(R.id.tv_header).text = topMsg
        root.findViewById<TextView>(R.id.tv_header).visibility = if (topMsg.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        root.findViewById<TextView>(R.id.tv_message).text = mainMsg
        root.findViewById<TextView>(R.id.tv_message).textSize = 16f
        root.findViewById<TextView>(R.id.tv_footer).text = bottomMsg
        root.findViewById<TextView>(R.id.tv_footer).visibility = if (bottomMsg.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        contentLayout?.removeAllViews()
        contentLayout?.addView(root)
        listener?.invoke(root)
        return this
    }

    companion object Factory {
        fun create(context: Context): PopupAlert {
            return PopupAlert(context)
        }
    }

    fun setCancel(cancel: String, clickListener: PopupCancelListener): PopupAlert {
        this.cancelListener = clickListener
        cancelView?.text = cancel
        return this
    }

    /**
     * showAtLocation and showAtCenter recompute this from cancelListener, so the call lasts only
     * when made after showing.
     */
    fun setCancelVisible(visible: Boolean) {
        cancelView?.visibility = if (visible) {
            android.view.View.VISIBLE
        } else {
            android.view.View.GONE
        }
    }

    fun setConfirm(confirm: String, clickListener: PopupConfirmListener): PopupAlert {
        this.confirmListener = clickListener
        confirmView?.text = confirm
        return this
    }

    /**
     * titleSize is in sp, so 20f gives 20sp text, and null keeps the layout's size.
     */
    fun setTitle(title: String, titleSize:Float? = null): PopupAlert {
        this.title = title
        this.titleSize = titleSize
        return this
    }

    fun setContent(view: View): PopupAlert {
        contentLayout?.removeAllViews()
        contentLayout?.addView(view)
        return this
    }

    /**
     * gravity is passed to PopupWindow.showAtLocation with zero x and y offsets, and parent only
     * supplies the window token. The setup before it matches showAtCenter, so a change here needs
     * the same change there.
     */
    fun showAtLocation(parent: View, gravity: Int) {
        if (title == null) {
            titleView?.visibility = android.view.View.GONE
        } else {
            titleView?.visibility = android.view.View.VISIBLE
            titleView?.text = title
            if (titleSize != null) {
                titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize!!)
            }
        }

        // The callback gets the popup window so it can dismiss it; a click alone does not close
        // the window.
        cancelView?.setOnClickListener {
            cancelListener?.onClick(popupWindow)
        }

        confirmView?.setOnClickListener{
            confirmListener?.onClick(popupWindow)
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

        // For example, with both setConfirm and setCancel called, both buttons and the divider
        // show. With only setCancel, the divider and confirm button are GONE.
        dividerView?.visibility = if (confirmListener != null && cancelListener != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        popupWindow?.showAtLocation(parent, gravity, 0, 0)
    }

    /**
     * This behaves like showAtLocation(parent, Gravity.CENTER).
     */
    fun showAtCenter(parent: View) {
        if (title == null) {
            titleView?.visibility = android.view.View.GONE
        } else {
            titleView?.visibility = android.view.View.VISIBLE
            titleView?.text = title
            if (titleSize != null) {
                titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize!!)
            }
        }

        cancelView?.setOnClickListener {
            cancelListener?.onClick(popupWindow)
        }

        confirmView?.setOnClickListener {
            confirmListener?.onClick(popupWindow)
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

        dividerView?.visibility = if (confirmListener != null && cancelListener != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        popupWindow?.showAtLocation(parent, Gravity.CENTER, 0, 0)
    }

    /**
     * widget Dismiss
     */

    fun dismiss() {
        // PopupWindow.dismiss also runs any listener given to setOnDismissListener.
        popupWindow?.dismiss()
    }

    /**
     * color is a color resource id resolved through the context, not a raw ARGB value.
     */
    fun setCancelColor(color: Int): PopupAlert {
        cancelView?.setTextColor(ContextCompat.getColor(context, color))
        return this
    }

    fun interface PopupCancelListener{
        fun onClick(popupWindow: PopupWindow?)
    }
    fun interface PopupConfirmListener{
        fun onClick(popupWindow: PopupWindow?)
    }

    /**
     * The listener is attached to the one window built in the constructor, so it stays in force
     * across later shows and dismissals.
     */
    fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener) {
        popupWindow?.setOnDismissListener(onDismissListener)
    }

    fun setConfirmColor(color: Int): PopupAlert {
        confirmView?.setTextColor(ContextCompat.getColor(context, color))
        return this
    }
}
