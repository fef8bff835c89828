/*
 * Binds the return-item operate row, a LinearLayout root holding a divider view and two text
 * views. Both inflate overloads inflate the layout and then call bind. bind looks up operate_line,
 * tv_can_return and tv_cancel_remind in that order and throws on the first that is missing.
 * OptReturnItemLayoutBinding calls bind on the container it finds for return_item_operate.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class OptReturnItemOperateBinding implements ViewBinding {
    /**
     * Plain View because the lookup is not cast, so any view type with this ID is accepted.
     */
    public final View operateLine;
    private final LinearLayout rootView;
    public final TextView tvCanReturn;
    public final TextView tvCancelRemind;

    private OptReturnItemOperateBinding(LinearLayout rootView, View operateLine, TextView tvCanReturn, TextView tvCancelRemind) {
        this.rootView = rootView;
        this.operateLine = operateLine;
        this.tvCanReturn = tvCanReturn;
        this.tvCancelRemind = tvCancelRemind;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static OptReturnItemOperateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OptReturnItemOperateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is false so the root is returned; addView attaches it only when asked, and then
        // parent must not be null.
        View root = inflater.inflate(R.layout.opt_return_item_operate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup. If operate_line is absent, the message names operate_line
     * and the text views are not searched for.
     */
    public static OptReturnItemOperateBinding bind(View rootView) {
        int id = R.id.operate_line;
        View operateLine = ViewBindings.findChildViewById(rootView, id);
        if (operateLine != null) {
            id = R.id.tv_can_return;
            TextView tvCanReturn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCanReturn != null) {
                id = R.id.tv_cancel_remind;
                TextView tvCancelRemind = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvCancelRemind != null) {
                    // The root is cast to LinearLayout only after all three children are found, so
                    // a root of another type fails with ClassCastException at this point.
                    return new OptReturnItemOperateBinding((LinearLayout) rootView, operateLine, tvCanReturn, tvCancelRemind);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
