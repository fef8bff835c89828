/*
 * Wraps the order_detail_address_layout2 layout, whose root must be a FrameLayout, and keeps its
 * single TraceView2 child in a public final field. Both inflate overloads pass the new view to
 * bind, which finds the child and builds the holder. bind can also be called on its own for a view
 * that was already inflated.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qualador.opt.buyer.R;
import com.qualador.traces.TraceView2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 订单详情地址信息布局
 */
public final class OrderDetailAddressLayout2Binding implements ViewBinding {
    private final FrameLayout rootView;

    public final TraceView2 traceView;

    private OrderDetailAddressLayout2Binding(FrameLayout rootView,
            TraceView2 traceView) {
        this.rootView = rootView;
        this.traceView = traceView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the one required child. A null result from ViewBindings.findChildViewById means the layout lacks it, so bind
     * throws rather than returning a partial binding.
     */
    public static OrderDetailAddressLayout2Binding bind(View rootView) {
        int id;
        missingId: {
            // The labelled break leaves id set to the lookup that failed, so the message below
            // names exactly that view.
            id = R.id.trace_view;
            TraceView2 traceView = (TraceView2) ViewBindings.findChildViewById(rootView, id);
            if (traceView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new OrderDetailAddressLayout2Binding((FrameLayout) rootView, traceView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static OrderDetailAddressLayout2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderDetailAddressLayout2Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build fitting layout params, while false keeps it from
        // attaching. A true attachToParent with a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.order_detail_address_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
