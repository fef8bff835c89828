/*
 * Gives typed access to the normal premium-rate layout: a LinearLayout root with one TextView,
 * tv_premium_rate. inflate builds R.layout.layout_premium_rate_normal and hands it to bind, which
 * must find that child or throw.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class LayoutPremiumRateNormalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPremiumRate;

    private LayoutPremiumRateNormalBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvPremiumRate) {
        this.rootView = rootView;
        this.tvPremiumRate = tvPremiumRate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPremiumRateNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPremiumRateNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. If attachToParent is true, addView below attaches the root,
        // and throws NullPointerException when parent is null.
        View root = inflater.inflate(R.layout.layout_premium_rate_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPremiumRateNormalBinding bind(@NonNull View rootView) {
        // Only the tree under this root is searched, so a view with this id in the nice layout's
        // tree is never found here.
        int id = R.id.tv_premium_rate;
        TextView tvPremiumRate = ViewBindings.findChildViewById(rootView, id);
        if (tvPremiumRate == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new LayoutPremiumRateNormalBinding((LinearLayout) rootView, tvPremiumRate);
    }
}
