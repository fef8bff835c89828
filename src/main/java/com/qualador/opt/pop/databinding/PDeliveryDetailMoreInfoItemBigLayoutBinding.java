/*
 * Binds the p_delivery_detail_more_info_item_big_layout: a LinearLayout root holding a content
 * TextView and a title TextView. inflate produces the tree and calls bind. bind looks up the
 * content view and then the title, and throws NullPointerException naming whichever is absent
 * first. A returned instance therefore has both fields non-null.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.pop.R;

public final class PDeliveryDetailMoreInfoItemBigLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView deliveryDetailMoreInfoBigContent;

    @NonNull
    public final TextView deliveryDetailMoreInfoBigTitle;

    /**
     * Private so the only way to get an instance is through bind's checked lookups.
     */
    private PDeliveryDetailMoreInfoItemBigLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView deliveryDetailMoreInfoBigContent,
            @NonNull TextView deliveryDetailMoreInfoBigTitle) {
        this.rootView = rootView;
        this.deliveryDetailMoreInfoBigContent = deliveryDetailMoreInfoBigContent;
        this.deliveryDetailMoreInfoBigTitle = deliveryDetailMoreInfoBigTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PDeliveryDetailMoreInfoItemBigLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root is returned detached, without layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PDeliveryDetailMoreInfoItemBigLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater keeps the returned view as the new root, which bind
        // requires; a non-null parent supplies only layout parameters.
        View root = inflater.inflate(R.layout.p_delivery_detail_more_info_item_big_layout, parent, false);
        if (attachToParent) {
            // Runs only on request, and requires parent to be non-null then.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PDeliveryDetailMoreInfoItemBigLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If only the title is absent, content is found first, id becomes
        // R.id.delivery_detail_more_info_big_title, and that name is reported. If both are absent,
        // only the content id is reported, because the break happens before the title is checked.
        missingId: {
            id = R.id.delivery_detail_more_info_big_content;
            TextView deliveryDetailMoreInfoBigContent = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailMoreInfoBigContent == null) {
                break missingId;
            }

            id = R.id.delivery_detail_more_info_big_title;
            TextView deliveryDetailMoreInfoBigTitle = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailMoreInfoBigTitle == null) {
                break missingId;
            }

            // Both views were found; the root must be a LinearLayout or this cast throws
            // ClassCastException.
            return new PDeliveryDetailMoreInfoItemBigLayoutBinding((LinearLayout) rootView,
                    deliveryDetailMoreInfoBigContent, deliveryDetailMoreInfoBigTitle);
        }
        // The failing id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
