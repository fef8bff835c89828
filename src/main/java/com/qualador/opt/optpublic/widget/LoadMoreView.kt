/*
 * A list footer that shows one of three child views (loading, end or failed) chosen by an integer
 * status held in mLoadMoreStatus. changeStatus is the one place that switches visibility. It is
 * called at construction, on a tap on the failed view, and on state restoration. The status
 * survives recreation through the nested SavedState, which writes it after the superclass state
 * and reads it back in the same order.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.optpublic.R
import kotlinx.android.synthetic.main.product_code_load_more_view_layout.view.*

class LoadMoreView : FrameLayout {

    companion object {
        /**
         * Only the loading status has a named constant; 3 and 4 are used as literals in
         * changeStatus.
         */
        private const val LOAD_MORE_STATUS_LOADING = 1
    }

    private var mLoadMoreStatus = LOAD_MORE_STATUS_LOADING
    var onFailClickListener: OnClickListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Inflated with attachToRoot false and then added, so the layout root becomes the single
        // child of this FrameLayout.
        val rootView = LayoutInflater.from(context).inflate(R.layout.product_code_load_more_view_layout, this, false)
        addView(rootView)
        rootView.load_more_view_failed.setOnClickListener {
            // Status 2 matches neither failed nor end, so the tap switches to the loading view
            // before the click is passed on.
            changeStatus(2)
            onFailClickListener?.onClick(it)
        }
        // Applies the initial loading status so that exactly one child is visible from the start.
        changeStatus(mLoadMoreStatus)
    }

    fun changeStatus(status: Int) {
        mLoadMoreStatus = status
        // Any status other than 3 or 4, including 0, 1 and 2, shows the loading view.
        when (status) {
            3 //LOAD_MORE_STATUS_FAILED
            -> {
                load_more_view_loading.gone()
                load_more_view_end.gone()
                load_more_view_failed.visible()
            }
            4 //LOAD_MORE_STATUS_END
            -> {
                load_more_view_loading.gone()
                load_more_view_end.visible()
                load_more_view_failed.gone()
            }
            else //LOAD_MORE_STATUS_LOADING
            -> {
                load_more_view_loading.visible()
                load_more_view_end.gone()
                load_more_view_failed.gone()
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The cast throws unless the state is a SavedState, as produced by onSaveInstanceState.
        // The superclass state is restored before the status is reapplied.
        val loadMoreStatus: SavedState = state as SavedState
        super.onRestoreInstanceState(loadMoreStatus.getSuperState())
        changeStatus(loadMoreStatus.mLoadMoreStatus)
    }

    override fun onSaveInstanceState(): Parcelable {
        val state = super.onSaveInstanceState()!!
        val loadMoreStatus = SavedState(state)
        loadMoreStatus.mLoadMoreStatus = mLoadMoreStatus
        return loadMoreStatus
    }

    class SavedState : View.BaseSavedState {
        /**
         * Defaults to 0, which changeStatus treats as loading, until it is set from the view or
         * read from a parcel.
         */
        var mLoadMoreStatus: Int = 0

        constructor(superState: Parcelable) : super(superState)

        constructor(`in`: Parcel) : super(`in`) {
            // Must be read after the superclass fields, in the same order that writeToParcel
            // writes them.
            mLoadMoreStatus = `in`.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(mLoadMoreStatus)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(`in`: Parcel): SavedState {
                    return SavedState(`in`)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
