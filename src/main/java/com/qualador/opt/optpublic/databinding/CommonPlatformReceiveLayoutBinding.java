/*
 * Wraps the view tree of common_platform_receive_layout in typed fields. inflate builds the tree
 * from that layout resource and passes its root to bind. bind looks up five TextView children by
 * id and, once all are found, hands them to the private constructor together with the root cast to
 * LinearLayout. The constructor is private and bind is the only code that calls it, so each field
 * is set once and is non-null. A missing child stops construction with a NullPointerException that
 * names the child's resource id.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

/**
 * 收件平台
 */
public final class CommonPlatformReceiveLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is the exact view passed to bind; nothing reassigns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 地址icon
   */
  @NonNull
  public final TextView ivLocation;

  /**
   * 收件平台商户号和名称
   */
  @NonNull
  public final TextView operateNameNumber;

  /**
   * 收件平台回件地址
   */
  @NonNull
  public final TextView operateReturnAddress;

  /**
   * 收件平台中心名称
   */
  @NonNull
  public final TextView tvOperateCenterName;

  /**
   * 收件平台标题
   */
  @NonNull
  public final TextView tvPlatformReceiveTitle;

  private CommonPlatformReceiveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivLocation, @NonNull TextView operateNameNumber,
      @NonNull TextView operateReturnAddress, @NonNull TextView tvOperateCenterName,
      @NonNull TextView tvPlatformReceiveTitle) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.operateNameNumber = operateNameNumber;
    this.operateReturnAddress = operateReturnAddress;
    this.tvOperateCenterName = tvOperateCenterName;
    this.tvPlatformReceiveTitle = tvPlatformReceiveTitle;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPlatformReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPlatformReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so it can supply layout params for the root
    // without the root being added. The add is then done explicitly below. A null parent combined
    // with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.common_platform_receive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPlatformReceiveLayoutBinding bind(@NonNull View rootView) {
    // Finds each required child; on the first missing one, breaks out with its id.
    int id;
    // id is reassigned just before each lookup, so after a break it holds the id that failed. The
    // checks run in field order: if both operate_return_address and tv_operate_center_name are
    // absent, only operate_return_address is reported.
    missingId: {
      id = R.id.iv_location;
      TextView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.operate_name_number;
      TextView operateNameNumber = ViewBindings.findChildViewById(rootView, id);
      if (operateNameNumber == null) {
        break missingId;
      }

      id = R.id.operate_return_address;
      TextView operateReturnAddress = ViewBindings.findChildViewById(rootView, id);
      if (operateReturnAddress == null) {
        break missingId;
      }

      id = R.id.tv_operate_center_name;
      TextView tvOperateCenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateCenterName == null) {
        break missingId;
      }

      id = R.id.tv_platform_receive_title;
      TextView tvPlatformReceiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformReceiveTitle == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root that is not a
      // LinearLayout throws ClassCastException here rather than a missing-view error.
      return new CommonPlatformReceiveLayoutBinding((LinearLayout) rootView, ivLocation,
          operateNameNumber, operateReturnAddress, tvOperateCenterName, tvPlatformReceiveTitle);
    }
    // getResourceName turns the int id into a readable name of the form package:id/iv_location for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
