/*
 * Binds activity_goods_group_view, a LinearLayout root holding a tab frame, back and download
 * icons, a TabLayout, a title TextView and a GoodsViewPager. inflate creates the view tree and
 * passes it to bind. bind looks up the six children in a fixed order and builds the binding only
 * when all are found; otherwise it throws, naming the first id that was missing.
 */
package com.qualador.luban.goodspreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.goodspreview.GoodsViewPager;
import com.qualador.luban.goodspreview.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityGoodsGroupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final GoodsViewPager vpGroup;

  private ActivityGoodsGroupViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTab, @NonNull ImageView ivBack, @NonNull ImageView ivDownload,
      @NonNull TabLayout tabLayout, @NonNull TextView tvTitle, @NonNull GoodsViewPager vpGroup) {
    this.rootView = rootView;
    this.flTab = flTab;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.vpGroup = vpGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the view is attached below only on
    // request. A null parent with attachToParent set to true throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_goods_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsGroupViewBinding bind(@NonNull View rootView) {
    // "id" holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and reaching
    // the throw with id still set. For example, if tab_layout is absent, fl_tab, iv_back and
    // iv_download have passed and the error names tab_layout.
    missingId: {
      id = R.id.fl_tab;
      // findChildViewById searches the root's descendants, not the root itself. The cast assumes
      // the layout declares this id as a FrameLayout.
      FrameLayout flTab = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_group;
      GoodsViewPager vpGroup = (GoodsViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpGroup == null) {
        break missingId;
      }

      // Only the root is cast here, so a root that is not a LinearLayout throws ClassCastException
      // even after every child was found.
      return new ActivityGoodsGroupViewBinding((LinearLayout) rootView, flTab, ivBack, ivDownload,
          tabLayout, tvTitle, vpGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
