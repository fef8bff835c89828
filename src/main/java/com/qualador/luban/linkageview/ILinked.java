/*
 * Declares the contract of a cascading multi-level picker. Callers register listeners for picker
 * creation, data loading, item clicks and the final selection. They then drive the pickers by
 * index: visibility, refresh state, data, empty view, dividers, reset and hiding.
 */
package com.qualador.luban.linkageview;

import android.view.View;

import com.qualador.luban.linkageview.picker.IPickerData;
import com.qualador.luban.linkageview.picker.PickerResult;
import com.qualador.luban.linkageview.picker.PickerView;

import java.util.List;

public interface ILinked {

    interface OnCreatePickerViewListener {
        void onCreatePickerView(PickerView view, int next);
    }

    interface OnSetDataListener {
        /**
         * In LinkageView, index is the picker whose item was chosen and selected is that item or
         * the group. next is the picker that receives data, and data is the list shown there.
         */
        void onSetData(int index, IPickerData selected, int next, List<? extends IPickerData> data);
    }

    interface OnPickedListener {
        void onPicked(PickerResult result);
    }

    interface OnPickerViewItemClickedListener {
        void onPickerViewItemClicked(PickerView view, int index, IPickerData item);
    }

    void setOnCreatePickerViewListener(OnCreatePickerViewListener onCreatePickerViewListener);

    void setOnSetDataListener(OnSetDataListener onSetDataListener);

    void setOnPickedListener(OnPickedListener onPickedListener);

    void setOnPickerViewItemClickedListener(OnPickerViewItemClickedListener onPickerViewItemClickedListener);

    PickerView getPickerView(int index);

    void setPickerViewVisible(int index, boolean isVisible);

    void setPickerViewRefreshing(int index, boolean isRefreshing);

    void setPickerViewRefresh(boolean isRefresh);

    void setData(List<? extends IPickerData> data);

    void setEmptyLayout(View emptyView);

    void setDivider(boolean hasDivider);

    void reset();

    void hide();
}
