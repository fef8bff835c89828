/*
 * Binds the p_delivery_collector_info_alert layout: a LinearLayout root and five TextViews looked
 * up by id. inflate creates the view tree and passes it to bind. bind checks each id in turn and
 * throws NullPointerException naming the first one that is absent, so a returned instance has
 * every field set.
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

public final class PDeliveryCollectorInfoAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAccessory;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvProductNo;

    @NonNull
    public final TextView tvSealingBag;

    @NonNull
    public final TextView tvSku;

    /**
     * Reachable only from bind, after all five lookups have returned non-null views.
     */
    private PDeliveryCollectorInfoAlertBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAccessory, @NonNull TextView tvName, @NonNull TextView tvProductNo,
            @NonNull TextView tvSealingBag, @NonNull TextView tvSku) {
        this.rootView = rootView;
        this.tvAccessory = tvAccessory;
        this.tvName = tvName;
        this.tvProductNo = tvProductNo;
        this.tvSealingBag = tvSealingBag;
        this.tvSku = tvSku;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PDeliveryCollectorInfoAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PDeliveryCollectorInfoAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the inflated root; attaching is done by hand
        // below, which requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.p_delivery_collector_info_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PDeliveryCollectorInfoAlertBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // On the first null lookup the break exits with id set to that view's id. For instance,
        // with tv_name missing, the method never looks up tv_product_no, tv_sealing_bag or tv_sku,
        // and it reports tv_name.
        missingId: {
            id = R.id.tv_accessory;
            TextView tvAccessory = ViewBindings.findChildViewById(rootView, id);
            if (tvAccessory == null) {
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

            id = R.id.tv_sku;
            TextView tvSku = ViewBindings.findChildViewById(rootView, id);
            if (tvSku == null) {
                break missingId;
            }

            // The cast assumes the layout's top-level view is a LinearLayout; any other type
            // throws ClassCastException here rather than the missing-view error.
            return new PDeliveryCollectorInfoAlertBinding((LinearLayout) rootView, tvAccessory,
                    tvName, tvProductNo, tvSealingBag, tvSku);
        }
        // The numeric id is converted to its resource name so the error message points at the view
        // that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
