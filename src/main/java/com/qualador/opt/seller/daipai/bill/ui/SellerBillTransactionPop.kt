/*
 * Shows a full-width popup where the user picks transaction types from a tag flow layout, then
 * confirms or resets the choice. The init block builds the views before it attaches the click
 * handlers, because those handlers use the lateinit views. On confirm, the selected tag positions
 * become the models' type values, which go to the listener before the popup closes.
 */
package com.qualador.opt.seller.daipai.bill.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.seller.R
import com.qualador.opt.seller.daipai.bill.adapter.SellerTransactionTypeAdapter
import com.qualador.opt.seller.daipai.bill.model.DaiPaiTypeModel
import com.zhy.view.flowlayout.TagFlowLayout

class SellerBillTransactionPop constructor(private val context: Context, private val listener: OnBillListTransactionListener, private val mTransactionTypeList: List<DaiPaiTypeModel>) : PopupWindow() {
    private lateinit var tagTransactionCategory: TagFlowLayout
    private lateinit var tvConfirm: TextView
    private lateinit var tvReset: TextView
    /**
     * The listener gets this same list instance on every confirm. It is cleared and refilled each
     * time, so a listener that keeps it sees the latest selection.
     */
    private val mTypeList by lazy { mutableListOf<Int>() }

    private lateinit var transactionTypeAdapter: SellerTransactionTypeAdapter

    init {
        // initView must run first, because initListener reads tvConfirm and tvReset, which are set
        // only there.
        initView()
        initListener()
    }

    /**
     * Turns each selected tag position into the value of the model at that index, in the selected
     * set's iteration order. For example, selected positions 0 and 2 give the values of items 0
     * and 2. An empty selection gives an empty list.
     */
    private fun getTypeWallValue(): List<Int> {
        val ids = tagTransactionCategory.selectedList
        val idTypes = ArrayList<Int>(ids.size)
        ids.forEach {
            idTypes.add(mTransactionTypeList[it].value)
        }
        return idTypes
    }

    private fun initListener() {
        tvConfirm.setOnClickListener {
            mTypeList.clear()
            mTypeList.addAll(getTypeWallValue())
            listener.onSelectTransactionSuccess(mTypeList)
            dismiss()
        }
        tvReset.setOnClickListener {
            // Re-setting the adapter clears the current selection
            tagTransactionCategory.adapter = transactionTypeAdapter

        }
    }

    private fun initView() {
        val inflater = LayoutInflater.from(context)
        val contextView = inflater.inflate(R.layout.dialog_seller_bill_transcation, null, false)
        contentView = contextView
        //对话框外部可以点击，true点击无效   默认点击无效
        isOutsideTouchable = true
        isFocusable = true
        //设置背景颜色
        val drawable = ColorDrawable(ContextCompat.getColor(context, R.color.translucent))
        setBackgroundDrawable(drawable)
        tagTransactionCategory = contextView.findViewById(R.id.tag_transaction_category)
        tvConfirm = contextView.findViewById(R.id.tvConfirm)
        tvReset = contextView.findViewById(R.id.tvReset)
        transactionTypeAdapter = SellerTransactionTypeAdapter(mTransactionTypeList.toMutableList())
        tagTransactionCategory.adapter = transactionTypeAdapter
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    fun showPpw(view: View) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            this.showAsDropDown(view)
        } else {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val y = location[1]
            // From Android N on, the popup sits just under the anchor and stretches to the screen
            // bottom. With screen height 1920, anchor top 200 and anchor height 100, it is 1620
            // tall and placed at y 300.
            height = ScreenUtils.getScreenHeight() - view.height - y
            showAtLocation(view, Gravity.NO_GRAVITY, 0, y + view.height)
        }
    }
}
