/*
 * Binds the fragment_platform_business_scope layout to typed references for its LinearLayout root,
 * a RelativeLayout, an ImageView and a TextView. inflate creates the tree and passes the root to
 * bind. bind looks up each child by id and returns the filled binding, or throws naming the first
 * id it cannot find.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class FragmentPlatformBusinessScopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlPlatformPhone;

  /**
   * Bound as an ImageView, so casting it to a TextView would throw.
   */
  @NonNull
  public final ImageView tvPhone;

  @NonNull
  public final TextView tvTips;

  private FragmentPlatformBusinessScopeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlPlatformPhone, @NonNull ImageView tvPhone, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.rlPlatformPhone = rlPlatformPhone;
    this.tvPhone = tvPhone;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlatformBusinessScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlatformBusinessScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than the parent. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_platform_business_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlatformBusinessScopeBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its resource name can be reported.
    int id;
    // Lookups run in order rl_platform_phone, tv_phone, tv_tips. If both of the last two are
    // missing, only tv_phone is reported.
    missingId: {
      id = R.id.rl_platform_phone;
      RelativeLayout rlPlatformPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPlatformPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      ImageView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new FragmentPlatformBusinessScopeBinding((LinearLayout) rootView, rlPlatformPhone,
          tvPhone, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
