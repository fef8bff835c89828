package com.qualador.luban.linkageview.picker.item;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

/**
 * <p>
 * default Item View of rv list
 */

public interface IPickerItem extends IItem {
    /**
     * number to get textView which can be check.
     *
     * @param itemView view construct by {@link #getItemView(ViewGroup)}
     * @return textView which can be check when selected or unselected
     */
    CheckedTextView getCheckedTextView(View itemView);  // item name

    /**
     * Count label beside the item name. DefaultPickerItem only repositions it while it is visible.
     */
    TextView getCountTextView(View itemView);   // item count
}
