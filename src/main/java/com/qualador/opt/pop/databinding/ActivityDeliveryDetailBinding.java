/*
 * Gives typed, non-null references to the views of the delivery-detail layout, all found once
 * right after the layout is inflated. Both inflate overloads inflate
 * R.layout.activity_delivery_detail and pass the new tree to bind. bind looks up each required id
 * under the root in a fixed order. It then either hands every found view to the private
 * constructor or throws, naming the first id it could not find. The result holds only final fields
 * and never searches the tree again; callers read the public fields directly and reach the tree
 * through getRoot.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.optpublic.expressview.view.ExpressTrackView;
import com.qualador.opt.pop.R;
import com.qualador.opt.pop.delivery.ui.component.OperateCenterView;

/**
 * Created only through bind, since the constructor is private; every field is final and set once,
 * so a binding stays tied to the one tree it was built from.
 */
public final class ActivityDeliveryDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type from
     * View to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public field below, never null after construction: bind throws before building
     * the object if any of these ids is absent.
     */
    @NonNull
    public final ExpressTrackView expressTrackView;

    @NonNull
    public final FrameLayout flLogisticsFeeDetail;

    @NonNull
    public final LinearLayoutCompat flToolbar;

    @NonNull
    public final AppCompatImageView ivBottom;

    @NonNull
    public final ImageView ivCopyLogisticsNumber;

    @NonNull
    public final TextView ivLogisticsCurrentFee;

    @NonNull
    public final ImageView ivLogisticsFeeHelp;

    @NonNull
    public final TextView ivLogisticsFeeOriginalFee;

    @NonNull
    public final TextView ivLogisticsFeeTitle;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final RelativeLayout llDeliverToPicking;

    @NonNull
    public final LinearLayout llDeliverySfDescription;

    @NonNull
    public final LinearLayout llLogisticsNumber;

    @NonNull
    public final LinearLayout llReceiverAddress;

    @NonNull
    public final LinearLayout llShipmentFee;

    @NonNull
    public final LinearLayout llShipmentTime;

    @NonNull
    public final LinearLayout operateArea;

    @NonNull
    public final OperateCenterView operateCenter;

    /**
     * LuBanButton comes from a separate library; bind requires the view under this id to be that
     * class or a subclass of it.
     */
    @NonNull
    public final LuBanButton pDeliveryDetailDeliverBtn;

    @NonNull
    public final LinearLayoutCompat pDeliveryDetailFakeToolbar;

    @NonNull
    public final RecyclerView pDeliveryDetailProductList;

    @NonNull
    public final SwipeRefreshLayout pDeliveryDetailRefresh;

    @NonNull
    public final NestedScrollView pDeliveryDetailScrollView;

    @NonNull
    public final LinearLayoutCompat pDeliveryDetailToolbar;

    @NonNull
    public final FrameLayout pDeliveryNotFixedLayoutContainer;

    @NonNull
    public final RecyclerView recyclerViewLogisticsFee;

    @NonNull
    public final RelativeLayout rlBottom;

    /**
     * Typed as plain View, so any view class placed under this id is accepted.
     */
    @NonNull
    public final View statusBar;

    @NonNull
    public final ImageView toolbarBackIcon;

    @NonNull
    public final ImageView toolbarBackIconFake;

    @NonNull
    public final LuBanButton tvCancellationExpress;

    @NonNull
    public final TextView tvLogisticName;

    @NonNull
    public final TextView tvLogisticNumber;

    @NonNull
    public final TextView tvLogisticNumberTitle;

    @NonNull
    public final TextView tvLogisticTime;

    @NonNull
    public final TextView tvLogisticsFeeViewDetail;

    @NonNull
    public final LuBanButton tvReschedulingOrder;

    @NonNull
    public final TextView tvShipmentTime;

    @NonNull
    public final TextView tvToolbarTitle;

    @NonNull
    public final TextView tvToolbarTitleFake;

    @NonNull
    public final TextView tvYellowTips;

    /**
     * Parameters are positional and many share a type, such as the many TextView ones, so swapping
     * two in bind's call would still compile and would wire the wrong views; this order must match
     * bind's argument list exactly.
     */
    private ActivityDeliveryDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ExpressTrackView expressTrackView, @NonNull FrameLayout flLogisticsFeeDetail,
            @NonNull LinearLayoutCompat flToolbar, @NonNull AppCompatImageView ivBottom,
            @NonNull ImageView ivCopyLogisticsNumber, @NonNull TextView ivLogisticsCurrentFee,
            @NonNull ImageView ivLogisticsFeeHelp, @NonNull TextView ivLogisticsFeeOriginalFee,
            @NonNull TextView ivLogisticsFeeTitle, @NonNull ImageView ivScan,
            @NonNull RelativeLayout llDeliverToPicking,
            @NonNull LinearLayout llDeliverySfDescription, @NonNull LinearLayout llLogisticsNumber,
            @NonNull LinearLayout llReceiverAddress, @NonNull LinearLayout llShipmentFee,
            @NonNull LinearLayout llShipmentTime, @NonNull LinearLayout operateArea,
            @NonNull OperateCenterView operateCenter,
            @NonNull LuBanButton pDeliveryDetailDeliverBtn,
            @NonNull LinearLayoutCompat pDeliveryDetailFakeToolbar,
            @NonNull RecyclerView pDeliveryDetailProductList,
            @NonNull SwipeRefreshLayout pDeliveryDetailRefresh,
            @NonNull NestedScrollView pDeliveryDetailScrollView,
            @NonNull LinearLayoutCompat pDeliveryDetailToolbar,
            @NonNull FrameLayout pDeliveryNotFixedLayoutContainer,
            @NonNull RecyclerView recyclerViewLogisticsFee, @NonNull RelativeLayout rlBottom,
            @NonNull View statusBar, @NonNull ImageView toolbarBackIcon,
            @NonNull ImageView toolbarBackIconFake, @NonNull LuBanButton tvCancellationExpress,
            @NonNull TextView tvLogisticName, @NonNull TextView tvLogisticNumber,
            @NonNull TextView tvLogisticNumberTitle, @NonNull TextView tvLogisticTime,
            @NonNull TextView tvLogisticsFeeViewDetail, @NonNull LuBanButton tvReschedulingOrder,
            @NonNull TextView tvShipmentTime, @NonNull TextView tvToolbarTitle,
            @NonNull TextView tvToolbarTitleFake, @NonNull TextView tvYellowTips) {
        // Plain assignments with no checks; the non-null guarantee rests entirely on bind having
        // rejected every missing view first.
        this.rootView = rootView;
        this.expressTrackView = expressTrackView;
        this.flLogisticsFeeDetail = flLogisticsFeeDetail;
        this.flToolbar = flToolbar;
        this.ivBottom = ivBottom;
        this.ivCopyLogisticsNumber = ivCopyLogisticsNumber;
        this.ivLogisticsCurrentFee = ivLogisticsCurrentFee;
        this.ivLogisticsFeeHelp = ivLogisticsFeeHelp;
        this.ivLogisticsFeeOriginalFee = ivLogisticsFeeOriginalFee;
        this.ivLogisticsFeeTitle = ivLogisticsFeeTitle;
        this.ivScan = ivScan;
        this.llDeliverToPicking = llDeliverToPicking;
        this.llDeliverySfDescription = llDeliverySfDescription;
        this.llLogisticsNumber = llLogisticsNumber;
        this.llReceiverAddress = llReceiverAddress;
        this.llShipmentFee = llShipmentFee;
        this.llShipmentTime = llShipmentTime;
        this.operateArea = operateArea;
        this.operateCenter = operateCenter;
        this.pDeliveryDetailDeliverBtn = pDeliveryDetailDeliverBtn;
        this.pDeliveryDetailFakeToolbar = pDeliveryDetailFakeToolbar;
        this.pDeliveryDetailProductList = pDeliveryDetailProductList;
        this.pDeliveryDetailRefresh = pDeliveryDetailRefresh;
        this.pDeliveryDetailScrollView = pDeliveryDetailScrollView;
        this.pDeliveryDetailToolbar = pDeliveryDetailToolbar;
        this.pDeliveryNotFixedLayoutContainer = pDeliveryNotFixedLayoutContainer;
        this.recyclerViewLogisticsFee = recyclerViewLogisticsFee;
        this.rlBottom = rlBottom;
        this.statusBar = statusBar;
        this.toolbarBackIcon = toolbarBackIcon;
        this.toolbarBackIconFake = toolbarBackIconFake;
        this.tvCancellationExpress = tvCancellationExpress;
        this.tvLogisticName = tvLogisticName;
        this.tvLogisticNumber = tvLogisticNumber;
        this.tvLogisticNumberTitle = tvLogisticNumberTitle;
        this.tvLogisticTime = tvLogisticTime;
        this.tvLogisticsFeeViewDetail = tvLogisticsFeeViewDetail;
        this.tvReschedulingOrder = tvReschedulingOrder;
        this.tvShipmentTime = tvShipmentTime;
        this.tvToolbarTitle = tvToolbarTitle;
        this.tvToolbarTitleFake = tvToolbarTitleFake;
        this.tvYellowTips = tvYellowTips;
    }

    /**
     * Returns the root that was passed to bind, typed as LinearLayout instead of View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to build
     * LayoutParams from until the view is later added somewhere.
     */
    @NonNull
    public static ActivityDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent the
     * addView call throws NullPointerException.
     */
    @NonNull
    public static ActivityDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to LayoutInflater, because with true it would return the parent
        // instead of the inflated root and bind would then search from the wrong view; a non-null
        // parent still supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.activity_delivery_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If a required view is missing this throws, and when attachToParent is true the root has
        // already been added to parent by then.
        return bind(root);
    }

    /**
     * Works on any tree containing the layout's ids, not only one made by inflate. Lookups run in
     * the listed order and stop at the first gap. Example: a tree lacking both tv_logistic_name
     * and tv_yellow_tips fails naming tv_logistic_name alone.
     */
    @NonNull
    public static ActivityDeliveryDetailBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing, keeping its id for the error.
        int id;
        missingId: {
            // The generic findChildViewById result is cast by this assignment, so a view with this
            // id but of another class throws ClassCastException here instead of taking the
            // missing-id branch.
            id = R.id.express_track_view;
            ExpressTrackView expressTrackView = ViewBindings.findChildViewById(rootView, id);
            if (expressTrackView == null) {
                break missingId;
            }

            id = R.id.fl_logistics_fee_detail;
            FrameLayout flLogisticsFeeDetail = ViewBindings.findChildViewById(rootView, id);
            if (flLogisticsFeeDetail == null) {
                break missingId;
            }

            id = R.id.fl_toolbar;
            LinearLayoutCompat flToolbar = ViewBindings.findChildViewById(rootView, id);
            if (flToolbar == null) {
                break missingId;
            }

            // Declared as AppCompatImageView, narrower than the ImageView used for the other image
            // ids, so a plain ImageView under iv_bottom fails the cast.
            id = R.id.iv_bottom;
            AppCompatImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivBottom == null) {
                break missingId;
            }

            id = R.id.iv_copy_logistics_number;
            ImageView ivCopyLogisticsNumber = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyLogisticsNumber == null) {
                break missingId;
            }

            id = R.id.iv_logistics_current_fee;
            TextView ivLogisticsCurrentFee = ViewBindings.findChildViewById(rootView, id);
            if (ivLogisticsCurrentFee == null) {
                break missingId;
            }

            id = R.id.iv_logistics_fee_help;
            ImageView ivLogisticsFeeHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivLogisticsFeeHelp == null) {
                break missingId;
            }

            id = R.id.iv_logistics_fee_original_fee;
            TextView ivLogisticsFeeOriginalFee = ViewBindings.findChildViewById(rootView, id);
            if (ivLogisticsFeeOriginalFee == null) {
                break missingId;
            }

            id = R.id.iv_logistics_fee_title;
            TextView ivLogisticsFeeTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivLogisticsFeeTitle == null) {
                break missingId;
            }

            id = R.id.iv_scan;
            ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
            if (ivScan == null) {
                break missingId;
            }

            id = R.id.ll_deliver_to_picking;
            RelativeLayout llDeliverToPicking = ViewBindings.findChildViewById(rootView, id);
            if (llDeliverToPicking == null) {
                break missingId;
            }

            id = R.id.ll_delivery_sf_description;
            LinearLayout llDeliverySfDescription = ViewBindings.findChildViewById(rootView, id);
            if (llDeliverySfDescription == null) {
                break missingId;
            }

            id = R.id.ll_logistics_number;
            LinearLayout llLogisticsNumber = ViewBindings.findChildViewById(rootView, id);
            if (llLogisticsNumber == null) {
                break missingId;
            }

            id = R.id.ll_receiver_address;
            LinearLayout llReceiverAddress = ViewBindings.findChildViewById(rootView, id);
            if (llReceiverAddress == null) {
                break missingId;
            }

            id = R.id.ll_shipment_fee;
            LinearLayout llShipmentFee = ViewBindings.findChildViewById(rootView, id);
            if (llShipmentFee == null) {
                break missingId;
            }

            id = R.id.ll_shipment_time;
            LinearLayout llShipmentTime = ViewBindings.findChildViewById(rootView, id);
            if (llShipmentTime == null) {
                break missingId;
            }

            id = R.id.operate_area;
            LinearLayout operateArea = ViewBindings.findChildViewById(rootView, id);
            if (operateArea == null) {
                break missingId;
            }

            // Requires the view under operate_center to be an OperateCenterView or a subclass; a
            // plain layout with that id fails the cast rather than the null check.
            id = R.id.operate_center;
            OperateCenterView operateCenter = ViewBindings.findChildViewById(rootView, id);
            if (operateCenter == null) {
                break missingId;
            }

            id = R.id.p_delivery_detail_deliver_btn;
            LuBanButton pDeliveryDetailDeliverBtn = ViewBindings.findChildViewById(rootView, id);
            if (pDeliveryDetailDeliverBtn == null) {
                break missingId;
            }

            id = R.id.p_delivery_detail_fake_toolbar;
            LinearLayoutCompat pDeliveryDetailFakeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (pDeliveryDetailFakeToolbar == null) {
                break missingId;
            }

            id = R.id.p_delivery_detail_product_list;
            RecyclerView pDeliveryDetailProductList = ViewBindings.findChildViewById(rootView, id);
            if (pDeliveryDetailProductList == null) {
                break missingId;
            }

            id = R.id.p_delivery_detail_refresh;
            SwipeRefreshLayout pDeliveryDetailRefresh = ViewBindings.findChildViewById(rootView, id);
            if (pDeliveryDetailRefresh == null) {
                break missingId;
            }

            id = R.id.p_delivery_detail_scroll_view;
            NestedScrollView pDeliveryDetailScrollView = ViewBindings.findChildViewById(rootView, id);
            if (pDeliveryDetailScrollView == null) {
                break missingId;
            }

            id = R.id.p_delivery_detail_toolbar;
            LinearLayoutCompat pDeliveryDetailToolbar = ViewBindings.findChildViewById(rootView, id);
            if (pDeliveryDetailToolbar == null) {
                break missingId;
            }

            id = R.id.p_delivery_not_fixed_layout_container;
            FrameLayout pDeliveryNotFixedLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (pDeliveryNotFixedLayoutContainer == null) {
                break missingId;
            }

            id = R.id.recycler_view_logistics_fee;
            RecyclerView recyclerViewLogisticsFee = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLogisticsFee == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.status_bar;
            // The only lookup in this method typed as plain View, so no view class can fail it;
            // only an absent id stops it.
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.toolbar_back_icon;
            ImageView toolbarBackIcon = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackIcon == null) {
                break missingId;
            }

            id = R.id.toolbar_back_icon_fake;
            ImageView toolbarBackIconFake = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackIconFake == null) {
                break missingId;
            }

            // Like tv_rescheduling_order below, this id must resolve to a LuBanButton, so turning
            // it into a TextView in the layout makes bind throw ClassCastException.
            id = R.id.tv_cancellation_express;
            LuBanButton tvCancellationExpress = ViewBindings.findChildViewById(rootView, id);
            if (tvCancellationExpress == null) {
                break missingId;
            }

            id = R.id.tv_logistic_name;
            TextView tvLogisticName = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticName == null) {
                break missingId;
            }

            id = R.id.tv_logistic_number;
            TextView tvLogisticNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticNumber == null) {
                break missingId;
            }

            id = R.id.tv_logistic_number_title;
            TextView tvLogisticNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticNumberTitle == null) {
                break missingId;
            }

            id = R.id.tv_logistic_time;
            TextView tvLogisticTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticTime == null) {
                break missingId;
            }

            id = R.id.tv_logistics_fee_view_detail;
            TextView tvLogisticsFeeViewDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsFeeViewDetail == null) {
                break missingId;
            }

            id = R.id.tv_rescheduling_order;
            LuBanButton tvReschedulingOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvReschedulingOrder == null) {
                break missingId;
            }

            id = R.id.tv_shipment_time;
            TextView tvShipmentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvShipmentTime == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title_fake;
            TextView tvToolbarTitleFake = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitleFake == null) {
                break missingId;
            }

            // Last required lookup; reaching the return below means every id resolved.
            id = R.id.tv_yellow_tips;
            TextView tvYellowTips = ViewBindings.findChildViewById(rootView, id);
            if (tvYellowTips == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all lookups, so a root of another
            // class with every id present throws ClassCastException rather than the missing-view
            // error.
            return new ActivityDeliveryDetailBinding((LinearLayout) rootView, expressTrackView,
                    flLogisticsFeeDetail, flToolbar, ivBottom, ivCopyLogisticsNumber,
                    ivLogisticsCurrentFee, ivLogisticsFeeHelp, ivLogisticsFeeOriginalFee,
                    ivLogisticsFeeTitle, ivScan, llDeliverToPicking, llDeliverySfDescription,
                    llLogisticsNumber, llReceiverAddress, llShipmentFee, llShipmentTime,
                    operateArea, operateCenter, pDeliveryDetailDeliverBtn,
                    pDeliveryDetailFakeToolbar, pDeliveryDetailProductList, pDeliveryDetailRefresh,
                    pDeliveryDetailScrollView, pDeliveryDetailToolbar,
                    pDeliveryNotFixedLayoutContainer, recyclerViewLogisticsFee, rlBottom,
                    statusBar, toolbarBackIcon, toolbarBackIconFake, tvCancellationExpress,
                    tvLogisticName, tvLogisticNumber, tvLogisticNumberTitle, tvLogisticTime,
                    tvLogisticsFeeViewDetail, tvReschedulingOrder, tvShipmentTime,
                    tvToolbarTitle, tvToolbarTitleFake, tvYellowTips);
        }
        // Runs only after a break, with id still holding the failing lookup's id; getResourceName
        // yields the full package:type/entry form, for example ending in id/iv_scan when that view
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller ever receives a binding with some
        // fields unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
