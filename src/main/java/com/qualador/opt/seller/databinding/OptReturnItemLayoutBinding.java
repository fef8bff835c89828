/*
 * Binds the return-item card, a CardView that contains five sub-layouts, each wrapped in its own
 * binding class. bind finds each container by ID in a fixed order and passes it straight to that
 * class's bind. The finished object therefore holds five nested bindings next to the card itself.
 * A container missing here throws with its ID. An error inside a nested bind comes out of that
 * class's own bind before the remaining containers are checked.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class OptReturnItemLayoutBinding implements ViewBinding {
    public final CardView cardView;
    /**
     * Same object as cardView; both constructor slots receive the cast root.
     */
    private final CardView rootView;
    public final OptReturnItemHandleMsgBinding returnItemHandleMsg;
    public final OptReturnItemOperateBinding returnItemOperate;
    public final OptReturnItemSkulevelBinding returnItemSkulevel;
    public final OptReturnItemStatusBinding returnItemStatus;
    public final OptReturnItemWarnBinding returnItemWarn;

    private OptReturnItemLayoutBinding(CardView rootView, CardView cardView, OptReturnItemHandleMsgBinding returnItemHandleMsg, OptReturnItemOperateBinding returnItemOperate, OptReturnItemSkulevelBinding returnItemSkulevel, OptReturnItemStatusBinding returnItemStatus, OptReturnItemWarnBinding returnItemWarn) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.returnItemHandleMsg = returnItemHandleMsg;
        this.returnItemOperate = returnItemOperate;
        this.returnItemSkulevel = returnItemSkulevel;
        this.returnItemStatus = returnItemStatus;
        this.returnItemWarn = returnItemWarn;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static OptReturnItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OptReturnItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, attach is false and addView attaches only when attachToParent
        // is true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.opt_return_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order matters: handle_msg, operate, skulevel, status, then warn. Each nested bind runs as
     * soon as its container is found. For example, if return_item_operate exists but lacks
     * tv_can_return, the exception comes from OptReturnItemOperateBinding.bind and names
     * tv_can_return, and skulevel, status and warn are never looked up.
     */
    public static OptReturnItemLayoutBinding bind(View rootView) {
        // The cast happens before any lookup, so a root that is not a CardView throws
        // ClassCastException before any child is checked.
        CardView cardView = (CardView) rootView;
        int id = R.id.return_item_handle_msg;
        View handleMsgView = ViewBindings.findChildViewById(rootView, id);
        if (handleMsgView != null) {
            OptReturnItemHandleMsgBinding returnItemHandleMsg = OptReturnItemHandleMsgBinding.bind(handleMsgView);
            id = R.id.return_item_operate;
            View operateView = ViewBindings.findChildViewById(rootView, id);
            if (operateView != null) {
                OptReturnItemOperateBinding returnItemOperate = OptReturnItemOperateBinding.bind(operateView);
                id = R.id.return_item_skulevel;
                View skulevelView = ViewBindings.findChildViewById(rootView, id);
                if (skulevelView != null) {
                    OptReturnItemSkulevelBinding returnItemSkulevel = OptReturnItemSkulevelBinding.bind(skulevelView);
                    id = R.id.return_item_status;
                    View statusView = ViewBindings.findChildViewById(rootView, id);
                    if (statusView != null) {
                        OptReturnItemStatusBinding returnItemStatus = OptReturnItemStatusBinding.bind(statusView);
                        id = R.id.return_item_warn;
                        View warnView = ViewBindings.findChildViewById(rootView, id);
                        if (warnView != null) {
                            // The warn container's nested bind runs inline as a constructor
                            // argument, so a failure inside it throws before this binding is
                            // created.
                            return new OptReturnItemLayoutBinding(cardView, cardView, returnItemHandleMsg, returnItemOperate, returnItemSkulevel, returnItemStatus, OptReturnItemWarnBinding.bind(warnView));
                        }
                    }
                }
            }
        }
        // id holds whichever container lookup returned null; errors raised inside nested bind
        // calls never reach this line.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
