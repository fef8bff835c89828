/*
 * Wraps the p_delivery_detail_more_info_divider_layout root without looking up any children, so
 * the holder carries only that root, and getRoot returns it as a plain View. inflate creates the
 * view and passes it to bind, which accepts any non-null view.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualador.opt.pop.R;

import java.util.Objects;

public final class PDeliveryDetailMoreInfoDividerLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Private; bind is the only caller.
     */
    private PDeliveryDetailMoreInfoDividerLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PDeliveryDetailMoreInfoDividerLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PDeliveryDetailMoreInfoDividerLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the root view itself comes back; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.p_delivery_detail_more_info_divider_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PDeliveryDetailMoreInfoDividerLayoutBinding bind(@NonNull View rootView) {
        // With no children to check, the only validation is rejecting a null root, which throws
        // NullPointerException with the message rootView.
        Objects.requireNonNull(rootView, "rootView");
        return new PDeliveryDetailMoreInfoDividerLayoutBinding(rootView);
    }
}
