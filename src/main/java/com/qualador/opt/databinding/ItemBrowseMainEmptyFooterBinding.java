/*
 * Binds the item_browse_main_empty_footer layout, which exposes no child views, so the binding
 * carries only its FrameLayout root. Both inflate overloads end in bind, which rejects a null root
 * and then casts it.
 */
package com.qualador.opt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBrowseMainEmptyFooterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemBrowseMainEmptyFooterBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBrowseMainEmptyFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrowseMainEmptyFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_browse_main_empty_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrowseMainEmptyFooterBinding bind(@NonNull View rootView) {
        // Checked explicitly because casting null succeeds in Java. Without this check, a null
        // root would produce a binding whose @NonNull getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // With no ids to look up, the only remaining failure is a ClassCastException when the root
        // is not a FrameLayout.
        return new ItemBrowseMainEmptyFooterBinding((FrameLayout) rootView);
    }
}
