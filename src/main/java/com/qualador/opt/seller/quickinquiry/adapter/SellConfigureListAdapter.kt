/*
 * Shows a list of profit configuration items as editable rows, each with a profit rate field, a
 * low gross profit field and a high gross profit field. For senior items, a row also shows a
 * reference price range. When a field gains focus, it shows its cursor and passes itself to the
 * onEdit callback, along with a boolean, a length, a regex pattern and a listener. That listener
 * writes valid text back into the bound item, so edits change the objects in data directly rather
 * than copies.
 */
package com.qualador.opt.seller.quickinquiry.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.isNumericDecimal
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.seller.R
import com.qualador.opt.seller.quickinquiry.data.QuoteProfitConfigureItem
import com.qualador.opt.seller.quickinquiry.ui.SellerProfitConfigureFragment

/**
 * 卖家利润配置 adapter
 */
class SellConfigureListAdapter(
    var data: List<QuoteProfitConfigureItem>?,
    val onEdit: (EditText, Boolean, Int, String, SellerProfitConfigureFragment.TextInputListener) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with a null parent means the row root's layout_* attributes from XML are not
        // applied.
        return SellConfigureViewViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.profit_configure_list_item, null, false))

    }

    //显示数据
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null data list gives a null item, and every field then falls back to the null-safe
        // defaults below.
        var item = data?.get(position)
        if (holder is SellConfigureViewViewHolder) {
            // The rate is stored as a fraction. A value of 0.15 gives 150 % 10 == 0 and shows
            // "15", while 0.155 gives 155 % 10 == 5 and shows the float times 100 with its
            // decimals.
            if (((item?.rate ?: 0f) * 1000).toInt() % 10 == 0) {
                holder.profitRate.setText(((item?.rate ?: 0f) * 100).toInt().toString())
            } else {
                holder.profitRate.setText(((item?.rate ?: 0f) * 100).toString())
            }
            holder.profitLowCount.setText((item?.profitLow).toString())
            holder.profitHighCount.setText((item?.profitHigh).toString())
            // Every item that is bound is marked active, whether or not the user edits it.
            item?.active =true

            //利润比率
            holder.profitRate.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    holder.profitRate.isCursorVisible = true
                    // The rate field passes 4 and a pattern for 0–100 with at most one decimal
                    // place; the callback decides how the boolean and length are used.
                    onEdit.invoke(
                        holder.profitRate,
                        false,
                        4,
                        isOneNumeric(1),
                        object : SellerProfitConfigureFragment.TextInputListener { 
                            override fun textInput(text: String) {
                                if (text.isNotEmpty() && text.isNumericDecimal()) {
                                    // Percent text is stored back as a fraction, so "15" becomes
                                    // 0.15. Empty or non-numeric text leaves the old rate
                                    // unchanged.
                                    item?.rate = text.toFloat() / 100
                                }
                            }
                        })
                } else {
                    holder.profitRate.isCursorVisible = false
                }

            }

            // 毛利低
            holder.profitLowCount.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    holder.profitLowCount.isCursorVisible = true
                    // Both gross profit fields pass true, a length of 7 and a pattern of 1 to 7
                    // plain digits.
                    onEdit.invoke(
                        holder.profitLowCount, true, 7, isCountNumber(7),
                        object : SellerProfitConfigureFragment.TextInputListener { 
                            override fun textInput(text: String) {
                                if (text.isNotEmpty() && text.isNumericDecimal()) {
                                    // The value is parsed as an integer, so only whole-number text
                                    // from the digit pattern is stored.
                                    item?.profitLow = text.toInt()
                                }
                            }
                        })
                } else {
                    holder.profitLowCount.isCursorVisible = false
                }

            }
            //毛利高
            holder.profitHighCount.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    holder.profitHighCount.isCursorVisible = true
                    onEdit.invoke(
                        holder.profitHighCount, true, 7, isCountNumber(7),
                        object : SellerProfitConfigureFragment.TextInputListener {
                            override fun textInput(text: String) {
                                if (text.isNotEmpty() && text.isNumericDecimal()) {
                                    item?.profitHigh = text.toInt()
                                }
                            }
                        })
                } else {
                    holder.profitHighCount.isCursorVisible = false
                }

            }
            // Type values come from SellerProfitConfigureEnum. Normal rows hide the range title,
            // senior rows show it, and any other type leaves the title as it was.
            when (item?.type) {
                SellerProfitConfigureEnum.NORMAL.type -> {
                    holder.profitTitle.gone()
                }
                SellerProfitConfigureEnum.SENIOR.type -> {
                    holder.profitTitle.visible()
                    when {
                        // A non-positive bound means that side is open. For example, pointLow 0
                        // and pointHigh 500 shows only the upper limit "参考价<500元".
                        item.pointLow <= 0 -> holder.proRangeTv.text = "参考价<${item.pointHigh}元"
                        item.pointHigh <= 0 -> holder.proRangeTv.text = "${item.pointLow}元≤参考价"
                        else -> holder.proRangeTv.text = "${item.pointLow}元≤参考价<${item.pointHigh}元"
                    }
                }
            }
        }
    }

    /**
     * 数字正则
     */
    private fun isCountNumber(length: Int): String {
        // Accepts 1 to length ASCII digits and nothing else, so there is no sign, no decimal point
        // and no empty string.
        return "^[0-9]{1,$length}$"
    }

    /**
     * 价格（最多保留 digits 位小数）
     */
    private fun isOneNumeric(digits: Int): String {
        // With digits = 1, this accepts "100", "0", "7", "99.5" and "12.", and rejects "100.5",
        // "05" and "101".
        return "^(100|(([1-9]){1}[0-9]?|0{1})((\\.)([0-9]){0,$digits})?)$"
    }


    override fun getItemCount(): Int {
        // The inner return exits getItemCount directly with the size, and a null list yields 0.
        return this.data?.let {
            return it.size
        } ?: 0
    }

    /**
     * Looks up the row's range title, range label and three input fields once per inflated view.
     */
    inner class SellConfigureViewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val profitTitle: LinearLayout = itemView.findViewById(R.id.ll_profit_range_title)
        val proRangeTv: TextView = itemView.findViewById(R.id.profit_point_range)
        val profitRate: EditText = itemView.findViewById(R.id.profit_rate)
        val profitLowCount: EditText = itemView.findViewById(R.id.profit_profitLow_count)
        val profitHighCount: EditText = itemView.findViewById(R.id.profit_profitHigh_count)

    }

}
