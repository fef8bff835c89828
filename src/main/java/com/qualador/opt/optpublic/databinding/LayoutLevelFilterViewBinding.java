/*
 * Gives typed access to the level filter layout: a LinearLayout root holding two LinearLayouts,
 * two RecyclerViews and a TextView. Both inflate overloads build R.layout.layout_level_filter_view
 * and pass it to bind. bind finds all five children in a fixed order before calling the private
 * constructor. As a result, any binding returned has every field set, and a layout lacking a child
 * fails at bind time rather than later on use.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class LayoutLevelFilterViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llExpand;

    @NonNull
    public final LinearLayout llMarket;

    @NonNull
    public final RecyclerView rvLevel;

    @NonNull
    public final RecyclerView rvMarket;

    @NonNull
    public final TextView tvExpand;

    private LayoutLevelFilterViewBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout llExpand, @NonNull LinearLayout llMarket,
        @NonNull RecyclerView rvLevel, @NonNull RecyclerView rvMarket,
        @NonNull TextView tvExpand) {
        this.rootView = rootView;
        this.llExpand = llExpand;
        this.llMarket = llMarket;
        this.rvLevel = rvLevel;
        this.rvMarket = rvMarket;
        this.tvExpand = tvExpand;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLevelFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLevelFilterViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only. Attaching is left to addView below, which throws
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.layout_level_filter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLevelFilterViewBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the error below with its id.
        int id;
        // The first miss wins: with rv_level and tv_expand both absent, id is R.id.rv_level when
        // the block exits, and the message names rv_level.
        missingId: {
            id = R.id.ll_expand;
            LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
            if (llExpand == null) {
                break missingId;
            }

            id = R.id.ll_market;
            LinearLayout llMarket = ViewBindings.findChildViewById(rootView, id);
            if (llMarket == null) {
                break missingId;
            }

            id = R.id.rv_level;
            RecyclerView rvLevel = ViewBindings.findChildViewById(rootView, id);
            if (rvLevel == null) {
                break missingId;
            }

            id = R.id.rv_market;
            RecyclerView rvMarket = ViewBindings.findChildViewById(rootView, id);
            if (rvMarket == null) {
                break missingId;
            }

            id = R.id.tv_expand;
            TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
            if (tvExpand == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new LayoutLevelFilterViewBinding((LinearLayout) rootView, llExpand, llMarket,
                    rvLevel, rvMarket, tvExpand);
        }
        // getResourceName returns package:type/entry, so the message ends with id/ followed by the
        // missing name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
