/*
 * Wraps the layout_batch_sell_immediately_content layout, exposing its root LinearLayout, a check
 * box and a message text view. bind requires both children and throws a NullPointerException
 * naming whichever ID it could not find. The inflate overloads build the view tree and optionally
 * attach it before delegating to bind.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBatchSellImmediatelyContentBinding implements ViewBinding {
    public final CheckBox cbNoConsiderInstantly;
    private final LinearLayout rootView;
    public final TextView tvBatchSellImmediatelyMessage;

    private LayoutBatchSellImmediatelyContentBinding(LinearLayout rootView, CheckBox cbNoConsiderInstantly, TextView tvBatchSellImmediatelyMessage) {
        this.rootView = rootView;
        this.cbNoConsiderInstantly = cbNoConsiderInstantly;
        this.tvBatchSellImmediatelyMessage = tvBatchSellImmediatelyMessage;
    }

    public static LayoutBatchSellImmediatelyContentBinding bind(View view) {
        int i = R.id.cb_no_consider_instantly;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, i);
        if (checkBox != null) {
            // i is reassigned before the second lookup so the error message always names the view
            // that failed. If the check box is missing, i still holds cb_no_consider_instantly. If
            // the check box is found but the text view is not, i holds
            // tv_batch_sell_immediately_message.
            i = R.id.tv_batch_sell_immediately_message;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // The cast assumes the view passed in is the layout's LinearLayout root. Any other
                // root type throws ClassCastException.
                return new LayoutBatchSellImmediatelyContentBinding((LinearLayout) view, checkBox, textView);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LayoutBatchSellImmediatelyContentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutBatchSellImmediatelyContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_batch_sell_immediately_content, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
