/*
 * Wraps the level filter item layout, whose root is itself a CheckedTextView with no children to
 * look up. inflate builds R.layout.layout_level_filter_view_item and hands the root to bind, which
 * only checks it for null and casts it.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualador.opt.optpublic.R;

public final class LayoutLevelFilterViewItemBinding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;

    private LayoutLevelFilterViewItemBinding(@NonNull CheckedTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLevelFilterViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLevelFilterViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_level_filter_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLevelFilterViewItemBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check is the only validation before the cast; a null
        // root fails here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a CheckedTextView.
        return new LayoutLevelFilterViewItemBinding((CheckedTextView) rootView);
    }
}
