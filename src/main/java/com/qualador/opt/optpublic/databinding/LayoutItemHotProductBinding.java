/*
 * Gives typed access to the hot-product item layout: its LinearLayout root and five required
 * children, each held in a final field. Both inflate overloads build the tree from
 * R.layout.layout_item_hot_product and pass it to bind. bind looks up every child by id and either
 * returns a filled binding or throws. The constructor is private, so each instance comes from bind
 * with no null field.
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

public final class LayoutItemHotProductBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llAction;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvRise;

    /**
     * Private so that bind is the only way in, and only after it has found every child.
     */
    private LayoutItemHotProductBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAction,
            @NonNull TextView tvAction, @NonNull TextView tvLevel, @NonNull TextView tvName,
            @NonNull TextView tvNumber, @NonNull TextView tvRise) {
        this.rootView = rootView;
        this.llAction = llAction;
        this.tvAction = tvAction;
        this.tvLevel = tvLevel;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvRise = tvRise;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemHotProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemHotProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root; false stops the inflater from
        // attaching it, so the addView below decides that. With attachToParent true and a null
        // parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_item_hot_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemHotProductBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the error below with its id.
        int id;
        // Lookups run in this fixed order and stop at the first miss, so if tv_name and tv_rise
        // are both absent the error names only tv_name.
        missingId: {
            id = R.id.ll_action;
            LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
            if (llAction == null) {
                break missingId;
            }

            id = R.id.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_rise;
            TextView tvRise = ViewBindings.findChildViewById(rootView, id);
            if (tvRise == null) {
                break missingId;
            }

            // Throws ClassCastException if the root handed to bind is not a LinearLayout.
            return new LayoutItemHotProductBinding((LinearLayout) rootView, llAction, tvAction,
                    tvLevel, tvName, tvNumber, tvRise);
        }
        // getResourceName gives the package:type/entry form, so a missing tv_level ends the
        // message with id/tv_level.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
