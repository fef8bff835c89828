/*
 * Binds alert_cancel_product_rb_item, whose whole layout is a single RadioButton, so the binding
 * holds only the root and exposes no child fields. inflate creates the view from the layout, and
 * bind wraps an existing root.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualador.opt.buyer.R;

public final class AlertCancelProductRbItemBinding implements ViewBinding {
    @NonNull
    private final RadioButton rootView;

    private AlertCancelProductRbItemBinding(@NonNull RadioButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertCancelProductRbItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertCancelProductRbItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alert_cancel_product_rb_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertCancelProductRbItemBinding bind(@NonNull View rootView) {
        // No children are looked up here, so the only check is a null root, reported as a
        // NullPointerException with the message rootView. A root that is not a RadioButton fails
        // at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AlertCancelProductRbItemBinding((RadioButton) rootView);
    }
}
