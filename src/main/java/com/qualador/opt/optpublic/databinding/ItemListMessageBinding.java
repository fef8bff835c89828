/*
 * Binds the eleven child views of the item_list_message layout plus its root, which is a
 * SwipeLayout. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * the children in a fixed order, takes the root itself as the swipe layout, and returns a binding
 * only if every lookup succeeds. Otherwise it throws a NullPointerException naming the first
 * missing id. The rootView and swipeLayout fields end up pointing at the same SwipeLayout
 * instance.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualador.opt.optpublic.R;
import com.daimajia.swipe.SwipeLayout;
import com.freddy.silhouette.widget.layout.SleLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemListMessageBinding implements ViewBinding {

    /**
     * This refers to the same object as swipeLayout, so it is returned by getRoot typed as
     * SwipeLayout.
     */
    private final SwipeLayout rootView;

    public final SleLinearLayout activityMessageLayout;

    public final ImageView activityPriceImg;

    public final ImageView ivArrow;

    /**
     * msgLine and viewRedPoint are plain View fields, so their lookups are not cast and accept any
     * widget type.
     */
    public final View msgLine;

    /**
     * This is not looked up by id, because findChildViewById searches only below the root. The
     * field is the root itself, cast in bind.
     */
    public final SwipeLayout swipeLayout;

    public final TextView tvContent;

    public final TextView tvContent2;

    public final TextView tvDelete;

    public final TextView tvMessageTrade;

    public final TextView tvTime;

    public final TextView tvTitle;

    public final View viewRedPoint;

    private ItemListMessageBinding(SwipeLayout rootView, SleLinearLayout activityMessageLayout, ImageView activityPriceImg, ImageView ivArrow, View msgLine, SwipeLayout swipeLayout, TextView tvContent, TextView tvContent2, TextView tvDelete, TextView tvMessageTrade, TextView tvTime, TextView tvTitle, View viewRedPoint) {
        this.rootView = rootView;
        this.activityMessageLayout = activityMessageLayout;
        this.activityPriceImg = activityPriceImg;
        this.ivArrow = ivArrow;
        this.msgLine = msgLine;
        this.swipeLayout = swipeLayout;
        this.tvContent = tvContent;
        this.tvContent2 = tvContent2;
        this.tvDelete = tvDelete;
        this.tvMessageTrade = tvMessageTrade;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewRedPoint = viewRedPoint;
    }

    /**
     * There are ten id lookups before the binding is built. Each one updates id first, so the
     * error path always names the lookup that returned null.
     */
    public static ItemListMessageBinding bind(View view) {
        // id holds the view currently looked up, so a missing one can be reported
        int id = R.id.activity_message_layout;
        // SleLinearLayout is a library type, so this cast fails with ClassCastException if the
        // view carrying activity_message_layout is a plain LinearLayout.
        SleLinearLayout activityMessageLayout = (SleLinearLayout) ViewBindings.findChildViewById(view, id);
        if (activityMessageLayout != null) {
            id = R.id.activity_price_img;
            ImageView activityPriceImg = (ImageView) ViewBindings.findChildViewById(view, id);
            if (activityPriceImg != null) {
                id = R.id.ivArrow;
                ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivArrow != null) {
                    id = R.id.msg_line;
                    View msgLine = ViewBindings.findChildViewById(view, id);
                    if (msgLine != null) {
                        // the root view itself is the swipe layout
                        SwipeLayout swipeLayout = (SwipeLayout) view;
                        // Casting the root to SwipeLayout does not change id. A root of another
                        // type throws ClassCastException here, after the first four children were
                        // already found.
                        id = R.id.tvContent;
                        TextView tvContent = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvContent != null) {
                            id = R.id.tvContent2;
                            TextView tvContent2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvContent2 != null) {
                                id = R.id.tv_delete;
                                TextView tvDelete = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvDelete != null) {
                                    id = R.id.tvMessageTrade;
                                    TextView tvMessageTrade = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvMessageTrade != null) {
                                        id = R.id.tvTime;
                                        TextView tvTime = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvTime != null) {
                                            id = R.id.tvTitle;
                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvTitle != null) {
                                                id = R.id.viewRedPoint;
                                                View viewRedPoint = ViewBindings.findChildViewById(view, id);
                                                if (viewRedPoint != null) {
                                                    // swipeLayout is passed twice, once as the root and
                                                    // once as the swipe-layout field, so both fields
                                                    // hold the same instance.
                                                    return new ItemListMessageBinding(swipeLayout, activityMessageLayout, activityPriceImg, ivArrow, msgLine, swipeLayout, tvContent, tvContent2, tvDelete, tvMessageTrade, tvTime, tvTitle, viewRedPoint);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if both tvContent2 and tvTime are absent, the chain stops at tvContent2, so
        // id equals R.id.tvContent2 and only that name is reported.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemListMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemListMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the SwipeLayout root is returned and reaches bind. When a
        // parent is given, it only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.item_list_message, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public SwipeLayout getRoot() {
        return this.rootView;
    }
}
