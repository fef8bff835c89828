/*
 * Binds the p_delivery_detail_more_info_item_small_layout, which has a LinearLayout root, a
 * content TextView and a title TextView. The path runs from inflate to the three-argument inflate
 * and then to bind. bind checks the content id and then the title id, and returns a holder with
 * both references set. If either id is missing, it throws NullPointerException carrying the
 * resource name of the first one absent.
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

public final class PDeliveryDetailMoreInfoItemSmallLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView deliveryDetailMoreInfoSmallContent;

    @NonNull
    public final TextView deliveryDetailMoreInfoSmallTitle;

    /**
     * Private; bind calls it only after both lookups have returned non-null views.
     */
    private PDeliveryDetailMoreInfoItemSmallLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView deliveryDetailMoreInfoSmallContent,
            @NonNull TextView deliveryDetailMoreInfoSmallTitle) {
        this.rootView = rootView;
        this.deliveryDetailMoreInfoSmallContent = deliveryDetailMoreInfoSmallContent;
        this.deliveryDetailMoreInfoSmallTitle = deliveryDetailMoreInfoSmallTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PDeliveryDetailMoreInfoItemSmallLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shortcut for a view built with no container: parent is null and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PDeliveryDetailMoreInfoItemSmallLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached so this call returns it; parent affects only its
        // layout parameters.
        View root = inflater.inflate(R.layout.p_delivery_detail_more_info_item_small_layout, parent, false);
        if (attachToParent) {
            // Adds the root to parent only when attachToParent is true; a null parent in that case
            // throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PDeliveryDetailMoreInfoItemSmallLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The block exits early with id naming the failed lookup. With content missing, id is
        // R.id.delivery_detail_more_info_small_content at the break, and the title is never looked
        // up.
        missingId: {
            id = R.id.delivery_detail_more_info_small_content;
            TextView deliveryDetailMoreInfoSmallContent = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailMoreInfoSmallContent == null) {
                break missingId;
            }

            id = R.id.delivery_detail_more_info_small_title;
            TextView deliveryDetailMoreInfoSmallTitle = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailMoreInfoSmallTitle == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the cast requires the layout's root to be a
            // LinearLayout.
            return new PDeliveryDetailMoreInfoItemSmallLayoutBinding((LinearLayout) rootView,
                    deliveryDetailMoreInfoSmallContent, deliveryDetailMoreInfoSmallTitle);
        }
        // The root's resources map the numeric id to a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
