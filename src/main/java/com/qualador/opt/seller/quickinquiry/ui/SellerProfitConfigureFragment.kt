/*
 * Loads the quote profit configuration rows for the type passed in the arguments, shows them in a
 * RecyclerView, lets the user edit them with a custom on-screen keyboard, and saves the whole
 * list. onResume fetches the rows through InquiryViewModel into configureList, which the adapter
 * holds by reference. When a row's field is tapped, the adapter calls onEditTextInput, which shows
 * the keyboard, enlarges the list's bottom margin if the field would be covered, and attaches
 * KeyboardTools. Hiding or confirming the keyboard restores the margin and runs
 * checkUserInputIfLegal. The save button posts the list and finishes the activity on success.
 */
package com.qualador.opt.seller.quickinquiry.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.home.buyerhome.productdetail.KeyboardTools
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.seller.R
import com.qualador.opt.seller.quickinquiry.adapter.SellConfigureListAdapter
import com.qualador.opt.seller.quickinquiry.data.QuoteProfitConfigurSet
import com.qualador.opt.seller.quickinquiry.data.QuoteProfitConfigureItem
import com.qualador.opt.seller.quickinquiry.viewmodel.InquiryViewModel
import com.qualador.pjt.resource.extension.dip2px
import kotlinx.android.synthetic.main.fragment_seller_profit_configure.*

class SellerProfitConfigureFragment : BaseFragment() {

    // The field the custom keyboard is typing into; set in onEditTextInput and cleared in
    // onDestroyView.
    var currentEditText: EditText? = null
    var keyboardView: View? = null
    // Stays true while the keyboard is open so the bottom margin is enlarged only once; reset when
    // the keyboard is hidden.
    var isSetRvMargin = false
    // A negative value means the focused field would sit under the keyboard.
    private var scrollOffset = 0

    // Throws if the fragment was not built with newInstance, because the arguments bundle is
    // dereferenced with !!.
    private val profitConfigureType by lazy {
        arguments!!.getInt("PROFIT_CONFIGURE_STATUS")
    }

    private val inquiryViewModel by lazy {
        InquiryViewModel()
    }

    private var configureAdapter: SellConfigureListAdapter? = null
    // Shared with the adapter by reference, so it is changed in place and then followed by notify
    // calls.
    private val configureList = mutableListOf<QuoteProfitConfigureItem>()

    private var keyboardTools: KeyboardTools? = null

    companion object {
        fun newInstance(profitConfigureStatus: Int): SellerProfitConfigureFragment {
            val fragment = SellerProfitConfigureFragment()
            val bundle = Bundle()
            bundle.putInt("PROFIT_CONFIGURE_STATUS", profitConfigureStatus)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_seller_profit_configure, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentEditText = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen reloads the rows and adds another
        // observer.
        getProfitConfigure()
    }

    private fun getProfitConfigure() {
        val data = inquiryViewModel.getQuoteProfitConfigure(profitConfigureType)
        data.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Success -> {
                    // An empty result leaves the old rows in place, and visible() is called on the
                    // save button only here.
                    if (it.data.data!!.isNotEmpty()) {
                        profit_configure_save.visible()
                        configureList.clear()
                        configureList.addAll(it.data.data!!)

                        configureAdapter?.notifyDataSetChanged()
                    }
                }
                is Result.Error -> handleError(it)
                else -> {}
            }
        })
    }

    fun initView() {
        // The keyboard stays hidden until a field is tapped.
        keyboardView = view?.findViewById<View>(R.id.ll_keyboard)
        val confirmText = keyboardView?.findViewById(R.id.rl_confirm) as View?
        val downView = (keyboardView?.findViewById(R.id.ll_keyboard_down) as LinearLayout?)
        confirmText?.setBackgroundColor(resources.getColor(R.color.color_ff5e40))
        downView?.isClickable = true
        downView?.setOnClickListener {
            currentEditText?.clearFocus()
            keyboardView?.gone()
            isSetRvMargin = false
            // Puts back the default 12dp bottom margin that onEditTextInput may have enlarged.
            setRvBottomMargin(dip2px(12F, requireContext()))
            checkUserInputIfLegal()
        }
        keyboardView?.gone()

        keyboardTools = KeyboardTools()

        rv_profit_content.layoutManager = LinearLayoutManager(requireContext())
        configureAdapter =
            SellConfigureListAdapter(configureList) { editText: EditText,
                                                      isInputTipsTypeInt: Boolean,
                                                      inputLength: Int,
                                                      keyBoardType: String,
                                                      textChangeListener: TextInputListener ->

                onEditTextInput(
                    currentEditText = editText,
                    isInputTipsTypeInt = isInputTipsTypeInt,
                    intputLength = inputLength,
                    keyBoardType = keyBoardType,
                    listener = textChangeListener
                )
            }
        rv_profit_content.adapter = configureAdapter

        profit_configure_save.setOnClickListener {
            SensorsDataTrackUtils2.trackCustomDefinedClick(it, arrayOf(), clickName = "保存")
            currentEditText?.clearFocus()
            updateProfitConfigure()
        }
    }

    // Where a row's profitHigh is below its profitLow, the row is replaced by a copy whose
    // profitLow equals profitHigh, with every other field copied unchanged. For example, high 5
    // and low 8 become high 5 and low 5.
    fun checkUserInputIfLegal() {
        for (i in configureList.indices) {
            val item = configureList[i]
            if (item.profitHigh < item.profitLow) {
                configureList[i] = QuoteProfitConfigureItem(
                    id = item.id,
                    merchantId = item.merchantId,
                    active = item.active,
                    pointHigh = item.pointHigh,
                    pointLow = item.pointLow,
                    profitHigh = item.profitHigh,
                    profitLow = item.profitHigh,
                    rate = item.rate,
                    type = item.type
                )
            }
        }
        configureAdapter?.notifyDataSetChanged()
    }

    fun setRvBottomMargin(margin: Int) {
        // The cast assumes the RecyclerView's parent is a RelativeLayout. Assigning layoutParams
        // back makes the new margin take effect.
        val layoutParams = rv_profit_content.layoutParams as RelativeLayout.LayoutParams
        layoutParams.bottomMargin = margin
        rv_profit_content.layoutParams = layoutParams
    }

    private fun onEditTextInput(
        currentEditText: EditText,
        isInputTipsTypeInt: Boolean,
        intputLength: Int,
        keyBoardType: String,
        listener: TextInputListener
    ) {
        this.currentEditText = currentEditText
        keyboardView?.visible()
        keyboardView?.requestLayout()
        // measure(0, 0) uses unspecified specs, so measuredHeight is set even though the keyboard
        // has only just become visible.
        keyboardView?.measure(0, 0)
        val keyboardLocation = IntArray(2)
        keyboardView?.getLocationOnScreen(keyboardLocation)
        currentEditText?.measure(0, 0)
        val currentLocation = IntArray(2)
        currentEditText.getLocationOnScreen(currentLocation)
        // For example, a keyboard y of 1600, a keyboard height of 600, a field y of 1200 and 15dp
        // = 45px give 1600 − 600 − 1245 = −245, so the field needs room.
        scrollOffset = (keyboardLocation[1] -
                keyboardView?.measuredHeight!! -
                (currentLocation[1] + dip2px(15F, requireContext())))
        // Only the first field tapped while the keyboard is open adjusts the margin.
        if (scrollOffset < 0 && !isSetRvMargin) {
            //不够就设置父布局的Margin
            val bottomMargin = keyboardView?.measuredHeight!! - scrollOffset
            val height = ll_bottom_save?.measuredHeight
            setRvBottomMargin(bottomMargin - height!!)
            isSetRvMargin = true
        }


        // Binds the keyboard to this field with the adapter-supplied numeric flag and length
        // limit.
        keyboardTools?.attach(
            view = keyboardView!!,
            editText = currentEditText,
            isNumber = isInputTipsTypeInt,
            limit = intputLength,
            showDot = true //是否支持小数点
        )
        // A new listener is set each time a field is tapped, and it captures that field and its
        // TextInputListener.
        keyboardTools?.setOnKeyBoardClickListener(object : KeyboardTools.OnKeyBoardClickListener {
            override fun onConfirm() {
                // Empty input shows a toast and keeps the keyboard open, but the high/low clamp
                // still runs either way.
                if (currentEditText?.text.toString().isEmpty()) {
                    ToastUtils.showToast("输入不能为空")
                } else {
                    keyboardView?.gone()
                    isSetRvMargin = false
                    setRvBottomMargin(dip2px(12F, requireContext()))
                    this@SellerProfitConfigureFragment.currentEditText?.clearFocus()
                }
                checkUserInputIfLegal()
            }

            override fun onDataChange(data: String) {
                // Blank input is written as "0", so neither the field nor the adapter's row
                // receives a blank value.
                if (data.isBlank()) {
                    currentEditText.setText("0")
                    listener.textInput("0")
                } else {
                    currentEditText.setText(data)
                    listener.textInput(data)
                }
            }
        })
    }

    // Implemented on the adapter's side; it receives each value that the custom keyboard writes
    // into a field.
    interface TextInputListener {
        fun textInput(txt: String)
    }

    private fun updateProfitConfigure() {
        // Sends the whole configureList. On success the host activity is closed; on failure only a
        // toast is shown.
        val data = inquiryViewModel.updateQuoteProfitConfigure(QuoteProfitConfigurSet(configureList))
        data.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Success -> {
                    ToastUtils.showToast("保存成功")
                    requireActivity().finish()
                }
                is Result.Error -> ToastUtils.showToast("保存失败")
                else -> {}
            }
        })
    }
}
