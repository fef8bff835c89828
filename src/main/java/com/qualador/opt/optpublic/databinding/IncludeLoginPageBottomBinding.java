/*
 * Binds the six child views of the include_login_page_bottom layout to typed fields, so callers
 * can reach them without repeated lookups. A binding comes either from an inflate overload, which
 * inflates the layout and then hands the root to bind, or from calling bind on a root that was
 * already inflated. bind checks the children in a fixed order and stops at the first one it cannot
 * find, so a binding that is returned has a non-null reference in every field.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeLoginPageBottomBinding implements ViewBinding {

    /**
     * This is the same object that was passed to bind, cast to LinearLayout, and it is returned by
     * getRoot.
     */
    private final LinearLayout rootView;

    public final TextView btnLoginByAlipay;

    public final TextView btnLoginByWechat;

    public final ImageView ivReadPrivacy;

    public final LinearLayoutCompat llReadPrivacy;

    public final LinearLayoutCompat llTopPrivacy;

    public final TextView tvReadPrivacy;

    private IncludeLoginPageBottomBinding(LinearLayout rootView, TextView btnLoginByAlipay, TextView btnLoginByWechat, ImageView ivReadPrivacy, LinearLayoutCompat llReadPrivacy, LinearLayoutCompat llTopPrivacy, TextView tvReadPrivacy) {
        this.rootView = rootView;
        this.btnLoginByAlipay = btnLoginByAlipay;
        this.btnLoginByWechat = btnLoginByWechat;
        this.ivReadPrivacy = ivReadPrivacy;
        this.llReadPrivacy = llReadPrivacy;
        this.llTopPrivacy = llTopPrivacy;
        this.tvReadPrivacy = tvReadPrivacy;
    }

    /**
     * The view must be the layout's root. Children are searched below it, and the root itself is
     * cast to LinearLayout, so any other root type throws ClassCastException even when every child
     * is found.
     */
    public static IncludeLoginPageBottomBinding bind(View view) {
        // id holds the view currently looked up, so a missing one can be reported
        int id = R.id.btn_login_by_alipay;
        // findChildViewById searches only the descendants of view, not view itself, and returns
        // null when nothing matches. A match of some other class makes this cast throw
        // ClassCastException instead of reaching the missing-view error.
        TextView btnLoginByAlipay = (TextView) ViewBindings.findChildViewById(view, id);
        if (btnLoginByAlipay != null) {
            id = R.id.btn_login_by_wechat;
            TextView btnLoginByWechat = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnLoginByWechat != null) {
                id = R.id.iv_read_privacy;
                ImageView ivReadPrivacy = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivReadPrivacy != null) {
                    id = R.id.ll_read_privacy;
                    LinearLayoutCompat llReadPrivacy = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                    if (llReadPrivacy != null) {
                        id = R.id.ll_top_privacy;
                        LinearLayoutCompat llTopPrivacy = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                        if (llTopPrivacy != null) {
                            id = R.id.tv_read_privacy;
                            TextView tvReadPrivacy = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvReadPrivacy != null) {
                                return new IncludeLoginPageBottomBinding((LinearLayout) view, btnLoginByAlipay, btnLoginByWechat, ivReadPrivacy, llReadPrivacy, llTopPrivacy, tvReadPrivacy);
                            }
                        }
                    }
                }
            }
        }
        // For example, if ll_read_privacy is absent, the first four assignments have run, so id
        // equals R.id.ll_read_privacy and that entry's full resource name goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static IncludeLoginPageBottomBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static IncludeLoginPageBottomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root and not
        // the parent. A non-null parent is used only to build the root's layout params.
        View inflate = layoutInflater.inflate(R.layout.include_login_page_bottom, viewGroup, false);
        if (attachToParent) {
            // If attachToParent is true, viewGroup must not be null, or addView throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
