/*
 * Binds the alert_cancel_product_item layout: a LinearLayout root holding a RadioGroup and a hint
 * TextView. The inflate overloads inflate the layout and pass its root to bind, which looks up
 * both children by id and either returns the binding or throws naming the missing id.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class AlertCancelProductItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioGroup rg;

    @NonNull
    public final TextView tvAlertCancelProductHint;

    private AlertCancelProductItemBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rg,
            @NonNull TextView tvAlertCancelProductHint) {
        this.rootView = rootView;
        this.rg = rg;
        this.tvAlertCancelProductHint = tvAlertCancelProductHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertCancelProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertCancelProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attachToParent is true. The addView below does the
        // attaching, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.alert_cancel_product_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertCancelProductItemBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            // rg is checked before the hint, so when both are absent only rg is named in the
            // exception.
            id = R.id.rg;
            RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
            if (rg == null) {
                break missingId;
            }

            id = R.id.tv_alert_cancel_product_hint;
            TextView tvAlertCancelProductHint = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertCancelProductHint == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check; a different root type throws
            // ClassCastException here.
            return new AlertCancelProductItemBinding((LinearLayout) rootView, rg,
                    tvAlertCancelProductHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
