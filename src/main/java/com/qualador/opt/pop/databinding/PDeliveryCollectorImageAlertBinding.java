/*
 * Holds typed references to the seven named child views of the p_delivery_collector_image_alert
 * layout and to its LinearLayout root, so callers read fields instead of searching the view tree.
 * Both inflate overloads end in bind. bind looks up each child by id in a fixed order and either
 * builds the holder or throws, naming the first id it could not find. The one-argument inflate
 * passes no parent. The three-argument form uses the parent only for layout parameters and adds
 * the root to it only when asked. Every field is final and set once, at bind time.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.imageloader.widget.CircleProgressView;
import com.qualador.opt.pop.R;
import com.freddy.silhouette.widget.layout.SleFrameLayout;

public final class PDeliveryCollectorImageAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleProgressView circleProgress;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final Space marginSpace;

    @NonNull
    public final SleFrameLayout remarkSfl;

    @NonNull
    public final TextView remarkTv;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvUnboxTitle;

    /**
     * Private so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private PDeliveryCollectorImageAlertBinding(@NonNull LinearLayout rootView,
            @NonNull CircleProgressView circleProgress, @NonNull ImageView ivPic,
            @NonNull Space marginSpace, @NonNull SleFrameLayout remarkSfl,
            @NonNull TextView remarkTv, @NonNull TextView tvContent,
            @NonNull TextView tvUnboxTitle) {
        this.rootView = rootView;
        this.circleProgress = circleProgress;
        this.ivPic = ivPic;
        this.marginSpace = marginSpace;
        this.remarkSfl = remarkSfl;
        this.remarkTv = remarkTv;
        this.tvContent = tvContent;
        this.tvUnboxTitle = tvUnboxTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PDeliveryCollectorImageAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PDeliveryCollectorImageAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the new root itself rather than
        // the parent, which is what bind needs; parent, if given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.p_delivery_collector_image_alert, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, because it is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PDeliveryCollectorImageAlertBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labelled block lets each failed lookup jump straight to the error path while id
        // still holds the failing id: if iv_pic is absent, circleProgress is found, id becomes
        // R.id.iv_pic, and the break skips the constructor.
        missingId: {
            id = R.id.circleProgress;
            CircleProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
            if (circleProgress == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.margin_space;
            Space marginSpace = ViewBindings.findChildViewById(rootView, id);
            if (marginSpace == null) {
                break missingId;
            }

            id = R.id.remark_sfl;
            SleFrameLayout remarkSfl = ViewBindings.findChildViewById(rootView, id);
            if (remarkSfl == null) {
                break missingId;
            }

            id = R.id.remark_tv;
            TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
            if (remarkTv == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_unbox_title;
            TextView tvUnboxTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUnboxTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast requires the layout's root
            // to be a LinearLayout and throws ClassCastException otherwise.
            return new PDeliveryCollectorImageAlertBinding((LinearLayout) rootView, circleProgress,
                    ivPic, marginSpace, remarkSfl, remarkTv, tvContent, tvUnboxTitle);
        }
        // getResourceName turns the numeric id into its full resource name, so the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
