/*
 * Binds common_platform_receive_layoutv2 to typed fields. It looks up the same five TextView ids,
 * in the same order, as CommonPlatformReceiveLayoutBinding, so code written against one can read
 * the other's fields by the same names. inflate reads the layout and always goes through bind.
 * bind either returns a fully populated instance over a LinearLayout root or throws
 * NullPointerException naming the first id it could not find. The fields are final and set only by
 * the private constructor.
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
 * 收件平台，更新版
 */
public final class CommonPlatformReceiveLayoutv2Binding implements ViewBinding {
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

  private CommonPlatformReceiveLayoutv2Binding(@NonNull LinearLayout rootView,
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
   * The override returns LinearLayout instead of View, which matches the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPlatformReceiveLayoutv2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from. The root
    // therefore carries no XML-derived params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPlatformReceiveLayoutv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. The add happens below only when asked, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.common_platform_receive_layoutv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPlatformReceiveLayoutv2Binding bind(@NonNull View rootView) {
    // Finds each required child; on the first missing one, breaks out with its id.
    int id;
    // The labeled block acts as an early exit. Any failed lookup jumps past the return to the
    // throw, carrying the last assigned id. For example, a layout lacking only
    // tv_platform_receive_title passes four checks, then reports that id.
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

      // All five lookups succeeded. The cast to LinearLayout is unchecked until this point, so a
      // different root type fails here with ClassCastException.
      return new CommonPlatformReceiveLayoutv2Binding((LinearLayout) rootView, ivLocation,
          operateNameNumber, operateReturnAddress, tvOperateCenterName, tvPlatformReceiveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
