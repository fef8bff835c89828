/*
 * Wraps the p_delivery_collector_success_alert layout: a LinearLayout root holding one
 * LinearLayout and seven TextViews that bind finds by id. Calls flow from inflate to the
 * three-argument inflate and then to bind. bind checks the eight ids in a fixed order and builds
 * the holder only when all exist; otherwise it throws NullPointerException with the resource name
 * of the first missing id. Fields are final public references, so callers update the views
 * directly through them.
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

public final class PDeliveryCollectorSuccessAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as LinearLayout, so the view under ll_sealing_no must be a LinearLayout or a subclass;
     * a different class fails with ClassCastException when bind assigns the generic lookup result.
     */
    @NonNull
    public final LinearLayout llSealingNo;

    @NonNull
    public final TextView tvAccessory;

    @NonNull
    public final TextView tvBagNo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvProductNo;

    @NonNull
    public final TextView tvSealingBag;

    @NonNull
    public final TextView tvSealingNo;

    @NonNull
    public final TextView tvSku;

    /**
     * Private; only bind constructs instances, and only after confirming all eight views exist.
     */
    private PDeliveryCollectorSuccessAlertBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llSealingNo, @NonNull TextView tvAccessory,
            @NonNull TextView tvBagNo, @NonNull TextView tvName, @NonNull TextView tvProductNo,
            @NonNull TextView tvSealingBag, @NonNull TextView tvSealingNo,
            @NonNull TextView tvSku) {
        this.rootView = rootView;
        this.llSealingNo = llSealingNo;
        this.tvAccessory = tvAccessory;
        this.tvBagNo = tvBagNo;
        this.tvName = tvName;
        this.tvProductNo = tvProductNo;
        this.tvSealingBag = tvSealingBag;
        this.tvSealingNo = tvSealingNo;
        this.tvSku = tvSku;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PDeliveryCollectorSuccessAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the view without a container; the result is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PDeliveryCollectorSuccessAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new root instead of parent, which bind
        // needs; parent, if given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.p_delivery_collector_success_alert, parent, false);
        if (attachToParent) {
            // The root joins parent only on request; a null parent together with attachToParent
            // true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PDeliveryCollectorSuccessAlertBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in declaration order and stop at the first absence. If tv_bag_no is missing,
        // ll_sealing_no and tv_accessory are found, id ends as R.id.tv_bag_no, and that name is
        // reported.
        missingId: {
            id = R.id.ll_sealing_no;
            LinearLayout llSealingNo = ViewBindings.findChildViewById(rootView, id);
            if (llSealingNo == null) {
                break missingId;
            }

            id = R.id.tv_accessory;
            TextView tvAccessory = ViewBindings.findChildViewById(rootView, id);
            if (tvAccessory == null) {
                break missingId;
            }

            id = R.id.tv_bag_no;
            TextView tvBagNo = ViewBindings.findChildViewById(rootView, id);
            if (tvBagNo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_product_no;
            TextView tvProductNo = ViewBindings.findChildViewById(rootView, id);
            if (tvProductNo == null) {
                break missingId;
            }

            id = R.id.tv_sealing_bag;
            TextView tvSealingBag = ViewBindings.findChildViewById(rootView, id);
            if (tvSealingBag == null) {
                break missingId;
            }

            id = R.id.tv_sealing_no;
            TextView tvSealingNo = ViewBindings.findChildViewById(rootView, id);
            if (tvSealingNo == null) {
                break missingId;
            }

            id = R.id.tv_sku;
            TextView tvSku = ViewBindings.findChildViewById(rootView, id);
            if (tvSku == null) {
                break missingId;
            }

            // All eight views were found; the root is cast to LinearLayout to match the rootView
            // field type.
            return new PDeliveryCollectorSuccessAlertBinding((LinearLayout) rootView, llSealingNo,
                    tvAccessory, tvBagNo, tvName, tvProductNo, tvSealingBag, tvSealingNo, tvSku);
        }
        // The root view's resources supply the name lookup for the failing id, so the message
        // names the missing view rather than showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
