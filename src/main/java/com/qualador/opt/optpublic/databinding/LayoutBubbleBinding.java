/*
 * Binds layout_bubble, a RelativeLayout root with an AppCompatTextView and an ImageView, to typed
 * fields. Both inflate overloads end in bind, which looks up at_content then iv_corner_mark. It
 * returns a binding only if both are present; otherwise it throws a NullPointerException naming
 * the first one absent.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class LayoutBubbleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView atContent;

    @NonNull
    public final ImageView ivCornerMark;

    private LayoutBubbleBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView atContent, @NonNull ImageView ivCornerMark) {
        this.rootView = rootView;
        this.atContent = atContent;
        this.ivCornerMark = ivCornerMark;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root keeps no layout params from its XML until it is added to a
        // view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBubbleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_bubble, parent, false);
        // A true attachToParent needs a non-null parent; with null, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBubbleBinding bind(@NonNull View rootView) {
        // The first required child that is missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.at_content;
            AppCompatTextView atContent = ViewBindings.findChildViewById(rootView, id);
            if (atContent == null) {
                break missingId;
            }

            id = R.id.iv_corner_mark;
            ImageView ivCornerMark = ViewBindings.findChildViewById(rootView, id);
            if (ivCornerMark == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // RelativeLayout, even when both children were found.
            return new LayoutBubbleBinding((RelativeLayout) rootView, atContent, ivCornerMark);
        }
        // Reached only by a break, with id still holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
