/*
 * Lets a seller switch between two profit configuration modes, 0 and 1, shown as two radio buttons
 * above a view pager whose page index equals the mode. The starting mode comes from the intent
 * extra written by setArgument, and initView wires the pager and the bold or normal button
 * styling. Button clicks reach onclick, which opens a confirmation popup. Confirming moves the
 * buttons and pager and sends the change through the view model. Cancelling, or a failed request,
 * puts the buttons back on the other mode.
 */
package com.qualador.opt.seller.quickinquiry.ui

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow

import androidx.lifecycle.Observer

import app.dialog.PopupAlert

import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.seller.R
import com.qualador.opt.seller.quickinquiry.adapter.SellConfigureFragmentAdapter
import com.qualador.opt.seller.quickinquiry.viewmodel.InquiryViewModel

import kotlinx.android.synthetic.main.activity_seller_profit_configure.*

/**
 * @description 卖家版利润配置
 */
class SellerProfitConfigureActivity : BaseActivity() {
    private val adapter by lazy {
        SellConfigureFragmentAdapter(supportFragmentManager)
    }

    private val inquiryViewModel by lazy { InquiryViewModel() }

    // A missing intent, missing extras or missing key all give 0, so the screen opens on the first
    // mode and page by default.
    private val configureType by lazy { intent?.extras?.getInt("PROFIT_CONFIGURE_STATUS") ?: 0 }

    override fun getScreenUrl(): String {
        return "SellerProfitConfigureActivity"
    }

    companion object {
        /**
         * The value becomes both the starting pager page and the checked button, so passing 1
         * opens page 1 with the second button checked.
         */
        fun setArgument(vm: Int): Bundle {
            return Bundle().apply { putInt("PROFIT_CONFIGURE_STATUS", vm) }
        }
    }

    private fun initView() {
        vp_profit_configure.adapter = adapter
        // Keeps up to two pages on each side of the current one alive, so flipping between modes
        // does not rebuild their fragments.
        vp_profit_configure.offscreenPageLimit = 2
        vp_profit_configure.currentItem = configureType
        //设置点击过渡
        rg_profit_cofigure.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rg_profit_cofigure_normal -> {
                    // setTextAppearance(int) exists only from API 23, so older devices get the
                    // same bold or normal contrast by swapping the typeface.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        rg_profit_cofigure_normal.setTextAppearance(R.style.text_style_bold)
                        rg_profit_cofigure_senoir.setTextAppearance(R.style.text_style_normal)
                    } else {
                        rg_profit_cofigure_normal.typeface = Typeface.DEFAULT_BOLD
                        rg_profit_cofigure_senoir.typeface = Typeface.DEFAULT
                    }
                }
                R.id.rg_profit_cofigure_senoir -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        rg_profit_cofigure_normal.setTextAppearance(R.style.text_style_normal)
                        rg_profit_cofigure_senoir.setTextAppearance(R.style.text_style_bold)
                    } else {
                        rg_profit_cofigure_normal.typeface = Typeface.DEFAULT
                        rg_profit_cofigure_senoir.typeface = Typeface.DEFAULT_BOLD
                    }
                }
            }
        }
        // These are set after the listener is attached, so the listener also applies the bold
        // style to the initially checked button.
        rg_profit_cofigure_normal.isChecked = configureType == 0

        rg_profit_cofigure_senoir.isChecked = configureType == 1

    }

    private fun showSwitchConfigurePop(type: Int, item: Int) {
        // type picks the message and the mode sent on confirm, while item is the page shown; both
        // callers pass the same number.
        val message  = getString(if (type == 0) R.string.alert_user_normal_configure else R.string.alert_user_senior_configure)
        val alert = PopupAlert(this).also {
            it.setMessage(message)
            it.setConfirm("确认", object : PopupAlert.PopupConfirmListener {
                override fun onClick(popup: PopupWindow?) {
                    popup?.dismiss()
                    rg_profit_cofigure_normal.isChecked = type == 0
                    rg_profit_cofigure_senoir.isChecked = type == 1
                    vp_profit_configure.currentItem = item
                    // The network switch is requested only after the user confirms, never on the
                    // raw click.
                    switchProfitConfigure(type)
                    SensorsDataTrackUtils2.trackCustomDefinedClick(popup?.contentView?.findViewById(R.id.tv_confirm)!!, arrayOf(), clickName = "确认修改回收利润配置方式")
                }
            })
            it.setConfirmColor(R.color.btn_confirm)
            it.setCancel("取消", object : PopupAlert.PopupCancelListener {
                override fun onClick(popup: PopupWindow?) {
                    popup?.dismiss()
                    // Cancelling assumes the switch started from the other mode, so cancelling a
                    // move to 0 re-checks the second button.
                    rg_profit_cofigure_normal.isChecked = type == 1
                    rg_profit_cofigure_senoir.isChecked = type == 0
                    SensorsDataTrackUtils2.trackCustomDefinedClick(popup?.contentView?.findViewById(R.id.tv_cancel)!!, arrayOf(), clickName = "取消修改回收利润配置方式")
                }

            })
        }
        alert.showAtCenter(vp_profit_configure)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seller_profit_configure)
        initView()
    }

    // Each click is tracked first, then opens the popup with mode and page both 0 for the normal
    // button and both 1 for the second.
    fun onclick(view: View) {
        when(view.id) {
            R.id.rg_profit_cofigure_normal -> {
                SensorsDataTrackUtils2.trackCustomDefinedClick(view, arrayOf(), clickName = "普通配置")
                showSwitchConfigurePop(0, 0)

            }
            R.id.rg_profit_cofigure_senoir -> {
                SensorsDataTrackUtils2.trackCustomDefinedClick(view, arrayOf(), clickName = "高级配置")
                showSwitchConfigurePop(1, 1)
            }
        }
    }

    fun switchProfitConfigure(type: Int) {
        val map = mapOf<String, Any>("type" to type)
        // The observer is tied to this activity's lifecycle, and success changes nothing because
        // the confirm handler already updated the screen.
        inquiryViewModel.switchProfitConfigure(map).observe(this, Observer {
            when(it) {
                is Result.Success -> {

                }
                is Result.Error -> {
                    // On error the buttons and pager flip back to the other mode; for a failed
                    // switch to 0, the second button is checked and page 1 shown.
                    rg_profit_cofigure_normal.isChecked = type == 1
                    rg_profit_cofigure_senoir.isChecked = type == 0
                    vp_profit_configure.currentItem = if (type == 0) 1 else 0
                }
                else -> {}
            }
        })
    }
}
