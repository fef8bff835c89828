/*
 * Binds the icon, divider, red-count text and the two title texts of the item_home_message_center
 * layout, whose root is a LinearLayout. inflate produces the root and forwards it to bind. bind
 * resolves the five children in a fixed order and either returns a fully populated binding or
 * throws, naming the first id it did not find.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeMessageCenterBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView ivMessageType;

    /**
     * This is kept as a plain View, so any widget type given the line_msg_list id is accepted.
     */
    public final View lineMsgList;

    public final TextView tvRedCount;

    public final TextView tvTitle;

    public final TextView tvTitleSub;

    private ItemHomeMessageCenterBinding(LinearLayout rootView, ImageView ivMessageType, View lineMsgList, TextView tvRedCount, TextView tvTitle, TextView tvTitleSub) {
        this.rootView = rootView;
        this.ivMessageType = ivMessageType;
        this.lineMsgList = lineMsgList;
        this.tvRedCount = tvRedCount;
        this.tvTitle = tvTitle;
        this.tvTitleSub = tvTitleSub;
    }

    public static ItemHomeMessageCenterBinding bind(View view) {
        // id holds the view currently looked up, so a missing one can be reported
        int id = R.id.iv_message_type;
        ImageView ivMessageType = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivMessageType != null) {
            id = R.id.line_msg_list;
            // There is no cast on this lookup, so only a missing line_msg_list can fail here,
            // never a type mismatch.
            View lineMsgList = ViewBindings.findChildViewById(view, id);
            if (lineMsgList != null) {
                id = R.id.tv_red_count;
                // tv_red_count is required: a layout variant without it cannot be bound, even if
                // the caller never uses it.
                TextView tvRedCount = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvRedCount != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvTitle != null) {
                        id = R.id.tv_title_sub;
                        TextView tvTitleSub = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvTitleSub != null) {
                            return new ItemHomeMessageCenterBinding((LinearLayout) view, ivMessageType, lineMsgList, tvRedCount, tvTitle, tvTitleSub);
                        }
                    }
                }
            }
        }
        // If tv_title is missing, the first three lookups passed, so id holds R.id.tv_title and
        // its full resource name is reported.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemHomeMessageCenterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemHomeMessageCenterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. addView below is what actually attaches the
        // root, and it requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_home_message_center, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
