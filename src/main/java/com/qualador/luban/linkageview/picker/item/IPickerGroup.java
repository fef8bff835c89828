/*
 * Adds, to the row contract it extends, lookups for a group row's checkable view and its name
 * view.
 */
package com.qualador.luban.linkageview.picker.item;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

public interface IPickerGroup extends IItem {
    CheckedTextView getCheckedTextView(View itemView);

    TextView getGroupTextView(View itemView);   // group name
}
