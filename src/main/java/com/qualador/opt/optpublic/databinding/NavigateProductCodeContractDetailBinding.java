/*
 * Wraps the navigate_product_code_contract_detail layout, whose root is a Toolbar, and exposes its
 * image view and two text views as final fields. The inflate overloads create the tree and call
 * bind, which resolves each child by id in a fixed order and passes them to the private
 * constructor. If a child cannot be found, bind throws rather than returning a partial binding.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NavigateProductCodeContractDetailBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView toolBarLeftImg;

  @NonNull
  public final TextView tvLevelDesc;

  @NonNull
  public final TextView tvShare;

  private NavigateProductCodeContractDetailBinding(@NonNull Toolbar rootView,
      @NonNull ImageView toolBarLeftImg, @NonNull TextView tvLevelDesc,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.toolBarLeftImg = toolBarLeftImg;
    this.tvLevelDesc = tvLevelDesc;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigateProductCodeContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the new Toolbar gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigateProductCodeContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigate_product_code_contract_detail, parent, false);
    // Attaching is done here rather than by the inflater, so bind always receives the inflated
    // root, not parent. parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigateProductCodeContractDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tool_bar_left_img;
      ImageView toolBarLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLeftImg == null) {
        break missingId;
      }

      id = R.id.tv_level_desc;
      TextView tvLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new NavigateProductCodeContractDetailBinding((Toolbar) rootView, toolBarLeftImg,
          tvLevelDesc, tvShare);
    }
    // id still holds the id whose lookup failed, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
