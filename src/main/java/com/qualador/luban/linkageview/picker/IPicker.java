/*
 * Declares the contract for a picker that shows a list of IPickerData. It covers getting and
 * setting the data, group and item renderers, selection queries, a click callback, single or
 * multi-select, a maximum pick count with an exceed callback, showing and refreshing the pick
 * count, reset, and layout weight or width.
 */
package com.qualador.luban.linkageview.picker;

import androidx.recyclerview.widget.RecyclerView;

import com.qualador.luban.linkageview.picker.item.IPickerGroup;
import com.qualador.luban.linkageview.picker.item.IPickerItem;

import java.util.List;

public interface IPicker {
    List<? extends IPickerData> getData();

    void setData(List<? extends IPickerData> listData);

    void setPickerGroup(IPickerGroup pickerGroup);

    void setPickerItem(IPickerItem pickerItem);

    IPickerData getSelectedNode();

    List<IPickerData> getSelectedValues();

    void setOnItemClickedListener(OnItemClickedListener onItemClickedListener);

    void setItemDecoration(RecyclerView.ItemDecoration itemDecoration);

    void setMultiSelect(boolean multiSelect);

    /**
     * The exceed callback is passed together with the limit, so both are set in one call.
     */
    void setMaxPickCount(int maxPickCount, OnExceedMaxPickListener onExceedMaxPickListener);

    void setShowPickCount(boolean showPickCount);

    void setKeepPickCount(boolean keepPickCount);

    void refreshPickCount();

    boolean isSelectedOver();

    void reset();

    void setWeight(float weight);

    void setWidth(int width);

    interface OnItemClickedListener {
        void onItemClicked(PickerView pickerView, int pos, IPickerData iPickerData);
    }

    interface OnExceedMaxPickListener {
        void onExceedMaxPick();
    }
}
