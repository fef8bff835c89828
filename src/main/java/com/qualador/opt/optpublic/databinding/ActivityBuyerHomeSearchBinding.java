/*
 * Holds references to the views of R.layout.activity_buyer_home_search under a LinearLayout root:
 * an EditText, a FrameLayout, two ImageViews, a nested LinearLayout, a RecyclerView, a
 * TagFlowLayout and two TextViews. The inflate overloads build the tree and pass it to bind, which
 * resolves all nine children by ID in field order and only then calls the private constructor. A
 * single missing child aborts binding with a NullPointerException naming it, so bind never returns
 * a partly filled instance.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.optpublic.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBuyerHomeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancel;

  /**
   * A LinearLayout found inside the root; it is a different view from rootView even though both
   * have the same type.
   */
  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvList;

  /**
   * TagFlowLayout comes from the com.zhy flow-layout library. bind casts to it, so the layout must
   * use that class for this ID.
   */
  @NonNull
  public final TagFlowLayout tflRecord;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClearRecord;

  private ActivityBuyerHomeSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout flSearch, @NonNull ImageView ivBack, @NonNull ImageView ivCancel,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvList,
      @NonNull TagFlowLayout tflRecord, @NonNull TextView tvCancel,
      @NonNull TextView tvClearRecord) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flSearch = flSearch;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.llSearch = llSearch;
    this.rvList = rvList;
    this.tflRecord = tflRecord;
    this.tvCancel = tvCancel;
    this.tvClearRecord = tvClearRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyerHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyerHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only contributes layout params. The conditional addView
    // after it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_buyer_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyerHomeSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // With nine checks in a row, the reported ID depends on their order. If both tv_cancel and
    // tv_clear_record are missing, the break at tv_cancel fires first and only
    // <package>:id/tv_cancel is named.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tfl_record;
      TagFlowLayout tflRecord = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (tflRecord == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear_record;
      TextView tvClearRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClearRecord == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The LinearLayout cast on the root throws
      // ClassCastException for a different root type.
      return new ActivityBuyerHomeSearchBinding((LinearLayout) rootView, etSearch, flSearch, ivBack,
          ivCancel, llSearch, rvList, tflRecord, tvCancel, tvClearRecord);
    }
    // getResourceName gives the package:id/name form of the last ID assigned, which is the one
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
