/*
 * A FrameLayout showing a description and a money amount, whose property setters write straight
 * into the inflated child views. The init block inflates the layout first and then applies the XML
 * attributes through those setters, so the views exist before any setter touches them. setText and
 * setValueMoneyText write the amount view directly and leave the money property as it was.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.opt.optpublic.R
import com.qualador.pjt.resource.extension.setValueMoneyText
import kotlinx.android.synthetic.main.money_in_product_cell.view.*
import java.math.BigDecimal

class MoneyInProductCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 0 为居左显示
     * 1 为居又显示
     */
    var gravity:Int=0
    set(value) {
        // Only 0 (start) and 1 (end) change the row alignment; any other value is stored but
        // leaves the previous alignment.
        field =value
        if(gravity==0)
           money_cell_ll.gravity=Gravity.START
        else if(gravity==1)
            money_cell_ll.gravity=Gravity.END

    }
    var desc:String?=null
    set(value) {
        field=value
        money_desc_tv.text=desc
    }

    /**
     * The initializer sets the backing field without calling the setter, so nothing is written to
     * views before inflation.
     */
    var money:BigDecimal =0.toBigDecimal()
    set(value) {
        field = value
        // Shows the amount through formatMoney with a ¥ prefix.
        money_num_tv.text = "¥${money.formatMoney()}"
    }

    init {
        inflate(context,R.layout.money_in_product_cell,this)
        val a = context.obtainStyledAttributes(attrs, R.styleable.MoneyInProductCell)
        desc = a.getString(R.styleable.MoneyInProductCell_price_type)
        // Missing attributes give a null description, a zero amount and start alignment.
        money = BigDecimal(a.getFloat(R.styleable.MoneyInProductCell_money, 0f).toDouble())
        gravity = a.getInt(R.styleable.MoneyInProductCell_gravity,0)
        a.recycle()
    }

    /**
     * Overwrites the amount text only; the money property keeps its previous value.
     */
    fun setText(text:String?){
        money_num_tv.text = text
    }
    fun setValueMoneyText(moneyValue:Int? ,textSize: Float? = 14f,unit: String? = "",  color: Int? = R.color.black3, unitColor: Int = R.color.black3, unitScale: Float = 0.75f,bold: Boolean = false, defaultTextRes: Int? = R.string.no_set) {
        // Converts the Int to BigDecimal, passing null through, and delegates to the library
        // extension with a fixed last argument of 1.0.
        money_num_tv.setValueMoneyText(moneyValue?.toBigDecimal(),textSize,unit,color,unitColor,unitScale,bold,defaultTextRes,1.0F)
    }
}
