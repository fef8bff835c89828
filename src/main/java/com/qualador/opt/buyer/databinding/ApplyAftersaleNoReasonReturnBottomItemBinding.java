/*
 * Binds apply_aftersale_no_reason_return_bottom_item, a LinearLayout row holding an ImageView and
 * two TextViews. Views come either from the inflate overloads or from bind on an existing root.
 * bind resolves the three child ids in order and stops at the first one it cannot find, throwing
 * with that id's resource name. The root is exposed both through getRoot and through the llItem
 * field.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class ApplyAftersaleNoReasonReturnBottomItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the root LinearLayout itself, not a child; bind stores the same object here and in
     * rootView.
     */
    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final ImageView noReasonExplain;

    @NonNull
    public final TextView noReasonNumDesc;

    @NonNull
    public final TextView tvItem;

    private ApplyAftersaleNoReasonReturnBottomItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llItem, @NonNull ImageView noReasonExplain,
            @NonNull TextView noReasonNumDesc, @NonNull TextView tvItem) {
        this.rootView = rootView;
        this.llItem = llItem;
        this.noReasonExplain = noReasonExplain;
        this.noReasonNumDesc = noReasonNumDesc;
        this.tvItem = tvItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplyAftersaleNoReasonReturnBottomItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApplyAftersaleNoReasonReturnBottomItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; parent only informs layout params. The
        // addView below attaches when requested and then requires a non-null parent.
        View root = inflater.inflate(R.layout.apply_aftersale_no_reason_return_bottom_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApplyAftersaleNoReasonReturnBottomItemBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            LinearLayout llItem = (LinearLayout) rootView;

            // The order of checks decides what is reported. With no_reason_explain present and
            // no_reason_num_desc missing, the break leaves id at no_reason_num_desc and that name
            // reaches the exception.
            id = R.id.no_reason_explain;
            ImageView noReasonExplain = ViewBindings.findChildViewById(rootView, id);
            if (noReasonExplain == null) {
                break missingId;
            }

            id = R.id.no_reason_num_desc;
            TextView noReasonNumDesc = ViewBindings.findChildViewById(rootView, id);
            if (noReasonNumDesc == null) {
                break missingId;
            }

            id = R.id.tv_item;
            TextView tvItem = ViewBindings.findChildViewById(rootView, id);
            if (tvItem == null) {
                break missingId;
            }

            // All three lookups succeeded here, so no field of the binding is null.
            return new ApplyAftersaleNoReasonReturnBottomItemBinding((LinearLayout) rootView, llItem,
                    noReasonExplain, noReasonNumDesc, tvItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
