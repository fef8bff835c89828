/*
 * Wraps the inflated aftersale-disabled tip layout, a LinearLayout root with two TextViews. Both
 * inflate overloads pass the new root to bind, which finds the two children by id and builds the
 * binding, or throws naming whichever is missing first.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class AftersaleDisableTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkDisableAftersaleRule;

  @NonNull
  public final TextView disableAftersaleTip;

  private AftersaleDisableTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkDisableAftersaleRule, @NonNull TextView disableAftersaleTip) {
    this.rootView = rootView;
    this.checkDisableAftersaleRule = checkDisableAftersaleRule;
    this.disableAftersaleTip = disableAftersaleTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AftersaleDisableTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftersaleDisableTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so bind gets the layout root, not the parent. The view is added to
    // parent afterwards only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.aftersale_disable_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftersaleDisableTipBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it on the missing child. If only
    // disable_aftersale_tip is absent, the message ends in its resource name.
    missingId: {
      id = R.id.check_disable_aftersale_rule;
      TextView checkDisableAftersaleRule = ViewBindings.findChildViewById(rootView, id);
      if (checkDisableAftersaleRule == null) {
        break missingId;
      }

      id = R.id.disable_aftersale_tip;
      TextView disableAftersaleTip = ViewBindings.findChildViewById(rootView, id);
      if (disableAftersaleTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so another root type
      // throws ClassCastException here.
      return new AftersaleDisableTipBinding((LinearLayout) rootView, checkDisableAftersaleRule,
          disableAftersaleTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
