/*
 * Binds the activity_relaunch_inquiry_quick layout, whose root is a RelativeLayout, to one
 * immutable object holding the root plus 28 typed child views. Callers either use one of the
 * inflate overloads, which create the tree and pass its root to bind, or call bind directly on a
 * tree they already have. bind looks the ids up one after another in a fixed order and builds the
 * object only once every lookup has returned a view. The first lookup that returns null stops the
 * chain, and that id is turned into a resource name for the NullPointerException that bind throws.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.qualador.opt.optpublic.widget.coupon.RelaunchCouponBar;
import com.qualador.opt.optpublic.widget.dealtask.SellerTaskBar;
import com.qualador.opt.pop.R;
import com.rensalia.button.widget.OptWrapperButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field refers to a view inside the tree rooted at rootView and is set once in the
 * constructor, so a binding stays tied to the one tree it was made from; inflating again yields a
 * new tree and a new binding.
 */
public final class ActivityRelaunchInquiryQuickBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot; it is typed as RelativeLayout because bind
     * casts the root to that class.
     */
    private final RelativeLayout rootView;

    /**
     * Typed as OptWrapperButton; the generic lookup in bind casts to this type, so a view with id
     * btn_confirm of another class fails with ClassCastException rather than the missing-view
     * exception.
     */
    public final OptWrapperButton btnConfirm;

    /**
     * Typed as RelaunchCouponBar from the com.qualador.opt.optpublic.widget.coupon package, so the
     * view under coupon_bar must be that class or a subclass.
     */
    public final RelaunchCouponBar couponBar;

    public final FrameLayout flPriceArea;

    /**
     * Declared as plain View, so the lookup for frame accepts a view of any class under that id.
     */
    public final View frame;

    public final LinearLayout llConfirm;

    public final LinearLayout llFineness;

    public final LinearLayout llFunction;

    public final LinearLayout llFunctionContainer;

    public final LinearLayout llProduct;

    public final LinearLayout llProductContainer;

    public final LinearLayout llQualityContainer;

    /**
     * Typed as FrameLayout, as is llStickHeadFixed below; the lookups for ll_stick_head and
     * ll_stick_head_fixed cast to that class.
     */
    public final FrameLayout llStickHead;

    public final FrameLayout llStickHeadFixed;

    /**
     * Typed as the androidx NestedScrollView class, so the view with id scrollview must be that
     * class or a subclass of it.
     */
    public final NestedScrollView scrollview;

    public final SellerTaskBar taskBar;

    /**
     * This is the androidx appcompat Toolbar, not android.widget.Toolbar; a platform Toolbar under
     * id titlebar would fail the cast in bind.
     */
    public final Toolbar titlebar;

    /**
     * The three tool_bar views are separate lookups from titlebar and are found from the root,
     * whether or not they sit inside it.
     */
    public final ImageView toolBarLeftImg;

    public final TextView toolBarMiddleTv;

    public final ImageView toolBarRightImg;

    /**
     * The tv fields through tvSku are all TextViews, so any TextView subclass, such as a Button,
     * also satisfies their lookups.
     */
    public final TextView tvChooseGood;

    public final TextView tvChooseGoodEnd;

    public final TextView tvFunctionChooseGood;

    public final TextView tvFunctionChooseGoodEnd;

    public final TextView tvFunctionTitle;

    public final TextView tvLevelName;

    public final TextView tvProductTitle;

    public final TextView tvQualityTitle;

    public final TextView tvSku;

    /**
     * Private so instances come only from bind, which has checked every argument for null; the
     * constructor itself stores the 29 references without checks.
     */
    private ActivityRelaunchInquiryQuickBinding(RelativeLayout rootView,
            OptWrapperButton btnConfirm, RelaunchCouponBar couponBar,
            FrameLayout flPriceArea, View frame,
            LinearLayout llConfirm, LinearLayout llFineness,
            LinearLayout llFunction, LinearLayout llFunctionContainer,
            LinearLayout llProduct, LinearLayout llProductContainer,
            LinearLayout llQualityContainer, FrameLayout llStickHead,
            FrameLayout llStickHeadFixed, NestedScrollView scrollview,
            SellerTaskBar taskBar, Toolbar titlebar,
            ImageView toolBarLeftImg, TextView toolBarMiddleTv,
            ImageView toolBarRightImg, TextView tvChooseGood,
            TextView tvChooseGoodEnd, TextView tvFunctionChooseGood,
            TextView tvFunctionChooseGoodEnd, TextView tvFunctionTitle,
            TextView tvLevelName, TextView tvProductTitle,
            TextView tvQualityTitle, TextView tvSku) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.couponBar = couponBar;
        this.flPriceArea = flPriceArea;
        this.frame = frame;
        this.llConfirm = llConfirm;
        this.llFineness = llFineness;
        this.llFunction = llFunction;
        this.llFunctionContainer = llFunctionContainer;
        this.llProduct = llProduct;
        this.llProductContainer = llProductContainer;
        this.llQualityContainer = llQualityContainer;
        this.llStickHead = llStickHead;
        this.llStickHeadFixed = llStickHeadFixed;
        this.scrollview = scrollview;
        this.taskBar = taskBar;
        this.titlebar = titlebar;
        this.toolBarLeftImg = toolBarLeftImg;
        this.toolBarMiddleTv = toolBarMiddleTv;
        this.toolBarRightImg = toolBarRightImg;
        this.tvChooseGood = tvChooseGood;
        this.tvChooseGoodEnd = tvChooseGoodEnd;
        this.tvFunctionChooseGood = tvFunctionChooseGood;
        this.tvFunctionChooseGoodEnd = tvFunctionChooseGoodEnd;
        this.tvFunctionTitle = tvFunctionTitle;
        this.tvLevelName = tvLevelName;
        this.tvProductTitle = tvProductTitle;
        this.tvQualityTitle = tvQualityTitle;
        this.tvSku = tvSku;
    }

    /**
     * Narrows the ViewBinding return type from View to RelativeLayout, which Java's covariant
     * returns allow, so callers can use RelativeLayout methods without casting.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout_ attributes from the XML are
     * not applied as LayoutParams because there is no parent to generate them for.
     */
    public static ActivityRelaunchInquiryQuickBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRelaunchInquiryQuickBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is wanted. The parent only supplies
        // LayoutParams here, and the explicit addView below does the attaching. This keeps root as
        // the inflated layout root that bind expects, since an attached inflate would return the
        // parent instead.
        View root = inflater.inflate(R.layout.activity_relaunch_inquiry_quick, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent here throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any existing tree whose root is a RelativeLayout holding all 28 ids. A root of
     * another class causes ClassCastException at the constructor call, once every lookup has
     * succeeded.
     */
    public static ActivityRelaunchInquiryQuickBinding bind(View rootView) {
        // id is declared outside the labelled block so that, after the break, it still holds the
        // id of the lookup that just returned null.
        int id;
        // The label missingId and the String local of the same name below do not clash, because
        // Java keeps labels and variables in separate namespaces.
        missingId:
        {
            // Each step stores the id before looking it up, and the order of these steps decides
            // which id is reported. For example, if both coupon_bar and tv_sku are absent, the
            // chain stops at coupon_bar and the message names only it.
            id = R.id.btn_confirm;
            // ViewBindings.findChildViewById searches the views beneath rootView for the id and
            // returns null when none matches; the assignment casts the result to the declared
            // type.
            OptWrapperButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm != null) {
                id = R.id.coupon_bar;
                RelaunchCouponBar couponBar = ViewBindings.findChildViewById(rootView, id);
                if (couponBar != null) {
                    id = R.id.fl_price_area;
                    FrameLayout flPriceArea = ViewBindings.findChildViewById(rootView, id);
                    if (flPriceArea != null) {
                        id = R.id.frame;
                        View frame = ViewBindings.findChildViewById(rootView, id);
                        // A null here skips all 24 lookups after it: control drops out of each
                        // enclosing if to the break.
                        if (frame != null) {
                            id = R.id.ll_confirm;
                            LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
                            if (llConfirm != null) {
                                id = R.id.ll_fineness;
                                LinearLayout llFineness = ViewBindings.findChildViewById(rootView, id);
                                if (llFineness != null) {
                                    id = R.id.ll_function;
                                    LinearLayout llFunction = ViewBindings.findChildViewById(rootView, id);
                                    if (llFunction != null) {
                                        id = R.id.ll_function_container;
                                        LinearLayout llFunctionContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (llFunctionContainer != null) {
                                            id = R.id.ll_product;
                                            LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
                                            if (llProduct != null) {
                                                id = R.id.ll_product_container;
                                                LinearLayout llProductContainer = ViewBindings.findChildViewById(rootView, id);
                                                if (llProductContainer != null) {
                                                    id = R.id.ll_quality_container;
                                                    LinearLayout llQualityContainer = ViewBindings.findChildViewById(rootView, id);
                                                    if (llQualityContainer != null) {
                                                        id = R.id.ll_stick_head;
                                                        FrameLayout llStickHead = ViewBindings.findChildViewById(rootView, id);
                                                        if (llStickHead != null) {
                                                            id = R.id.ll_stick_head_fixed;
                                                            FrameLayout llStickHeadFixed = ViewBindings.findChildViewById(rootView, id);
                                                            if (llStickHeadFixed != null) {
                                                                id = R.id.scrollview;
                                                                NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
                                                                if (scrollview != null) {
                                                                    id = R.id.task_bar;
                                                                    SellerTaskBar taskBar = ViewBindings.findChildViewById(rootView, id);
                                                                    if (taskBar != null) {
                                                                        id = R.id.titlebar;
                                                                        Toolbar titlebar = ViewBindings.findChildViewById(rootView, id);
                                                                        if (titlebar != null) {
                                                                            id = R.id.tool_bar_left_img;
                                                                            ImageView toolBarLeftImg = ViewBindings.findChildViewById(rootView, id);
                                                                            if (toolBarLeftImg != null) {
                                                                                id = R.id.tool_bar_middle_tv;
                                                                                TextView toolBarMiddleTv = ViewBindings.findChildViewById(rootView, id);
                                                                                if (toolBarMiddleTv != null) {
                                                                                    id = R.id.tool_bar_right_img;
                                                                                    ImageView toolBarRightImg = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (toolBarRightImg != null) {
                                                                                        id = R.id.tv_choose_good;
                                                                                        TextView tvChooseGood = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvChooseGood != null) {
                                                                                            id = R.id.tv_choose_good_end;
                                                                                            TextView tvChooseGoodEnd = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvChooseGoodEnd != null) {
                                                                                                id = R.id.tv_function_choose_good;
                                                                                                TextView tvFunctionChooseGood = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvFunctionChooseGood != null) {
                                                                                                    id = R.id.tv_function_choose_good_end;
                                                                                                    TextView tvFunctionChooseGoodEnd = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvFunctionChooseGoodEnd != null) {
                                                                                                        id = R.id.tv_function_title;
                                                                                                        TextView tvFunctionTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvFunctionTitle != null) {
                                                                                                            id = R.id.tv_level_name;
                                                                                                            TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvLevelName != null) {
                                                                                                                id = R.id.tv_product_title;
                                                                                                                TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvProductTitle != null) {
                                                                                                                    id = R.id.tv_quality_title;
                                                                                                                    TextView tvQualityTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvQualityTitle != null) {
                                                                                                                        id = R.id.tv_sku;
                                                                                                                        TextView tvSku = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvSku != null) {
                                                                                                                            // Reached only when all 28 lookups returned views.
                                                                                                                            // The cast of rootView happens last, so a wrong root
                                                                                                                            // type is reported only after the ids are found.
                                                                                                                            return new ActivityRelaunchInquiryQuickBinding((RelativeLayout) rootView, btnConfirm, couponBar, flPriceArea, frame, llConfirm, llFineness, llFunction, llFunctionContainer, llProduct, llProductContainer, llQualityContainer, llStickHead, llStickHeadFixed, scrollview, taskBar, titlebar, toolBarLeftImg, toolBarMiddleTv, toolBarRightImg, tvChooseGood, tvChooseGoodEnd, tvFunctionChooseGood, tvFunctionChooseGoodEnd, tvFunctionTitle, tvLevelName, tvProductTitle, tvQualityTitle, tvSku);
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
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null, since the sole success path returns
            // from inside the nesting.
            break missingId;
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so a missing
        // tv_sku gives a name ending in id/tv_sku and the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown even though nothing was dereferenced, so callers that
        // handle a missing view must catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
