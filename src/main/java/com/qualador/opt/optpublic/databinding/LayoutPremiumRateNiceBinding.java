/*
 * Gives typed access to the nice premium-rate layout: a LinearLayout root with one TextView,
 * tv_premium_rate. Both inflate overloads build R.layout.layout_premium_rate_nice and end in bind,
 * which finds that child or throws.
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

public final class LayoutPremiumRateNiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPremiumRate;

    private LayoutPremiumRateNiceBinding(@NonNull LinearLayout rootView,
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
    public static LayoutPremiumRateNiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPremiumRateNiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so the parent only lends layout params. The addView below attaches
        // when asked, and needs a non-null parent to do so.
        View root = inflater.inflate(R.layout.layout_premium_rate_nice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPremiumRateNiceBinding bind(@NonNull View rootView) {
        // The lookup is scoped to this root, so the same id in another layout's tree is never
        // picked up.
        int id = R.id.tv_premium_rate;
        TextView tvPremiumRate = ViewBindings.findChildViewById(rootView, id);
        // A missing child throws with the id's full resource name, so no binding holds a null
        // TextView.
        if (tvPremiumRate == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new LayoutPremiumRateNiceBinding((LinearLayout) rootView, tvPremiumRate);
    }
}
