/*
 * Binds layout_confirm_sale_credit, a FrameLayout root with one LinearLayout and two TextViews, to
 * typed fields. inflate creates the tree and passes it to bind. bind looks up ll_current_credit,
 * tv_current_credit_action and tv_current_credit_time in that order, and returns a binding only
 * when all three are found. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class LayoutConfirmSaleCreditBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout llCurrentCredit;

    @NonNull
    public final TextView tvCurrentCreditAction;

    @NonNull
    public final TextView tvCurrentCreditTime;

    /**
     * Private, so every instance comes through bind with all three children already found.
     */
    private LayoutConfirmSaleCreditBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout llCurrentCredit, @NonNull TextView tvCurrentCreditAction,
            @NonNull TextView tvCurrentCreditTime) {
        this.rootView = rootView;
        this.llCurrentCredit = llCurrentCredit;
        this.tvCurrentCreditAction = tvCurrentCreditAction;
        this.tvCurrentCreditTime = tvCurrentCreditTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutConfirmSaleCreditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutConfirmSaleCreditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params. The root is attached by the explicit addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_confirm_sale_credit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutConfirmSaleCreditBinding bind(@NonNull View rootView) {
        // The first required child that is missing is reported by its resource name.
        int id;
        missingId: {
            // For example, if ll_current_credit is found but tv_current_credit_action is not, id
            // still holds tv_current_credit_action when the block is left, and
            // tv_current_credit_time is never searched.
            id = R.id.ll_current_credit;
            LinearLayout llCurrentCredit = ViewBindings.findChildViewById(rootView, id);
            if (llCurrentCredit == null) {
                break missingId;
            }

            id = R.id.tv_current_credit_action;
            TextView tvCurrentCreditAction = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentCreditAction == null) {
                break missingId;
            }

            id = R.id.tv_current_credit_time;
            TextView tvCurrentCreditTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentCreditTime == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all lookups succeed. A wrong root type
            // therefore surfaces as ClassCastException rather than as a missing-view error.
            return new LayoutConfirmSaleCreditBinding((FrameLayout) rootView, llCurrentCredit,
                    tvCurrentCreditAction, tvCurrentCreditTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
