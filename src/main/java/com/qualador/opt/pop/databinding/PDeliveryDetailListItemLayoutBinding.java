/*
 * Gives typed access to the seventeen child views of p_delivery_detail_list_item_layout, whose
 * root is a CardView. The children are eleven TextViews, two LinearLayout rows, a RelativeLayout,
 * a Space and two plain View dividers. inflate builds the tree and passes it to bind, which
 * resolves each id in turn. bind either returns a complete instance or throws NullPointerException
 * naming the first id that is not present. Lookups happen once, in bind, so later code reads
 * fields instead of searching the tree, and each instance refers only to the views it was bound
 * from.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.pop.R;

public final class PDeliveryDetailListItemLayoutBinding implements ViewBinding {
    /**
     * Typed CardView, so getRoot returns the card itself; bind casts the passed root to match.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout llButtonBar;

    @NonNull
    public final LinearLayout llSealingBag;

    @NonNull
    public final TextView pDeliveryDetailCancel;

    @NonNull
    public final TextView pDeliveryDetailItemCancelledTip;

    /**
     * Both dividers are typed as plain View, so any view class under those ids is accepted without
     * a cast failure.
     */
    @NonNull
    public final View pDeliveryDetailItemDivider0;

    @NonNull
    public final View pDeliveryDetailItemDivider1;

    @NonNull
    public final TextView pDeliveryDetailItemPickCheck;

    @NonNull
    public final TextView pDeliveryDetailItemProductName;

    @NonNull
    public final TextView pDeliveryDetailItemProductNo;

    @NonNull
    public final TextView pDeliveryDetailItemSkuName;

    @NonNull
    public final TextView pDeliveryDetailItemStatusName;

    @NonNull
    public final RelativeLayout pDeliveryDetailProductDetail;

    /**
     * Bound under the id space and required like the other fields: if that id is absent, bind
     * throws even though a Space draws nothing.
     */
    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvAccessory;

    @NonNull
    public final TextView tvSealingBag;

    @NonNull
    public final TextView tvSealingBagId;

    @NonNull
    public final TextView tvSealingBagUpdate;

    /**
     * Private and called only from bind, with all seventeen views already checked for null. The
     * argument order must match the call in bind exactly, because many parameters share the
     * TextView type and a swapped pair would still compile.
     */
    private PDeliveryDetailListItemLayoutBinding(@NonNull CardView rootView,
            @NonNull LinearLayout llButtonBar, @NonNull LinearLayout llSealingBag,
            @NonNull TextView pDeliveryDetailCancel, @NonNull TextView pDeliveryDetailItemCancelledTip,
            @NonNull View pDeliveryDetailItemDivider0, @NonNull View pDeliveryDetailItemDivider1,
            @NonNull TextView pDeliveryDetailItemPickCheck,
            @NonNull TextView pDeliveryDetailItemProductName,
            @NonNull TextView pDeliveryDetailItemProductNo,
            @NonNull TextView pDeliveryDetailItemSkuName,
            @NonNull TextView pDeliveryDetailItemStatusName,
            @NonNull RelativeLayout pDeliveryDetailProductDetail, @NonNull Space space,
            @NonNull TextView tvAccessory, @NonNull TextView tvSealingBag,
            @NonNull TextView tvSealingBagId, @NonNull TextView tvSealingBagUpdate) {
        this.rootView = rootView;
        this.llButtonBar = llButtonBar;
        this.llSealingBag = llSealingBag;
        this.pDeliveryDetailCancel = pDeliveryDetailCancel;
        this.pDeliveryDetailItemCancelledTip = pDeliveryDetailItemCancelledTip;
        this.pDeliveryDetailItemDivider0 = pDeliveryDetailItemDivider0;
        this.pDeliveryDetailItemDivider1 = pDeliveryDetailItemDivider1;
        this.pDeliveryDetailItemPickCheck = pDeliveryDetailItemPickCheck;
        this.pDeliveryDetailItemProductName = pDeliveryDetailItemProductName;
        this.pDeliveryDetailItemProductNo = pDeliveryDetailItemProductNo;
        this.pDeliveryDetailItemSkuName = pDeliveryDetailItemSkuName;
        this.pDeliveryDetailItemStatusName = pDeliveryDetailItemStatusName;
        this.pDeliveryDetailProductDetail = pDeliveryDetailProductDetail;
        this.space = space;
        this.tvAccessory = tvAccessory;
        this.tvSealingBag = tvSealingBag;
        this.tvSealingBagId = tvSealingBagId;
        this.tvSealingBagUpdate = tvSealingBagUpdate;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PDeliveryDetailListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds an unattached item with no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PDeliveryDetailListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the card root rather than parent; parent only
        // contributes layout parameters here.
        View root = inflater.inflate(R.layout.p_delivery_detail_list_item_layout, parent, false);
        if (attachToParent) {
            // Attaching is manual and optional; parent must be non-null when attachToParent is
            // true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PDeliveryDetailListItemLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each missing view breaks out with id holding its own id. If
        // p_delivery_detail_item_divider1 is absent, the first five lookups succeed, id holds
        // R.id.p_delivery_detail_item_divider1 at the break, and that name goes into the message;
        // later ids are never checked.
        missingId: {
            id = R.id.ll_button_bar;
            LinearLayout llButtonBar = ViewBindings.findChildViewById(rootView, id);
            if (llButtonBar == null) {
                break missingId;
            }

            id = R.id.ll_sealing_bag;
            LinearLayout llSealingBag = ViewBindings.findChildViewById(rootView, id);
            if (llSealingBag == null) {
                break missingId;
            }

            id = R.id.p_delivery_detail_cancel;
            TextView pDeliveryDetailCancel = ViewBindings.findChildViewById(rootView, id);
            if (pDeliveryDetailCancel == null) {
                break missingId;
            }

            id = R.id.p_delivery_detail_item_cancelled_tip;
            TextView pDeliveryDetailItemCancelledTip = ViewBindings.findChildViewById(rootView, id);
            if (pDeliveryDetailItemCancelledTip == null) {
                break missingId;
            }

            id = R.id.p_delivery_detail_item_divider0;
            // Declared as View, so no subtype is required; the lookup returns null only when the
            // id is absent.
            View pDeliveryDetailItemDivider0 = ViewBindings.findChildViewById(rootView, id);
            if (pDeliveryDetailItemDivider0 == null) {
                break missingId;
            }

            id = R.id.p_delivery_detail_item_divider1;
            View pDeliveryDetailItemDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (pDeliveryDetailItemDivider1 == null) {
                break missingId;
            }

            id = R.id.p_delivery_detail_item_pick_check;
            TextView pDeliveryDetailItemPickCheck = ViewBindings.findChildViewById(rootView, id);
            if (pDeliveryDetailItemPickCheck == null) {
                break missingId;
            }

            id = R.id.p_delivery_detail_item_product_name;
            TextView pDeliveryDetailItemProductName = ViewBindings.findChildViewById(rootView, id);
            if (pDeliveryDetailItemProductName == null) {
                break missingId;
            }

            id = R.id.p_delivery_detail_item_product_no;
            TextView pDeliveryDetailItemProductNo = ViewBindings.findChildViewById(rootView, id);
            if (pDeliveryDetailItemProductNo == null) {
                break missingId;
            }

            id = R.id.p_delivery_detail_item_sku_name;
            TextView pDeliveryDetailItemSkuName = ViewBindings.findChildViewById(rootView, id);
            if (pDeliveryDetailItemSkuName == null) {
                break missingId;
            }

            id = R.id.p_delivery_detail_item_status_name;
            TextView pDeliveryDetailItemStatusName = ViewBindings.findChildViewById(rootView, id);
            if (pDeliveryDetailItemStatusName == null) {
                break missingId;
            }

            id = R.id.p_delivery_detail_product_detail;
            // Typed RelativeLayout; a different view class under this id fails with
            // ClassCastException at assignment, not with the missing-view message.
            RelativeLayout pDeliveryDetailProductDetail = ViewBindings.findChildViewById(rootView, id);
            if (pDeliveryDetailProductDetail == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_accessory;
            TextView tvAccessory = ViewBindings.findChildViewById(rootView, id);
            if (tvAccessory == null) {
                break missingId;
            }

            id = R.id.tv_sealing_bag;
            TextView tvSealingBag = ViewBindings.findChildViewById(rootView, id);
            if (tvSealingBag == null) {
                break missingId;
            }

            id = R.id.tv_sealing_bag_id;
            TextView tvSealingBagId = ViewBindings.findChildViewById(rootView, id);
            if (tvSealingBagId == null) {
                break missingId;
            }

            id = R.id.tv_sealing_bag_update;
            TextView tvSealingBagUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvSealingBagUpdate == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the CardView cast requires the layout root
            // to be a CardView, and the arguments follow the constructor's parameter order one for
            // one.
            return new PDeliveryDetailListItemLayoutBinding((CardView) rootView, llButtonBar,
                    llSealingBag, pDeliveryDetailCancel, pDeliveryDetailItemCancelledTip,
                    pDeliveryDetailItemDivider0, pDeliveryDetailItemDivider1,
                    pDeliveryDetailItemPickCheck, pDeliveryDetailItemProductName,
                    pDeliveryDetailItemProductNo, pDeliveryDetailItemSkuName,
                    pDeliveryDetailItemStatusName, pDeliveryDetailProductDetail, space, tvAccessory,
                    tvSealingBag, tvSealingBagId, tvSealingBagUpdate);
        }
        // id still holds the value set just before the failing lookup, so the resource name
        // matches the view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
