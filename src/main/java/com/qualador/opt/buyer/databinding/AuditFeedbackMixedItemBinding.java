/*
 * Binds audit_feedback_mixed_item, whose SleLinearLayout root holds a title, a RecyclerView, and a
 * detail area made of a text, an image and a wrapping LinearLayout. The inflate overloads inflate
 * the layout and hand the root to bind. bind resolves the five ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The binding only gathers references;
 * nothing here sets an adapter or layout manager on the RecyclerView.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.freddy.silhouette.widget.layout.SleLinearLayout;

public final class AuditFeedbackMixedItemBinding implements ViewBinding {
    @NonNull
    private final SleLinearLayout rootView;

    @NonNull
    public final ImageView detailTagImgv;

    @NonNull
    public final TextView detailTv;

    /**
     * Found by the same recyclerview id that AuditFeedbackViewBinding uses; each binding looks it
     * up only under its own root.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final LinearLayout showDetailLayout;

    @NonNull
    public final TextView titleTv;

    private AuditFeedbackMixedItemBinding(@NonNull SleLinearLayout rootView,
            @NonNull ImageView detailTagImgv, @NonNull TextView detailTv,
            @NonNull RecyclerView recyclerview, @NonNull LinearLayout showDetailLayout,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.detailTagImgv = detailTagImgv;
        this.detailTv = detailTv;
        this.recyclerview = recyclerview;
        this.showDetailLayout = showDetailLayout;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public SleLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuditFeedbackMixedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root comes back detached with no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuditFeedbackMixedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent never reaches the inflater. When it is true, the addView call attaches
        // the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.audit_feedback_mixed_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuditFeedbackMixedItemBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            // Checks run detail_tag_imgv, detail_tv, recyclerview, show_detail_layout, title_tv.
            // For example, with only title_tv missing, four lookups pass and the message names
            // title_tv.
            id = R.id.detail_tag_imgv;
            ImageView detailTagImgv = ViewBindings.findChildViewById(rootView, id);
            if (detailTagImgv == null) {
                break missingId;
            }

            id = R.id.detail_tv;
            TextView detailTv = ViewBindings.findChildViewById(rootView, id);
            if (detailTv == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.show_detail_layout;
            LinearLayout showDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (showDetailLayout == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The root must be a SleLinearLayout; any other class throws ClassCastException here
            // even though every child was found.
            return new AuditFeedbackMixedItemBinding((SleLinearLayout) rootView, detailTagImgv,
                    detailTv, recyclerview, showDetailLayout, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
