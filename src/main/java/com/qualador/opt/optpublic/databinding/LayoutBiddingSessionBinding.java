/*
 * Holds typed references to the views of layout_bidding_session, whose ConstraintLayout root is
 * exposed both by getRoot and as clSession. inflate builds the view tree and hands it to bind.
 * bind casts the root, then looks up the other five children in a fixed order. It throws on the
 * first one absent, so a returned binding has every field set.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class LayoutBiddingSessionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView; bind assigns it from the root rather than from a
     * child lookup.
     */
    @NonNull
    public final ConstraintLayout clSession;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final TextView tvSessionName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeDescription;

    @NonNull
    public final TextView tvTotalDescription;

    private LayoutBiddingSessionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clSession, @NonNull LinearLayout llTop,
            @NonNull TextView tvSessionName, @NonNull TextView tvTime,
            @NonNull TextView tvTimeDescription, @NonNull TextView tvTotalDescription) {
        this.rootView = rootView;
        this.clSession = clSession;
        this.llTop = llTop;
        this.tvSessionName = tvSessionName;
        this.tvTime = tvTime;
        this.tvTimeDescription = tvTimeDescription;
        this.tvTotalDescription = tvTotalDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBiddingSessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBiddingSessionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive the root's layout params
        // from the parent without adding it. A true attachToParent with a null parent throws a
        // NullPointerException on the addView call.
        View root = inflater.inflate(R.layout.layout_bidding_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the root first, so a root that is not a ConstraintLayout fails with ClassCastException
     * before any child lookup. findChildViewById searches only below the root, so the container
     * comes from the cast rather than a lookup.
     */
    @NonNull
    public static LayoutBiddingSessionBinding bind(@NonNull View rootView) {
        // The root view itself serves as the session container.
        ConstraintLayout cl_session = (ConstraintLayout) rootView;

        int id;
        missingId: {
            // Setting id before each lookup keeps it pointing at the failed view after a break.
            // For example, if ll_top and tv_session_name exist but tv_time does not, the exception
            // names tv_time and the two description views are never searched.
            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.tv_session_name;
            TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_description;
            TextView tvTimeDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeDescription == null) {
                break missingId;
            }

            id = R.id.tv_total_description;
            TextView tvTotalDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDescription == null) {
                break missingId;
            }

            return new LayoutBiddingSessionBinding((ConstraintLayout) rootView, cl_session, llTop,
                    tvSessionName, tvTime, tvTimeDescription, tvTotalDescription);
        }
        // getResourceName returns the qualified package:type/entry form, so the message carries
        // the full id name rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
