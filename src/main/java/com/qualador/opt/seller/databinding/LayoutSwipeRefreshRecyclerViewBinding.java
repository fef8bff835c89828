/*
 * Binds a layout whose root is a SwipeRefreshLayout wrapping a RecyclerView. inflate loads the
 * layout and hands it to bind, which needs only the recycler_view child. The root is exposed both
 * through getRoot and as the swipeRefreshLayout field.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class LayoutSwipeRefreshRecyclerViewBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    private LayoutSwipeRefreshRecyclerViewBinding(SwipeRefreshLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    public static LayoutSwipeRefreshRecyclerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutSwipeRefreshRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is false so the inflated root, not the parent, comes back; attachToParent then
        // decides whether addView runs, and it needs a non-null parent when true.
        View root = inflater.inflate(R.layout.layout_swipe_refresh_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * recycler_view is the only child that is searched for. If it is missing, id still holds its
     * value and the exception names it.
     */
    public static LayoutSwipeRefreshRecyclerViewBinding bind(View rootView) {
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            // The root is cast rather than searched for, so a root that is not a
            // SwipeRefreshLayout fails with ClassCastException instead of the missing-view
            // message.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;
            return new LayoutSwipeRefreshRecyclerViewBinding(swipeRefreshLayout, recyclerView, swipeRefreshLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
