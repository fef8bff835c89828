/*
 * Gives typed access to the personal-service item layout: a ConstraintLayout root holding one icon
 * ImageView and one TextView. The inflate overloads build
 * R.layout.layout_item_mine_personal_service and hand it to bind. bind must find both children or
 * throw, so a returned binding never holds null.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class LayoutItemMinePersonalServiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivServiceIcon;

    @NonNull
    public final TextView tvServiceText;

    private LayoutItemMinePersonalServiceBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView ivServiceIcon, @NonNull TextView tvServiceText) {
        this.rootView = rootView;
        this.ivServiceIcon = ivServiceIcon;
        this.tvServiceText = tvServiceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemMinePersonalServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemMinePersonalServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only lends layout params. If attaching is
        // asked for, it happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_item_mine_personal_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemMinePersonalServiceBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the error below with its id.
        int id;
        // The icon is checked before the text, so when both are absent only iv_service_icon is
        // reported.
        missingId: {
            id = R.id.iv_service_icon;
            ImageView ivServiceIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivServiceIcon == null) {
                break missingId;
            }

            id = R.id.tv_service_text;
            TextView tvServiceText = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a root of another type throws
            // ClassCastException here.
            return new LayoutItemMinePersonalServiceBinding((ConstraintLayout) rootView,
                    ivServiceIcon, tvServiceText);
        }
        // id still holds the id that failed, which getResourceName turns into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
