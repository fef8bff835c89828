/*
 * Gives typed access to the views of the activity_changelogo layout. Either inflate overload
 * builds the view tree and hands its root to bind, which finds five children by id in a fixed
 * order, casts the root to LinearLayout and fills the final fields once. A binding is only built
 * after every lookup succeeds, so none of its fields is null.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.account.R;
import com.qualador.opt.optpublic.setting.personinfo.widget.ChangeLogoView;
import com.freddy.silhouette.widget.button.SleTextButton;

public final class ActivityChangelogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SleTextButton changeLogoBtn;

  @NonNull
  public final ChangeLogoView defaultLogo;

  @NonNull
  public final TextView helpTv;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final ChangeLogoView vipLogo;

  private ActivityChangelogoBinding(@NonNull LinearLayout rootView,
      @NonNull SleTextButton changeLogoBtn, @NonNull ChangeLogoView defaultLogo,
      @NonNull TextView helpTv, @NonNull ImageView preview, @NonNull ChangeLogoView vipLogo) {
    this.rootView = rootView;
    this.changeLogoBtn = changeLogoBtn;
    this.defaultLogo = defaultLogo;
    this.helpTv = helpTv;
    this.preview = preview;
    this.vipLogo = vipLogo;
  }

  @NonNull
  public static ActivityChangelogoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a lookup returns null and the break leaves
    // this block, id still holds the missing view's id. For example, if help_tv is absent, the two
    // lookups before it have passed and id equals R.id.help_tv.
    missingId: {
      id = R.id.change_logo_btn;
      SleTextButton changeLogoBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeLogoBtn == null) {
        break missingId;
      }

      id = R.id.default_logo;
      ChangeLogoView defaultLogo = ViewBindings.findChildViewById(rootView, id);
      if (defaultLogo == null) {
        break missingId;
      }

      id = R.id.help_tv;
      TextView helpTv = ViewBindings.findChildViewById(rootView, id);
      if (helpTv == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.vip_logo;
      ChangeLogoView vipLogo = ViewBindings.findChildViewById(rootView, id);
      if (vipLogo == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityChangelogoBinding((LinearLayout) rootView, changeLogoBtn, defaultLogo,
          helpTv, preview, vipLogo);
    }
    // The numeric id becomes its package:type/entry resource name, so the message in the example
    // above ends in ":id/help_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityChangelogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangelogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attaching
    // is done by the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_changelogo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
