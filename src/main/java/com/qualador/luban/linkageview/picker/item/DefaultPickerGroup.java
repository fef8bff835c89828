/*
 * Builds and styles the group rows of a picker: getItemView inflates the group layout, the two
 * getters find its name view and checkable view by id, and onBind applies the style held in this
 * object's fields on every bind. The fields are set through chained setters, each returning this,
 * and -1 or null marks a setting as unset, so onBind leaves the layout's own value in place.
 * Because onBind reads the fields at bind time, setter calls take effect on rows bound after them.
 */
package com.qualador.luban.linkageview.picker.item;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.qualador.luban.linkageview.R;
import com.qualador.luban.linkageview.picker.IPickerData;
import com.qualador.luban.linkageview.picker.PickerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DefaultPickerGroup implements IPickerGroup {
    /**
     * Source-only marker for the parameter of setTxtAlignment; it is dropped at compile time and
     * lists no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextAlignment {
    }

    private Integer stateBackground = R.drawable.linkage_group_background;
    private Integer checkedColor;
    private Integer unCheckedColor;
    private Integer textAlignment = View.TEXT_ALIGNMENT_TEXT_START;
    private int textSize = 15;
    /**
     * -1 here and in the next three fields means unset: onBind applies each only when it is
     * greater than zero. Height and padding are in dp and are converted by dp2px.
     */
    private int itemHeight = -1;
    private int textMaxLines = -1;
    private float itemPaddingVertical = -1;
    private float itemPaddingHorizontal = -1;

    @Override
    public View getItemView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.linkage_picker_group, parent, false);
    }

    @Override
    public TextView getGroupTextView(View itemView) {
        return itemView.findViewById(R.id.tvGroup);
    }

    @Override
    public CheckedTextView getCheckedTextView(View itemView) {
        return itemView.findViewById(R.id.tvCheck);
    }

    @Override
    public void onBind(View itemView, IPickerData pickerData, int groupPosition, int position, PickerView pickerView) {
        Context context = itemView.getContext();
        TextView tvGroup = itemView.findViewById(R.id.tvGroup);
        CheckedTextView tvCheck = itemView.findViewById(R.id.tvCheck);
        // TextView.setTextSize(float) takes sp, so textSize is in sp.
        tvGroup.setTextSize(textSize);
        if (itemHeight > 0) {
            tvGroup.getLayoutParams().height = dp2px(context, itemHeight);
        }
        // Vertical padding is applied before horizontal: the horizontal call rereads getPaddingTop
        // and getPaddingBottom, which by then hold the vertical value, so both settings survive.
        if (itemPaddingVertical > 0) {
            int px = dp2px(context, itemPaddingVertical);
            tvGroup.setPadding(tvGroup.getPaddingLeft(), px, tvGroup.getPaddingRight(), px);
        }
        if (itemPaddingHorizontal > 0) {
            int px = dp2px(context, itemPaddingHorizontal);
            tvGroup.setPadding(px, tvGroup.getPaddingTop(), px, tvGroup.getPaddingBottom());
        }
        // Colors apply only when both were set through setCheckTextColor. The first matching state
        // wins, so a checked view takes checkedColor and any other view takes unCheckedColor. The
        // colors go to the checkable view, not the group name view.
        if (checkedColor != null && unCheckedColor != null) {
            int[][] states = new int[2][];
            states[0] = new int[]{android.R.attr.state_checked};
            states[1] = new int[]{-android.R.attr.state_checked};
            int[] colors = new int[]{
                    checkedColor, unCheckedColor
            };
            ColorStateList colorStateList = new ColorStateList(states, colors);
            tvCheck.setTextColor(colorStateList);
        }
        if (textMaxLines > 0) {
            tvGroup.setMaxLines(textMaxLines);
        }
        if (textAlignment != null) {
            tvGroup.setTextAlignment(textAlignment);
        }
        // Without a resource, the background is cleared rather than left as the layout set it.
        if (stateBackground != null) {
            tvCheck.setBackgroundResource(stateBackground);
        } else {
            tvCheck.setBackground(null);
        }
    }

    /**
     * number to set text color when checked.
     *
     * @param checkedColor   checked color of text
     * @param unCheckedColor unchecked color of text
     * @return this
     */
    public DefaultPickerGroup setCheckTextColor(int checkedColor, int unCheckedColor) {
        this.checkedColor = checkedColor;
        this.unCheckedColor = unCheckedColor;
        return this;
    }

    /**
     * dip to px
     *
     * @param context context
     * @param dpValue number of dip
     * @return number of px
     */
    protected int dp2px(Context context, float dpValue) {
        // Zero returns 0 without reading resources; otherwise the value rounds half up, e.g. 15 dp
        // at density 2.75 gives 41.25 + 0.5 = 41.75, cast to 41.
        if (dpValue == 0) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * id of drawable res used as background of the view which can be check.
     */
    public DefaultPickerGroup setCheckBackground(int stateBackground) {
        this.stateBackground = stateBackground;
        return this;
    }

    public DefaultPickerGroup setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        return this;
    }

    public DefaultPickerGroup setMaxLines(int maxLines) {
        this.textMaxLines = maxLines;
        return this;
    }

    public DefaultPickerGroup setPaddingHorizontal(float padding) {
        this.itemPaddingHorizontal = padding;
        return this;
    }

    public DefaultPickerGroup setPaddingVertical(float padding) {
        this.itemPaddingVertical = padding;
        return this;
    }

    public DefaultPickerGroup setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public DefaultPickerGroup setTxtAlignment(@TextAlignment int gravity) {
        this.textAlignment = gravity;
        return this;
    }
}
