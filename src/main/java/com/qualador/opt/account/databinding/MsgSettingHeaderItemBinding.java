/*
 * Binds the msg_setting_header_item layout: a LinearLayout root holding a divider view, a
 * SwitchButton from the kyleduo switchbutton library and three TextViews. inflate produces the
 * tree and calls bind, which finds the five children in declaration order. bind throws on the
 * first absent one, so a returned binding never has a null field.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.account.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class MsgSettingHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemViewLine;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvItemTitle;

  private MsgSettingHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull View itemViewLine,
      @NonNull SwitchButton switchButton, @NonNull TextView tvDescription,
      @NonNull TextView tvItem, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.itemViewLine = itemViewLine;
    this.switchButton = switchButton;
    this.tvDescription = tvDescription;
    this.tvItem = tvItem;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSettingHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSettingHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is left to the addView call, which assumes
    // parent is non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.msg_setting_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSettingHeaderItemBinding bind(@NonNull View rootView) {
    // id of the view currently being looked up, reported if it is missing
    int id;
    missingId: {
      // The id is recorded before each lookup; after a break it tells the error path which view
      // was missing.
      id = R.id.item_view_line;
      View itemViewLine = ViewBindings.findChildViewById(rootView, id);
      if (itemViewLine == null) {
        break missingId;
      }

      id = R.id.switchButton;
      // The generic lookup result is cast to SwitchButton on assignment, so a view of another
      // class under this id throws ClassCastException here.
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new MsgSettingHeaderItemBinding((LinearLayout) rootView, itemViewLine, switchButton,
          tvDescription, tvItem, tvItemTitle);
    }
    // For example, with tv_description absent, the break leaves id at R.id.tv_description, and
    // that view's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
