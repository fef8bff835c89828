/*
 * Gives typed access to the views of layout_confirm_sale_coupon: a FrameLayout root with three
 * ImageViews, two LinearLayouts, a ProgressBar and a TextView. Both inflate overloads inflate the
 * layout and pass it to bind. bind looks the seven children up one by one in declaration order and
 * builds the binding only when all are present. The first absent child stops the search and is
 * reported in a NullPointerException, so callers can use every public field without null checks.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class LayoutConfirmSaleCouponBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivCoupon;

    @NonNull
    public final ImageView ivCouponRight;

    @NonNull
    public final ImageView ivCouponStableSale;

    @NonNull
    public final LinearLayout llCoupon;

    @NonNull
    public final ProgressBar llCouponProgress;

    @NonNull
    public final LinearLayout llCouponStatus;

    @NonNull
    public final TextView tvCouponUsage;

    private LayoutConfirmSaleCouponBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivCoupon, @NonNull ImageView ivCouponRight,
            @NonNull ImageView ivCouponStableSale, @NonNull LinearLayout llCoupon,
            @NonNull ProgressBar llCouponProgress, @NonNull LinearLayout llCouponStatus,
            @NonNull TextView tvCouponUsage) {
        this.rootView = rootView;
        this.ivCoupon = ivCoupon;
        this.ivCouponRight = ivCouponRight;
        this.ivCouponStableSale = ivCouponStableSale;
        this.llCoupon = llCoupon;
        this.llCouponProgress = llCouponProgress;
        this.llCouponStatus = llCouponStatus;
        this.tvCouponUsage = tvCouponUsage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutConfirmSaleCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are dropped and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutConfirmSaleCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater; the parent only supplies layout params.
        // The explicit addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_confirm_sale_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutConfirmSaleCouponBinding bind(@NonNull View rootView) {
        // The first required child that is missing is reported by its resource name.
        int id;
        missingId: {
            // Each id is assigned before its lookup so that a break leaves it pointing at the
            // failing view. For example, if the three images and ll_coupon exist but
            // ll_coupon_progress does not, the message names ll_coupon_progress and the last two
            // ids are never searched.
            id = R.id.iv_coupon;
            ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
            if (ivCoupon == null) {
                break missingId;
            }

            id = R.id.iv_coupon_right;
            ImageView ivCouponRight = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponRight == null) {
                break missingId;
            }

            id = R.id.iv_coupon_stable_sale;
            ImageView ivCouponStableSale = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponStableSale == null) {
                break missingId;
            }

            id = R.id.ll_coupon;
            LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
            if (llCoupon == null) {
                break missingId;
            }

            id = R.id.ll_coupon_progress;
            // The result is assigned to a ProgressBar variable. A view of another type under this
            // id fails with ClassCastException rather than the missing-view message.
            ProgressBar llCouponProgress = ViewBindings.findChildViewById(rootView, id);
            if (llCouponProgress == null) {
                break missingId;
            }

            id = R.id.ll_coupon_status;
            LinearLayout llCouponStatus = ViewBindings.findChildViewById(rootView, id);
            if (llCouponStatus == null) {
                break missingId;
            }

            id = R.id.tv_coupon_usage;
            TextView tvCouponUsage = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponUsage == null) {
                break missingId;
            }

            return new LayoutConfirmSaleCouponBinding((FrameLayout) rootView, ivCoupon, ivCouponRight,
                    ivCouponStableSale, llCoupon, llCouponProgress, llCouponStatus, tvCouponUsage);
        }
        // Only reached through a break, with id naming the first child that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
