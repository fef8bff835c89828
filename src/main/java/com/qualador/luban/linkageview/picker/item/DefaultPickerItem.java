/*
 * Builds and styles the item rows of a picker: getItemView inflates the item layout, the getters
 * find its checkable name view and its count view, and onBind restyles them from this object's
 * fields on every bind. Some settings depend on the data: with bold enabled, only selected data is
 * bold, and selected data uses checkedTextSize instead of textSize. The background comes from
 * either a drawable resource or a checked/unchecked color pair; the two setStateBackground
 * overloads keep only one of them set. onBind ends by placing the count view just after the
 * measured name text.
 */
package com.qualador.luban.linkageview.picker.item;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualador.luban.linkageview.R;
import com.qualador.luban.linkageview.picker.IPickerData;
import com.qualador.luban.linkageview.picker.PickerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DefaultPickerItem implements IPickerItem {
    /**
     * Source-only marker for the parameter of setTxtAlignment; it lists no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextAlignment {
    }

    /**
     * This resource and the two color fields below are alternative background sources; onBind
     * prefers the resource when it is non-null.
     */
    private Integer stateBackground = R.drawable.linkage_item_background;
    private Integer checkedBkgColor;
    private Integer unCheckedBkgColor;
    private Integer checkedColor;
    private Integer unCheckedColor;
    private Boolean checkedBoldText = false;
    private Integer textAlignment = View.TEXT_ALIGNMENT_TEXT_START;
    private int textSize = 15;
    /**
     * Both sizes default to 15 sp, so selection changes the size only after one of them is
     * changed.
     */
    private int checkedTextSize = 15;
    private int textMaxLines = -1;
    private float itemPaddingVertical = -1;
    private float itemPaddingHorizontal = -1;

    @Override
    public View getItemView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.linkage_picker_item, parent, false);
    }

    @Override
    public CheckedTextView getCheckedTextView(View itemView) {
        return itemView.findViewById(R.id.tvName);
    }

    @Override
    public TextView getCountTextView(View itemView) {
        return itemView.findViewById(R.id.tvCount);
    }

    @Override
    public void onBind(View itemView, IPickerData pickerData, int groupPosition, int position, PickerView boundPickerView) {
        Context context = itemView.getContext();
        CheckedTextView tvCheck = itemView.findViewById(R.id.tvName);
        TextView tvCount = itemView.findViewById(R.id.tvCount);
        // Vertical padding goes first because the horizontal call rereads top and bottom padding,
        // which then keep the vertical value.
        if (itemPaddingVertical > 0) {
            int px = dp2px(context, itemPaddingVertical);
            tvCheck.setPadding(tvCheck.getPaddingLeft(), px, tvCheck.getPaddingRight(), px);
        }
        if (itemPaddingHorizontal > 0) {
            int px = dp2px(context, itemPaddingHorizontal);
            tvCheck.setPadding(px, tvCheck.getPaddingTop(), px, tvCheck.getPaddingBottom());
        }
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
        // Selection is read from pickerData, not from the view's checked state. Setting the
        // typeface in both branches undoes a bold face left on a recycled view.
        if (checkedBoldText) {
            TextPaint paint = tvCheck.getPaint();
            if (pickerData.isSelected()) {
                paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                paint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
        if (textMaxLines > 0) {
            tvCheck.setMaxLines(textMaxLines);
        }
        if (pickerData.isSelected()) {
            tvCheck.setTextSize(checkedTextSize);
        } else {
            tvCheck.setTextSize(textSize);
        }
        if (textAlignment != null) {
            tvCheck.setTextAlignment(textAlignment);
        }
        // A resource set by the one-argument setStateBackground wins. Otherwise a color pair
        // builds a StateListDrawable whose first matching state is used, so checked is listed
        // before unchecked.
        if (stateBackground != null) {
            tvCheck.setBackgroundResource(stateBackground);
        } else if (checkedBkgColor != null && unCheckedBkgColor != null) {
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_checked}, new ColorDrawable(checkedBkgColor));
            stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, new ColorDrawable(unCheckedBkgColor));
            tvCheck.setBackground(stateListDrawable);
        } else {
            tvCheck.setBackground(null);
        }

        // The count view sits after the name: its left margin is the name's measured width plus
        // the name's left padding. The width is measured after the typeface and size are set
        // above, so it matches what is drawn; e.g. a name measuring 80 px with 12 px padding gives
        // 92. The cast requires the count view's parent to be a FrameLayout, and getName must not
        // return null.
        if (tvCount.getVisibility() == View.VISIBLE) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvCount.getLayoutParams();
            CharSequence name = pickerData.getName();
            params.leftMargin = (int) (tvCheck.getPaint().measureText(name.toString()) + tvCheck.getPaddingLeft());
            // A width of 0, as before the picker is laid out, skips the cap. Otherwise the margin
            // is capped so the count text and its paddings fit: a width of 300 with 40 px count
            // text and 8 + 8 padding gives maxWidth 244, so a margin of 260 becomes 244.
            int width = boundPickerView.getWidth();
            if (width > 0) {
                int maxWidth = width - ((int) tvCount.getPaint().measureText(tvCount.getText().toString())
                        + tvCount.getPaddingLeft()
                        + tvCount.getPaddingRight());
                if (maxWidth > 0 && params.leftMargin > maxWidth) {
                    params.leftMargin = maxWidth;
                }
            }
        }
    }

    /**
     * number to set text color when checked.
     */
    public DefaultPickerItem setTextColor(int checkedTextColor, int unCheckTextColor) {
        this.checkedColor = checkedTextColor;
        this.unCheckedColor = unCheckTextColor;
        return this;
    }

    /**
     * dip to px
     */
    protected int dp2px(Context context, float dpValue) {
        // Zero returns 0 without reading resources; otherwise the value rounds half up, e.g. 10 dp
        // at density 1.5 gives 15 + 0.5 = 15.5, cast to 15.
        if (dpValue == 0) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * id of drawable res which can be check.
     */
    public DefaultPickerItem setStateBackground(int stateBackground) {
        this.stateBackground = stateBackground;
        // Clearing the color pair keeps only one background source set.
        this.checkedBkgColor = null;
        this.unCheckedBkgColor = null;
        return this;
    }

    /**
     * color id of background res which can be check.
     */
    public DefaultPickerItem setStateBackground(int checkedBkgColor, int unCheckedBkgColor) {
        // Nulling the resource lets onBind fall through to the color pair.
        this.stateBackground = null;
        this.checkedBkgColor = checkedBkgColor;
        this.unCheckedBkgColor = unCheckedBkgColor;
        return this;
    }

    public DefaultPickerItem setCheckedBoldText(boolean checkedBoldText) {
        this.checkedBoldText = checkedBoldText;
        return this;
    }

    public DefaultPickerItem setCheckedTextSize(int checkedTextSize) {
        this.checkedTextSize = checkedTextSize;
        return this;
    }

    public DefaultPickerItem setMaxLines(int maxLines) {
        this.textMaxLines = maxLines;
        return this;
    }

    public DefaultPickerItem setPaddingHorizontal(float padding) {
        this.itemPaddingHorizontal = padding;
        return this;
    }

    public DefaultPickerItem setPaddingVertical(float padding) {
        this.itemPaddingVertical = padding;
        return this;
    }

    public DefaultPickerItem setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public DefaultPickerItem setTxtAlignment(@TextAlignment int gravity) {
        this.textAlignment = gravity;
        return this;
    }
}
