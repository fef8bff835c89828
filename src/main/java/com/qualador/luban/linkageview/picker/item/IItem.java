package com.qualador.luban.linkageview.picker.item;

import android.view.View;
import android.view.ViewGroup;

import com.qualador.luban.linkageview.picker.IPickerData;
import com.qualador.luban.linkageview.picker.PickerView;

/**
 * Row contract: getItemView builds a view once, and onBind runs each time it is reused. So onBind
 * must reset every property it changes for both the selected and the unselected case.
 */
public interface IItem {
    /**
     * construct a view contains the view which can be check.
     *
     * @param parent view return to list
     * @return view need to bind again and again
     */
    View getItemView(ViewGroup parent);

    /**
     * bind data onto UI again and again.
     *
     * @param itemView      view construct by {@link #getItemView(ViewGroup)}
     * @param pickerData    the item data
     * @param groupPosition group position of this item
     * @param position      the position of this item
     * @param boundPickerView   current bound list
     */
    void onBind(View itemView, IPickerData pickerData, int groupPosition, int position, PickerView boundPickerView);
}
