/*
 * Holds typed references to a bottom sheet layout: a LinearLayout root with two TextViews,
 * product_appeal_recheck and product_appeal_rephoto. inflate turns the layout resource into a view
 * tree and passes its root to bind, and bind can also be used on an existing view. bind looks up
 * both children and throws if either is missing, so a constructed instance never has a null field.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductAppealBottomSheetLayoutBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; the two TextView fields are its descendants.
     */
    private final LinearLayout rootView;

    public final TextView productAppealRecheck;

    public final TextView productAppealRephoto;

    private ProductAppealBottomSheetLayoutBinding(LinearLayout rootView,
                                                  TextView productAppealRecheck,
                                                  TextView productAppealRephoto) {
        this.rootView = rootView;
        this.productAppealRecheck = productAppealRecheck;
        this.productAppealRephoto = productAppealRephoto;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProductAppealBottomSheetLayoutBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment: the root's layout_ attributes are left unresolved.
        return inflate(inflater, null, false);
    }

    public static ProductAppealBottomSheetLayoutBinding inflate(LayoutInflater inflater,
                                                                ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the call return the layout root; the addView below attaches it
        // only on request and fails if parent is null.
        View root = inflater.inflate(R.layout.product_appeal_bottom_sheet_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductAppealBottomSheetLayoutBinding bind(View rootView) {
        int id;
        // Recheck is looked up before rephoto. If both are missing, only recheck is reported,
        // because the block is left at the first null.
        missingId: {
            id = R.id.product_appeal_recheck;
            TextView productAppealRecheck = ViewBindings.findChildViewById(rootView, id);
            if (productAppealRecheck != null) {
                id = R.id.product_appeal_rephoto;
                TextView productAppealRephoto = ViewBindings.findChildViewById(rootView, id);
                if (productAppealRephoto != null) {
                    // The cast requires a LinearLayout root; any other root type throws
                    // ClassCastException here.
                    return new ProductAppealBottomSheetLayoutBinding((LinearLayout) rootView, productAppealRecheck,
                            productAppealRephoto);
                }
            }
            break missingId;
        }
        // getResourceName turns the saved id into its package:id/entry form, for example ending in
        // id/product_appeal_rephoto when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
