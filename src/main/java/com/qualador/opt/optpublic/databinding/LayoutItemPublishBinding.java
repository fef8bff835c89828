/*
 * Gives typed access to the publish item layout: a LinearLayout root with an ImageView and two
 * MaterialTextView children. Both inflate overloads end in bind. bind resolves the three children
 * by id in order and either builds the binding or throws, naming the first child it could not
 * find.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutItemPublishBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPublish;

    @NonNull
    public final MaterialTextView tvPublishDesc;

    @NonNull
    public final MaterialTextView tvPublishName;

    private LayoutItemPublishBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPublish,
            @NonNull MaterialTextView tvPublishDesc, @NonNull MaterialTextView tvPublishName) {
        this.rootView = rootView;
        this.ivPublish = ivPublish;
        this.tvPublishDesc = tvPublishDesc;
        this.tvPublishName = tvPublishName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemPublishBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root has no parent layout params until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemPublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here is fixed whatever attachToParent says; the addView below attaches instead, so
        // the binding is built after the root is already in the parent.
        View root = inflater.inflate(R.layout.layout_item_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemPublishBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the error below with its id.
        int id;
        // tv_publish_desc is looked up before tv_publish_name, so a layout missing both reports
        // tv_publish_desc.
        missingId: {
            id = R.id.iv_publish;
            ImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
            if (ivPublish == null) {
                break missingId;
            }

            id = R.id.tv_publish_desc;
            // The result is assigned straight to MaterialTextView, so a view with this id of
            // another class fails with ClassCastException rather than producing a null.
            MaterialTextView tvPublishDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPublishDesc == null) {
                break missingId;
            }

            id = R.id.tv_publish_name;
            MaterialTextView tvPublishName = ViewBindings.findChildViewById(rootView, id);
            if (tvPublishName == null) {
                break missingId;
            }

            return new LayoutItemPublishBinding((LinearLayout) rootView, ivPublish, tvPublishDesc,
                    tvPublishName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
