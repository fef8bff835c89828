/*
 * Wraps the item_browse_main_banner layout, a FrameLayout root with one required
 * AppCompatImageView. The binding is produced by bind, either after inflation or from an existing
 * tree, and bind throws if iv_pic is absent.
 */
package com.qualador.opt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.qualador.opt.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBrowseMainBannerBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivPic;

    @NonNull
    private final FrameLayout rootView;

    private ItemBrowseMainBannerBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivPic) {
        this.rootView = rootView;
        this.ivPic = ivPic;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBrowseMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrowseMainBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so bind receives the item root rather than
        // the parent. A true attachToParent with a null parent throws in addView.
        View root = inflater.inflate(R.layout.item_browse_main_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrowseMainBannerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // With a single lookup, a miss can only report iv_pic.
        missingId: {
            id = R.id.iv_pic;
            AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            // The FrameLayout cast throws ClassCastException if the supplied root is another type,
            // even when iv_pic was found.
            return new ItemBrowseMainBannerBinding((FrameLayout) rootView, ivPic);
        }
        // Resolves the failed id to its resource name for the message. It throws
        // Resources.NotFoundException itself if the id has no entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
