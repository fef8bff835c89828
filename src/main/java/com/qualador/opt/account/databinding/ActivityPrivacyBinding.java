/*
 * Binds R.layout.activity_privacy, whose root is an androidx LinearLayoutCompat, to three
 * LinearLayout rows found by ID. inflate builds the tree and passes its root to bind, which stores
 * the rows with the root or throws on the first absent ID. The root field, getRoot and the cast in
 * bind all use LinearLayoutCompat. A root of another class therefore fails in bind with
 * ClassCastException.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.account.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llPermissionManage;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llPrivacyPolicySimple;

  private ActivityPrivacyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llPermissionManage, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llPrivacyPolicySimple) {
    this.rootView = rootView;
    this.llPermissionManage = llPermissionManage;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llPrivacyPolicySimple = llPrivacyPolicySimple;
  }

  /**
   * Returns LinearLayoutCompat, which is narrower than the View that the ViewBinding interface
   * declares; Java allows this as a covariant return.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root. Attaching happens
    // separately through addView.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Rows are checked in this order, so when several are missing the message names
      // ll_permission_manage before the others.
      id = R.id.ll_permission_manage;
      LinearLayout llPermissionManage = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionManage == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy_simple;
      LinearLayout llPrivacyPolicySimple = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicySimple == null) {
        break missingId;
      }

      // All three rows were found; the cast of the root is the only remaining step that can fail.
      return new ActivityPrivacyBinding((LinearLayoutCompat) rootView, llPermissionManage,
          llPrivacyPolicy, llPrivacyPolicySimple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
