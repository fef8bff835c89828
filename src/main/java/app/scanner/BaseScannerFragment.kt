/*
 * Base fragment for a scan screen. onCreateView inflates the subclass layout, then calls initView
 * to place and fill the tip, show or hide the input and tab controls and wire the buttons, and
 * only then calls startScanTrace. Options come from the Bundle built by createArguments and are
 * read lazily on first use. Clicks go to the abstract hooks: input calls onSwitchToInput before
 * opening the serial-number screen, and close calls onCancel before finishing the activity. The
 * flashlight button calls setTorch with the negation of the torch flag held here, and that flag is
 * also written to the saved state.
 */
package app.scanner

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.scan.DisplayUtils
import app.scan.tracker.QrCodeTracker.ScanType
import com.qualador.pjt.sensors.SensorsDataTrackUtils
import com.raldabex.qrcodescanner.InputSerialNoActivity
import com.raldabex.qrcodescanner.QRCodeTab
import com.raldabex.qrcodescanner.R

abstract class BaseScannerFragment : Fragment(){

    companion object {
        /**
         * Null flags or a null type are left out, so the getters below fall back to true, true and
         * 0. The tip is always written, and a null tip reads back as an empty string.
         */
        fun createArguments(
            canEditInput: Boolean?,
            canShowTabs: Boolean?,
            tip: String?,
            defaultSelectType: Int?,
        ): Bundle {
            return Bundle().apply {
                canEditInput?.let {
                    putBoolean("CANE_EDIT_INPUT", it)
                }
                canShowTabs?.let {
                    putBoolean("CANE_SHOW_TABS", it)
                }
                defaultSelectType?.let {
                    putInt("DEFAULT_SELECT_TYPE",it)
                }
                putString("TIPS", tip)
            }
        }
    }

    /**
     * Null until onCreateView runs; every view lookup in these classes goes through it.
     */
    var rootView: View? = null
        private set

    /**
     * Requires arguments to be set, or the first access throws; the value is read once and then
     * cached.
     */
    protected val canEditInput by lazy {
        arguments!!.getBoolean("CANE_EDIT_INPUT", true)
    }

    protected val canShowTabs by lazy {
        arguments!!.getBoolean("CANE_SHOW_TABS", true)
    }

    protected val tips by lazy {
        arguments!!.getString("TIPS") ?: ""
    }
    protected val defaultSelectType by lazy {
        arguments!!.getInt("DEFAULT_SELECT_TYPE",0)
    }

    abstract fun setTorch(on: Boolean, updateState: Boolean)
    
    /**
     * Positions tv_tip by a bottom margin computed from the screen size, then shows it. Example:
     * on a 1080x1920 screen at density 3, scanRectLength is 648 and dpToPx(48f) is 144, so
     * bottomDistance is 1280 - 960 + 324 + 144 = 788 px.
     */
    private fun updateTipMargin() {
        val screenWidth = DisplayUtils.getScreenWidth(requireActivity())
        val screenHeight = DisplayUtils.getScreenHeight(requireActivity())

        // 扫描区域的大小
        val scanRectLength = screenWidth * 6 / 10 // 水平和垂直宽度
        val scanRectHeight = scanRectLength // 垂直高度等于水平宽度
        // 计算从底部到提示文本的距离
        val bottomDistance = screenHeight * 2 / 3 - screenHeight / 2 + scanRectHeight / 2 + dpToPx(48f)

        // Requires tv_tip to exist with RelativeLayout parameters, otherwise the cast throws; the
        // params are assigned back so the new margin is applied.
        val layoutParams = rootView?.findViewById<TextView>(R.id.tv_tip)?.layoutParams as RelativeLayout.LayoutParams
        layoutParams.bottomMargin = bottomDistance
        rootView?.findViewById<TextView>(R.id.tv_tip)?.layoutParams = layoutParams

        rootView?.findViewById<TextView>(R.id.tv_tip)?.visibility = View.VISIBLE
    }
    /**
     * Picks the typed-input prompt for the current default scan type (0, 1 or 2); any other type
     * yields an empty string.
     */
    private fun getPromptText():String{
        val result = when(ScanType.getDefaultScanType()){
            0->{
                getString(R.string.please_input_the_product_bar_code)
            }
            1->{
                getString(R.string.please_input_the_express_bar_code)
            }
            2->{
                getString(R.string.please_input_the_product_bar_code_sell)
            }
            else->{
                ""
            }
        }
        return result
    }
    /**
     * onSwitchToInput runs first so the subclass can close its scan trace. The result returns to
     * the host activity with request code 0, because the activity starts the screen.
     */
    private fun onInputSerialClick(view: View) {
        onSwitchToInput()
        val intent = Intent(requireActivity(), InputSerialNoActivity::class.java)
        intent.putExtra("EDIT_TIPS", getPromptText())
        requireActivity().startActivityForResult(intent, 0)
    }

    /**
     * Passes the inverse of the recorded flag with updateState true, so the subclass both switches
     * the torch and records the new state.
     */
    private fun onFlashlightClick(view: View) {
        setTorch(!torchOn, true)
    }

    /**
     * onCancel runs before finish so the cancellation is reported while the fragment is still
     * attached.
     */
    private fun onCloseClick(view: View) {
        onCancel()
        requireActivity().finish()
    }

    private var torchOn: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(layoutId, container, false)
        initView()
        startScanTrace()
        return rootView
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_torch_on", torchOn)
    }

    /**
     * Records the flag only; the torch itself is switched by setTorch.
     */
    fun setTorchOn(on: Boolean) {
        this.torchOn = on
    }

    fun isTorchOn() = torchOn

    /**
     * Sets the scanning prompt, unlike getPromptText's typed-input prompt, for the current default
     * scan type; does nothing before the view is inflated.
     */
    fun updateTipText() {
        val tipView = rootView?.findViewById<TextView>(R.id.tv_tip)
        if (tipView != null) {
            tipView.text = when (ScanType.getDefaultScanType()) {
                0 -> {
                    getString(R.string.please_scan_the_product_bar_code)
                }
                1 -> {
                    getString(R.string.please_scan_the_express_bar_code)
                }
                2 -> {
                    getString(R.string.please_scan_the_product_bar_code_sell)
                }
                else -> ""
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    abstract val layoutId: Int

    abstract fun startScanTrace()

    /**
     * Runs from onCreateView after rootView is set, so these lookups find the inflated views. An
     * override that skips super loses the tip placement and the button wiring.
     */
    protected open fun initView() {
        updateTipMargin()
        if (canEditInput) {
            rootView?.findViewById<View>(R.id.tv_input_no)?.visibility = View.VISIBLE
        } else {
            rootView?.findViewById<View>(R.id.tv_input_no)?.visibility = View.GONE
        }
        if (canShowTabs) {
            rootView?.findViewById<View>(R.id.qrcode_tab)?.visibility = View.VISIBLE
        } else {
            rootView?.findViewById<View>(R.id.qrcode_tab)?.visibility = View.GONE
        }
        rootView?.findViewById<QRCodeTab>(R.id.qrcode_tab)?.setChecked(defaultSelectType)
        // A non-empty tip argument replaces the layout's tip text; an empty one leaves it as it
        // is.
        if (!tips.isNullOrEmpty()) {
            rootView?.findViewById<TextView>(R.id.tv_tip)?.text = tips
        }

        rootView?.findViewById<View>(R.id.tv_input_no)?.setOnClickListener {
            onInputSerialClick(it)
        }

        rootView?.findViewById<View>(R.id.tv_flashlight)?.setOnClickListener {
            onFlashlightClick(it)
        }

        rootView?.findViewById<View>(R.id.iv_close)?.setOnClickListener {
            onCloseClick(it)
        }
    }

    abstract fun onCancel()

    abstract fun onSwitchToInput()

    protected fun trackClick(view: View, clickName: String) {
        SensorsDataTrackUtils.trackCustomDefinedClick(view, clickName = clickName)
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel; for example, 4dp at density 2.625
     * gives 10.5 + 0.5, which becomes 11.
     */
    fun dpToPx(dpValue: Float): Int {
        val scale = resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt() // 添加0.5f以确保四舍五入
    }


    /** Sets the start/end/top/bottom icons of [textView] (0 = none) tinted with [tintColor]. */
    fun setDrawableIcons(textView: TextView, startRes: Int, endRes: Int, topRes: Int, bottomRes: Int, tintColor: Int) {
        // Passing -1 keeps the current drawable padding; the tint is then applied to every
        // compound drawable of the view.
        textView.drawableIconRes(startRes, endRes, topRes, bottomRes, -1)
        androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(textView, android.content.res.ColorStateList.valueOf(tintColor))
    }

    /**
     * A resource id of 0 means no drawable on that side. A negative padding leaves the current
     * padding unchanged; the default is 4dp converted by dpToPx when the call is made.
     */
    fun TextView.drawableIconRes(textViewStartIconResId: Int = 0, textViewEndIconResId: Int = 0, textViewTopIconResId: Int = 0, textViewButtonIconResId: Int = 0, drawablePadding: Int = dpToPx(4f)) {

        val startDrawable = if(textViewStartIconResId!=0) ContextCompat.getDrawable(context, textViewStartIconResId) else null
        val endDrawable = if(textViewEndIconResId!=0) ContextCompat.getDrawable(context, textViewEndIconResId) else null
        val topDrawable = if(textViewTopIconResId!=0) ContextCompat.getDrawable(context, textViewTopIconResId) else null
        val buttonDrawable = if(textViewButtonIconResId!=0) ContextCompat.getDrawable(context, textViewButtonIconResId) else null
        // The argument order is left, top, right, bottom, so the start drawable goes on the left
        // and the end drawable comes third.
        setCompoundDrawablesWithIntrinsicBounds(startDrawable, topDrawable, endDrawable, buttonDrawable)
        if (drawablePadding >= 0) {
            compoundDrawablePadding = drawablePadding
        }
    }
}
