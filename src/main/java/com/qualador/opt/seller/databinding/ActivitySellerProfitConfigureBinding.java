/*
 * Binds the activity_seller_profit_configure layout, exposing a RadioGroup, two RadioButtons and a
 * PjtViewPager through typed fields. inflate creates the tree, may attach it to a parent, and
 * passes the root to bind. bind resolves the four ids in order and throws a NullPointerException
 * naming the first missing one instead of returning a partial binding.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.widget.PjtViewPager;
import com.qualador.opt.seller.R;

public final class ActivitySellerProfitConfigureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgProfitCofigure;

  @NonNull
  public final RadioButton rgProfitCofigureNormal;

  @NonNull
  public final RadioButton rgProfitCofigureSenoir;

  @NonNull
  public final PjtViewPager vpProfitConfigure;

  /**
   * Only bind constructs instances, after a null check on every view, so all four fields are
   * non-null for the object's lifetime.
   */
  private ActivitySellerProfitConfigureBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup rgProfitCofigure, @NonNull RadioButton rgProfitCofigureNormal,
      @NonNull RadioButton rgProfitCofigureSenoir, @NonNull PjtViewPager vpProfitConfigure) {
    this.rootView = rootView;
    this.rgProfitCofigure = rgProfitCofigure;
    this.rgProfitCofigureNormal = rgProfitCofigureNormal;
    this.rgProfitCofigureSenoir = rgProfitCofigureSenoir;
    this.vpProfitConfigure = vpProfitConfigure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerProfitConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerProfitConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent only supplies layout params. Attaching happens
    // below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_seller_profit_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerProfitConfigureBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.rg_profit_cofigure;
      // The RadioGroup is checked before its two buttons, so a layout lacking both the group and a
      // button reports the group's id.
      RadioGroup rgProfitCofigure = ViewBindings.findChildViewById(rootView, id);
      if (rgProfitCofigure == null) {
        break missingId;
      }

      id = R.id.rg_profit_cofigure_normal;
      RadioButton rgProfitCofigureNormal = ViewBindings.findChildViewById(rootView, id);
      if (rgProfitCofigureNormal == null) {
        break missingId;
      }

      // The field and id spellings cofigure and senoir follow the layout's ids as they stand, so
      // renaming either side breaks this lookup.
      id = R.id.rg_profit_cofigure_senoir;
      RadioButton rgProfitCofigureSenoir = ViewBindings.findChildViewById(rootView, id);
      if (rgProfitCofigureSenoir == null) {
        break missingId;
      }

      id = R.id.vp_profit_configure;
      PjtViewPager vpProfitConfigure = ViewBindings.findChildViewById(rootView, id);
      if (vpProfitConfigure == null) {
        break missingId;
      }

      // Reached only when all four views exist. The cast requires the layout's root element to be
      // a LinearLayout.
      return new ActivitySellerProfitConfigureBinding((LinearLayout) rootView, rgProfitCofigure,
          rgProfitCofigureNormal, rgProfitCofigureSenoir, vpProfitConfigure);
    }
    // getResourceName gives the package:id/entry form, so a missing vp_profit_configure yields a
    // message ending in id/vp_profit_configure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
