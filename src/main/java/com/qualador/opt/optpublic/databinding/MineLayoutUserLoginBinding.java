/*
 * Binds the login layout's two required children, an avatar image and a login text view, to final
 * fields over a ConstraintLayout root. inflate creates the tree and calls bind, which checks both
 * ids in order and throws on the first missing one.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class MineLayoutUserLoginBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivAvatar;

  public final TextView tvLogin;

  private MineLayoutUserLoginBinding(ConstraintLayout rootView,
      ImageView ivAvatar, TextView tvLogin) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvLogin = tvLogin;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MineLayoutUserLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout detached and adds it to parent only on request. parent must be non-null
   * when attachToParent is true.
   */
  public static MineLayoutUserLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_layout_user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MineLayoutUserLoginBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // A break leaves id set to the failed lookup. With iv_avatar present and tv_login absent, the
    // message names tv_login.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MineLayoutUserLoginBinding((ConstraintLayout) rootView, ivAvatar, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
