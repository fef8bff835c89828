/*
 * Binds the layout_home_content_title_afl layout, a MotionLayout root holding a status bar view,
 * an info LinearLayout, two images and two texts, to typed fields. inflate creates the tree and
 * passes the root to bind, which resolves six children by id in a fixed order and casts the root.
 * The binding is built only when every lookup succeeds; otherwise the first missing id is named in
 * a NullPointerException.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.home.main.recyclerhome.view.AppStatusBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHomeContentTitleAflBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * Must be an AppStatusBarView or a subclass in the layout, since the result of the generic
   * lookup in bind is cast to this type.
   */
  @NonNull
  public final AppStatusBarView appStatusBar;

  /**
   * Same object as rootView; bind casts the root into this field instead of looking it up.
   */
  @NonNull
  public final MotionLayout clStatusTitleBar;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AppCompatImageView ivAppName;

  @NonNull
  public final ImageView licenseImgv;

  @NonNull
  public final TextView tvAppDesc;

  @NonNull
  public final TextView tvAppDetail;

  private LayoutHomeContentTitleAflBinding(@NonNull MotionLayout rootView,
      @NonNull AppStatusBarView appStatusBar, @NonNull MotionLayout clStatusTitleBar,
      @NonNull LinearLayout infoLayout, @NonNull AppCompatImageView ivAppName,
      @NonNull ImageView licenseImgv, @NonNull TextView tvAppDesc, @NonNull TextView tvAppDetail) {
    this.rootView = rootView;
    this.appStatusBar = appStatusBar;
    this.clStatusTitleBar = clStatusTitleBar;
    this.infoLayout = infoLayout;
    this.ivAppName = ivAppName;
    this.licenseImgv = licenseImgv;
    this.tvAppDesc = tvAppDesc;
    this.tvAppDetail = tvAppDetail;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeContentTitleAflBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeContentTitleAflBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually, so parent only supplies layout params and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_content_title_afl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeContentTitleAflBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // app_status_bar is checked before the root cast, so a missing status bar is reported even
      // when the root is not a MotionLayout.
      id = R.id.app_status_bar;
      AppStatusBarView appStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (appStatusBar == null) {
        break missingId;
      }

      MotionLayout clStatusTitleBar = (MotionLayout) rootView;

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.iv_app_name;
      AppCompatImageView ivAppName = ViewBindings.findChildViewById(rootView, id);
      if (ivAppName == null) {
        break missingId;
      }

      id = R.id.license_imgv;
      ImageView licenseImgv = ViewBindings.findChildViewById(rootView, id);
      if (licenseImgv == null) {
        break missingId;
      }

      id = R.id.tv_app_desc;
      TextView tvAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDesc == null) {
        break missingId;
      }

      // Last lookup: if only tv_app_detail is absent, the five earlier views were found, id still
      // holds tv_app_detail, and the message names it.
      id = R.id.tv_app_detail;
      TextView tvAppDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDetail == null) {
        break missingId;
      }

      return new LayoutHomeContentTitleAflBinding((MotionLayout) rootView, appStatusBar,
          clStatusTitleBar, infoLayout, ivAppName, licenseImgv, tvAppDesc, tvAppDetail);
    }
    // getResourceName gives the full package:type/entry name and throws
    // Resources.NotFoundException if id does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
