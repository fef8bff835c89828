/*
 * Binds the layout_inquiry_upper_limit layout, which exposes only its root LinearLayout and no
 * child views. The inflate overloads create the tree and pass it to bind, which only checks and
 * casts the root.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qualador.opt.seller.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class LayoutInquiryUpperLimitBinding implements ViewBinding {

    private final LinearLayout rootView;

    private LayoutInquiryUpperLimitBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutInquiryUpperLimitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutInquiryUpperLimitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_inquiry_upper_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutInquiryUpperLimitBinding bind(View rootView) {
        // A null root fails here with a NullPointerException carrying the message "rootView". A
        // non-null root that is not a LinearLayout fails at the cast with ClassCastException. No
        // child lookup is made, so no missing-view error can arise.
        Objects.requireNonNull(rootView, "rootView");
        return new LayoutInquiryUpperLimitBinding((LinearLayout) rootView);
    }
}
