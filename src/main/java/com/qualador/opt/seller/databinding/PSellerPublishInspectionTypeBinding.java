/*
 * Holds typed references to an inspection type layout whose FrameLayout root contains two
 * TextViews. inflate builds the tree from the layout resource and passes its root to bind, and
 * bind can also be called on an existing view. bind checks tv_property_edit first, then
 * tv_property_type. It throws on the first one missing, naming it, so a returned instance never
 * holds a null view.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PSellerPublishInspectionTypeBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView tvPropertyEdit;

    public final TextView tvPropertyType;

    private PSellerPublishInspectionTypeBinding(FrameLayout rootView, TextView tvPropertyEdit,
                                                TextView tvPropertyType) {
        this.rootView = rootView;
        this.tvPropertyEdit = tvPropertyEdit;
        this.tvPropertyType = tvPropertyType;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PSellerPublishInspectionTypeBinding inflate(LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    public static PSellerPublishInspectionTypeBinding inflate(LayoutInflater inflater,
                                                              ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root itself; attachment
        // happens only through the explicit addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.p_seller_publish_inspection_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PSellerPublishInspectionTypeBinding bind(View rootView) {
        int id;
        // id tracks the lookup in progress, so breaking out of this block leaves it pointing at
        // the first missing view for the error message.
        missingId: {
            id = R.id.tv_property_edit;
            TextView tvPropertyEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvPropertyEdit != null) {
                id = R.id.tv_property_type;
                TextView tvPropertyType = ViewBindings.findChildViewById(rootView, id);
                if (tvPropertyType != null) {
                    // The cast requires the layout root to be a FrameLayout; any other root type
                    // fails here with ClassCastException instead of the missing-view exception.
                    return new PSellerPublishInspectionTypeBinding((FrameLayout) rootView, tvPropertyEdit,
                            tvPropertyType);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
