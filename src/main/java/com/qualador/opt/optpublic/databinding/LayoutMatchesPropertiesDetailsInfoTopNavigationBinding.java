/*
 * Gives typed access to the top navigation layout: a FrameLayout root holding one TabLayout.
 * inflate builds R.layout.layout_matches_properties_details_info_top_navigation and passes it to
 * bind. bind needs only tl_title, so it uses a plain if check instead of a labelled block.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.rensalia.tablayout.TabLayout;

public final class LayoutMatchesPropertiesDetailsInfoTopNavigationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TabLayout tlTitle;

    private LayoutMatchesPropertiesDetailsInfoTopNavigationBinding(@NonNull FrameLayout rootView,
        @NonNull TabLayout tlTitle) {
        this.rootView = rootView;
        this.tlTitle = tlTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMatchesPropertiesDetailsInfoTopNavigationBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMatchesPropertiesDetailsInfoTopNavigationBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching. The addView below attaches instead, and throws
        // NullPointerException if asked to attach with a null parent.
        View root = inflater.inflate(R.layout.layout_matches_properties_details_info_top_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMatchesPropertiesDetailsInfoTopNavigationBinding bind(
        @NonNull View rootView) {
        int id = R.id.tl_title;
        TabLayout tlTitle = ViewBindings.findChildViewById(rootView, id);
        // A missing tl_title throws a NullPointerException naming the id's full resource name, so
        // no binding exists with a null tab layout.
        if (tlTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the root is not a FrameLayout.
        return new LayoutMatchesPropertiesDetailsInfoTopNavigationBinding((FrameLayout) rootView, tlTitle);
    }
}
