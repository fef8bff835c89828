/*
 * Binds the delivery-management layout: inflate inflates R.layout.activity_delivery_management and
 * hands the root to bind, which requires a ViewPager, a TabLayout and a filter view under it. The
 * filter view is wrapped in its own BrandFilterLayoutBinding, so one call gives typed access to
 * both. The first missing id aborts with a NullPointerException naming it.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qualador.opt.pop.R;
import com.rensalia.tablayout.TabLayout;

public final class ActivityDeliveryManagementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager deliveryManagementPager;

    @NonNull
    public final TabLayout deliveryManagementTab;

    /**
     * A nested binding rather than a view; it is built from the view found under filterLayout.
     */
    @NonNull
    public final BrandFilterLayoutBinding filterLayout;

    private ActivityDeliveryManagementBinding(@NonNull LinearLayout rootView,
            @NonNull ViewPager deliveryManagementPager, @NonNull TabLayout deliveryManagementTab,
            @NonNull BrandFilterLayoutBinding filterLayout) {
        this.rootView = rootView;
        this.deliveryManagementPager = deliveryManagementPager;
        this.deliveryManagementTab = deliveryManagementTab;
        this.filterLayout = filterLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeliveryManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeliveryManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false and attaches afterwards so that bind receives the inflated root, not the
        // parent.
        View root = inflater.inflate(R.layout.activity_delivery_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeliveryManagementBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing, keeping its id for the error.
        int id;
        missingId: {
            id = R.id.delivery_management_pager;
            ViewPager deliveryManagementPager = ViewBindings.findChildViewById(rootView, id);
            if (deliveryManagementPager == null) {
                break missingId;
            }

            id = R.id.delivery_management_tab;
            TabLayout deliveryManagementTab = ViewBindings.findChildViewById(rootView, id);
            if (deliveryManagementTab == null) {
                break missingId;
            }

            id = R.id.filterLayout;
            View filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }
            // Runs before this binding exists, so any exception it throws propagates from here and
            // no outer binding is built.
            BrandFilterLayoutBinding binding_filterLayout = BrandFilterLayoutBinding.bind(filterLayout);

            // The cast of the root to LinearLayout happens only after all three lookups passed.
            return new ActivityDeliveryManagementBinding((LinearLayout) rootView,
                    deliveryManagementPager, deliveryManagementTab, binding_filterLayout);
        }
        // Reached only through a break, with id holding the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
