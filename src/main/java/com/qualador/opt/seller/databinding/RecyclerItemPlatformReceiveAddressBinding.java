/*
 * Holds typed references to one receive-address list item: a FrameLayout root with eleven
 * children. These include text views, a CheckBox, a nested RecyclerView, a flow layout, a divider
 * and a foldable tips view with its container. inflate builds the tree from the layout resource
 * and hands its root to bind, and bind can also wrap an existing view. bind looks up all eleven in
 * a fixed order and throws on the first one missing, so each field of a returned instance is
 * non-null.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.optpublic.widget.FoldTextView;
import com.qualador.opt.optpublic.widget.PjtDivider;
import com.qualador.opt.seller.R;
import com.freddy.silhouette.widget.layout.SleLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerItemPlatformReceiveAddressBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; all eleven fields are found among its descendants.
     */
    private final FrameLayout rootView;

    public final AppCompatTextView AmericaCovid19InfluenceTipTv;

    public final PjtDivider divider;

    public final CheckBox ivChecked;

    public final LinearLayoutCompat mainContentLayout;

    public final FlowLayout tagLayout;

    /**
     * A list nested inside this item; binding only finds it and sets no adapter or layout manager.
     */
    public final RecyclerView tasks;

    public final AppCompatTextView tvAddressDetail;

    public final AppCompatTextView tvCopyInfo;

    public final AppCompatTextView tvPersonInfo;

    /**
     * The tips text; tvTipsLayout is looked up separately right after it, in the same order as the
     * fields.
     */
    public final FoldTextView tvTips;

    public final SleLinearLayout tvTipsLayout;

    private RecyclerItemPlatformReceiveAddressBinding(FrameLayout rootView,
                                                      AppCompatTextView AmericaCovid19InfluenceTipTv,
                                                      PjtDivider divider, CheckBox ivChecked,
                                                      LinearLayoutCompat mainContentLayout,
                                                      FlowLayout tagLayout, RecyclerView tasks,
                                                      AppCompatTextView tvAddressDetail,
                                                      AppCompatTextView tvCopyInfo,
                                                      AppCompatTextView tvPersonInfo,
                                                      FoldTextView tvTips,
                                                      SleLinearLayout tvTipsLayout) {
        this.rootView = rootView;
        this.AmericaCovid19InfluenceTipTv = AmericaCovid19InfluenceTipTv;
        this.divider = divider;
        this.ivChecked = ivChecked;
        this.mainContentLayout = mainContentLayout;
        this.tagLayout = tagLayout;
        this.tasks = tasks;
        this.tvAddressDetail = tvAddressDetail;
        this.tvCopyInfo = tvCopyInfo;
        this.tvPersonInfo = tvPersonInfo;
        this.tvTips = tvTips;
        this.tvTipsLayout = tvTipsLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static RecyclerItemPlatformReceiveAddressBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment: the root's layout_ attributes are not resolved, and the
        // caller places the view.
        return inflate(inflater, null, false);
    }

    public static RecyclerItemPlatformReceiveAddressBinding inflate(LayoutInflater inflater,
                                                                    ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the call return the item's root rather than parent. The
        // optional addView below attaches it and fails if parent is null.
        View root = inflater.inflate(R.layout.recycler_item_platform_receive_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerItemPlatformReceiveAddressBinding bind(View rootView) {
        int id;
        // The order is AmericaCovid19InfluenceTipTv, divider, ivChecked, mainContentLayout,
        // tagLayout, tasks, tvAddressDetail, tvCopyInfo, tvPersonInfo, tvTips, tvTipsLayout. Each
        // check runs only after all earlier ones succeeded, and id always holds the identifier
        // being tried.
        missingId: {
            id = R.id.America_covid_19_influence_tip_tv;
            AppCompatTextView AmericaCovid19InfluenceTipTv = ViewBindings.findChildViewById(rootView, id);
            if (AmericaCovid19InfluenceTipTv != null) {
                id = R.id.divider;
                PjtDivider divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.iv_checked;
                    CheckBox ivChecked = ViewBindings.findChildViewById(rootView, id);
                    if (ivChecked != null) {
                        id = R.id.main_content_layout;
                        LinearLayoutCompat mainContentLayout = ViewBindings.findChildViewById(rootView, id);
                        if (mainContentLayout != null) {
                            id = R.id.tag_layout;
                            FlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
                            if (tagLayout != null) {
                                // The generic lookup returns whatever type the variable declares.
                                // A view with this id that is not a RecyclerView fails with
                                // ClassCastException rather than the missing-view exception.
                                id = R.id.tasks;
                                RecyclerView tasks = ViewBindings.findChildViewById(rootView, id);
                                if (tasks != null) {
                                    id = R.id.tv_address_detail;
                                    AppCompatTextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
                                    if (tvAddressDetail != null) {
                                        id = R.id.tv_copy_info;
                                        AppCompatTextView tvCopyInfo = ViewBindings.findChildViewById(rootView, id);
                                        if (tvCopyInfo != null) {
                                            id = R.id.tv_person_info;
                                            AppCompatTextView tvPersonInfo = ViewBindings.findChildViewById(rootView, id);
                                            if (tvPersonInfo != null) {
                                                id = R.id.tv_tips;
                                                // Example: if the first nine views exist but tv_tips
                                                // does not, id equals tv_tips at the break, and
                                                // tv_tips_layout is never looked up.
                                                FoldTextView tvTips = ViewBindings.findChildViewById(rootView, id);
                                                if (tvTips != null) {
                                                    id = R.id.tv_tips_layout;
                                                    SleLinearLayout tvTipsLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvTipsLayout != null) {
                                                        // The cast requires the layout root to be a
                                                        // FrameLayout and throws ClassCastException
                                                        // otherwise, after all eleven lookups have passed.
                                                        return new RecyclerItemPlatformReceiveAddressBinding((FrameLayout) rootView,
                                                                AmericaCovid19InfluenceTipTv, divider, ivChecked,
                                                                mainContentLayout, tagLayout, tasks, tvAddressDetail,
                                                                tvCopyInfo, tvPersonInfo, tvTips, tvTipsLayout);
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
            break missingId;
        }
        // Only the first missing identifier is reported, in package:id/entry form, for example
        // ending in id/tv_tips for the case traced above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
