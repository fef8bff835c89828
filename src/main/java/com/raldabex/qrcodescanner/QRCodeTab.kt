/*
 * Lays out QRCodeTabItem children in a row and keeps a single checked index, like a radio group.
 * The starting index comes from the qr_tab_checked_position attribute. After inflation each
 * child's click goes through handleItemClick to setChecked, which stores the index, updates every
 * item and then notifies onCheckChangeListener. The index is saved in SavedState and re-applied
 * through setChecked on restore, so a set listener also fires then.
 */
package com.raldabex.qrcodescanner

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class QRCodeTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Index of the checked child. It is 0 unless the attribute or a restore sets it, and
     * setChecked stores only in-range values.
     */
    private var checkedPosition = 0

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val tiArray = context.obtainStyledAttributes(attrs, R.styleable.QRCodeTab)

            checkedPosition = tiArray.getInt(R.styleable.QRCodeTab_qr_tab_checked_position, checkedPosition);

            tiArray.recycle()
        }

        orientation = LinearLayout.HORIZONTAL
    }

    init {
        initAttributes(context, attrs)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Every direct child is checked before clicks are wired. A child that is not a
        // QRCodeTabItem throws, because setChecked later casts each child to that type.
        for (i in 0 until childCount) {
            if (getChildAt(i) !is QRCodeTabItem) {
                throw IllegalStateException("请确认直接子View都是QRCodeTabItem")
            }

            val child: QRCodeTabItem = getChildAt(i) as QRCodeTabItem
            // The lambda captures this loop's i, so each item reports its own index.
            child.setOnClickListener { v ->
                handleItemClick(this@QRCodeTab, i, v)
            }
        }

        // The initial index is applied only here, because the children do not exist yet when init
        // runs.
        setChecked(checkedPosition)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val realState = state as SavedState
        super.onRestoreInstanceState(realState.getSuperState())
        checkedPosition = realState.checkedPosition
        setChecked(checkedPosition)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()!!
        val ss = SavedState(superState)
        ss.checkedPosition = checkedPosition
        return ss
    }


    var onCheckChangeListener: OnCheckChangeListener? = null

    /**
     * With three items, position 1 unchecks items 0 and 2, checks item 1 and passes 1 to the
     * listener. Position 3 or -1 returns early with no change and no callback. Selecting the
     * current index again still notifies.
     */
    fun setChecked(position: Int) {
        if (position >= childCount || position < 0) {
            return
        }

        checkedPosition = position
        for (i in 0 until childCount) {
            val child: QRCodeTabItem = getChildAt(i) as QRCodeTabItem;
            child.setChecked(i == position)
        }

        onCheckChangeListener?.onCheckChange(position)
    }

    private fun handleItemClick(tab: QRCodeTab, position: Int, v: View) {
        tab.setChecked(position)
    }

    /**
     * Any requested orientation is replaced by HORIZONTAL.
     */
    override fun setOrientation(orientation: Int) {
        super.setOrientation(LinearLayout.HORIZONTAL)
    }

    class SavedState : BaseSavedState {
        var checkedPosition: Int = 0

        constructor(parcel: Parcel) : super(parcel) {
            checkedPosition = parcel.readInt()
        }

        override fun writeToParcel(dest: Parcel?, flags: Int) {
            super.writeToParcel(dest, flags)
            dest?.writeInt(checkedPosition)
        }

        constructor(superState: Parcelable) : super(superState)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    interface OnCheckChangeListener {
        fun onCheckChange(position: Int)
    }

}
