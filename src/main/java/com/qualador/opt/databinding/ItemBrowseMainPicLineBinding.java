/*
 * Binds the item_browse_main_pic_line layout, which exposes no child views, so the binding carries
 * only its LinearLayoutCompat root. Both inflate overloads end in bind, which rejects a null root
 * and then casts it.
 */
package com.qualador.opt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.opt.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBrowseMainPicLineBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    private ItemBrowseMainPicLineBinding(@NonNull LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBrowseMainPicLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrowseMainPicLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_browse_main_pic_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrowseMainPicLineBinding bind(@NonNull View rootView) {
        // Needed because a cast of null would succeed and leave getRoot returning null despite its
        // @NonNull contract.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No children are looked up, so the cast is the only check. A root of another type throws
        // ClassCastException here.
        return new ItemBrowseMainPicLineBinding((LinearLayoutCompat) rootView);
    }
}
