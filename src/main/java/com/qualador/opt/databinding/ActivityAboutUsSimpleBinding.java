/*
 * Wraps the activity_about_us_simple layout: inflate builds the view tree, and bind finds four
 * TextViews under its LinearLayoutCompat root and keeps them as final fields. Both inflate
 * overloads end in bind, so a binding exists only once every required view has been found;
 * otherwise a NullPointerException names the missing id.
 */
package com.qualador.opt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.R;

public final class ActivityAboutUsSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvCompanyProfile;

  @NonNull
  public final TextView tvFilings;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvVersionNum;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ActivityAboutUsSimpleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvCompanyProfile, @NonNull TextView tvFilings, @NonNull TextView tvLicense,
      @NonNull TextView tvVersionNum) {
    this.rootView = rootView;
    this.tvCompanyProfile = tvCompanyProfile;
    this.tvFilings = tvFilings;
    this.tvLicense = tvLicense;
    this.tvVersionNum = tvVersionNum;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached to a container nor given layout params by
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs; attaching is then done by hand. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_about_us_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsSimpleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // Lookups run in field order: if tv_filings and tv_license are both absent, id still holds
    // tv_filings when the block is left, so only that one is named.
    missingId: {
      id = R.id.tv_company_profile;
      TextView tvCompanyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyProfile == null) {
        break missingId;
      }

      id = R.id.tv_filings;
      TextView tvFilings = ViewBindings.findChildViewById(rootView, id);
      if (tvFilings == null) {
        break missingId;
      }

      id = R.id.tv_license;
      TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tv_version_num;
      TextView tvVersionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNum == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat; any other type
      // fails here with a ClassCastException.
      return new ActivityAboutUsSimpleBinding((LinearLayoutCompat) rootView, tvCompanyProfile,
          tvFilings, tvLicense, tvVersionNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
