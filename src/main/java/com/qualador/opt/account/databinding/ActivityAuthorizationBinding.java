/*
 * Binds the activity_authorization layout. inflate loads it, and bind resolves six required
 * children beneath the root, plus the root itself as llRoot, then builds the binding through the
 * private constructor. A child that cannot be found stops binding with a NullPointerException
 * naming its resource.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.navigationbar.PjtToolbar;
import com.qualador.opt.account.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAuthorizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAuthor;

  @NonNull
  public final LinearLayoutCompat llContent;

  /**
   * Refers to the same object as rootView; bind sets both from the root.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final PjtToolbar publicCommonToolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and reached only from bind once every argument has passed its null check.
   */
  private ActivityAuthorizationBinding(@NonNull LinearLayout rootView, @NonNull Button btnAuthor,
      @NonNull LinearLayoutCompat llContent, @NonNull LinearLayout llRoot,
      @NonNull PjtToolbar publicCommonToolbar, @NonNull TextView tvContent,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAuthor = btnAuthor;
    this.llContent = llContent;
    this.llRoot = llRoot;
    this.publicCommonToolbar = publicCommonToolbar;
    this.tvContent = tvContent;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a supplied parent only provides layout parameters and addView
    // attaches; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Failing lookups break from this labeled block with id set to the missing view's resource.
    missingId: {
      id = R.id.btn_author;
      Button btnAuthor = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthor == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // llRoot is the root view cast directly, so it needs no lookup and can never be reported
      // missing; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.public_common_toolbar;
      PjtToolbar publicCommonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (publicCommonToolbar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and llRoot are passed as the same object.
      return new ActivityAuthorizationBinding((LinearLayout) rootView, btnAuthor, llContent, llRoot,
          publicCommonToolbar, tvContent, tvTips, tvTitle);
    }
    // Resolves id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
