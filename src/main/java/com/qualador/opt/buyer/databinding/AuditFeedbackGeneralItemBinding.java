/*
 * Binds audit_feedback_general_item, whose root is a SleLinearLayout holding a title, a
 * description, a detail text, a detail image and a LinearLayout around the detail. The inflate
 * overloads inflate the layout and defer to bind. bind finds the five children by id in a fixed
 * order and throws a NullPointerException naming the first id that is absent. getRoot returns the
 * SleLinearLayout type, so callers need no cast to use it.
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
import com.freddy.silhouette.widget.layout.SleLinearLayout;

public final class AuditFeedbackGeneralItemBinding implements ViewBinding {
    /**
     * Typed as SleLinearLayout rather than plain LinearLayout; bind casts the root to this type,
     * so the layout's root must be one.
     */
    @NonNull
    private final SleLinearLayout rootView;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final ImageView detailTagImgv;

    @NonNull
    public final TextView detailTv;

    @NonNull
    public final LinearLayout showDetailLayout;

    @NonNull
    public final TextView titleTv;

    private AuditFeedbackGeneralItemBinding(@NonNull SleLinearLayout rootView,
            @NonNull TextView descTv, @NonNull ImageView detailTagImgv, @NonNull TextView detailTv,
            @NonNull LinearLayout showDetailLayout, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.descTv = descTv;
        this.detailTagImgv = detailTagImgv;
        this.detailTv = detailTv;
        this.showDetailLayout = showDetailLayout;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public SleLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuditFeedbackGeneralItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment, so the returned root has
        // no parent and no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuditFeedbackGeneralItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. It decides only whether addView runs,
        // and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.audit_feedback_general_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuditFeedbackGeneralItemBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            // Checked first of five. The order desc_tv, detail_tag_imgv, detail_tv,
            // show_detail_layout, title_tv fixes which name is reported when several are missing.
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

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Unchecked cast: a root of any other class fails here with ClassCastException after
            // all lookups have passed.
            return new AuditFeedbackGeneralItemBinding((SleLinearLayout) rootView, descTv,
                    detailTagImgv, detailTv, showDetailLayout, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
