/*
 * Binds audit_feedback_mixed_child_item, a LinearLayout root with a reason text, a description, a
 * detail text, a detail image and a LinearLayout around the detail. It looks up desc_tv,
 * detail_tag_imgv, detail_tv and show_detail_layout under the same ids the general item binding
 * uses, plus desc_reason_tv. Callers use an inflate overload or pass an existing root to bind.
 * bind resolves the five ids in order and throws, naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class AuditFeedbackMixedChildItemBinding implements ViewBinding {
    /**
     * The root is a LinearLayout; bind casts rootView to that type only after all child lookups
     * pass.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView descReasonTv;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final ImageView detailTagImgv;

    @NonNull
    public final TextView detailTv;

    @NonNull
    public final LinearLayout showDetailLayout;

    private AuditFeedbackMixedChildItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView descReasonTv, @NonNull TextView descTv,
            @NonNull ImageView detailTagImgv, @NonNull TextView detailTv,
            @NonNull LinearLayout showDetailLayout) {
        this.rootView = rootView;
        this.descReasonTv = descReasonTv;
        this.descTv = descTv;
        this.detailTagImgv = detailTagImgv;
        this.detailTv = detailTv;
        this.showDetailLayout = showDetailLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuditFeedbackMixedChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root has no layout params from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuditFeedbackMixedChildItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. The addView below attaches only when asked, and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.audit_feedback_mixed_child_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuditFeedbackMixedChildItemBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            // desc_reason_tv is looked up first, so if it and desc_tv are both absent the
            // exception names desc_reason_tv.
            id = R.id.desc_reason_tv;
            TextView descReasonTv = ViewBindings.findChildViewById(rootView, id);
            if (descReasonTv == null) {
                break missingId;
            }

            id = R.id.desc_tv;
            TextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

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

            id = R.id.show_detail_layout;
            LinearLayout showDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (showDetailLayout == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views, so every @NonNull field is set.
            return new AuditFeedbackMixedChildItemBinding((LinearLayout) rootView, descReasonTv,
                    descTv, detailTagImgv, detailTv, showDetailLayout);
        }
        // The break leaves id at the failing lookup, and getResourceName turns it into the full
        // resource name placed after the message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
