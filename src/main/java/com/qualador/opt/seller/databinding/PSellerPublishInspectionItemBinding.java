/*
 * Holds typed references to one inflated inspection item layout: an ImageView and two TextViews
 * under a FrameLayout root. Callers get an instance from inflate, which builds the view tree from
 * the layout resource and then hands it to bind, or from bind alone when the view already exists.
 * bind looks up the three children in a fixed order and throws on the first one missing, so every
 * constructed instance holds only non-null views.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PSellerPublishInspectionItemBinding implements ViewBinding {
    /**
     * The inflated root, returned unchanged by getRoot.
     */
    private final FrameLayout rootView;

    public final ImageView ivStatus;

    public final TextView tvPropertyName;

    public final TextView tvPropertyValue;

    private PSellerPublishInspectionItemBinding(FrameLayout rootView, ImageView ivStatus,
                                                TextView tvPropertyName, TextView tvPropertyValue) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.tvPropertyName = tvPropertyName;
        this.tvPropertyValue = tvPropertyValue;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PSellerPublishInspectionItemBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes have no container to be resolved
        // against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static PSellerPublishInspectionItemBinding inflate(LayoutInflater inflater,
                                                              ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout root rather than
        // parent. Attaching is then done by hand below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.p_seller_publish_inspection_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PSellerPublishInspectionItemBinding bind(View rootView) {
        int id;
        // id always holds the identifier being looked up. When a lookup returns null, control
        // breaks out of this block with id still naming that first missing view, and the later
        // lookups are skipped.
        missingId: {
            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus != null) {
                id = R.id.tv_property_name;
                TextView tvPropertyName = ViewBindings.findChildViewById(rootView, id);
                if (tvPropertyName != null) {
                    id = R.id.tv_property_value;
                    TextView tvPropertyValue = ViewBindings.findChildViewById(rootView, id);
                    if (tvPropertyValue != null) {
                        return new PSellerPublishInspectionItemBinding((FrameLayout) rootView, ivStatus,
                                tvPropertyName, tvPropertyValue);
                    }
                }
            }
            break missingId;
        }
        // If tv_property_name is absent, the message ends with its full resource name in
        // package:id/tv_property_name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
