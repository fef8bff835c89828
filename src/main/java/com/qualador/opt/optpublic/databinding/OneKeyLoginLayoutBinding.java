/*
 * Keeps references to the one_key_login_layout views: a RelativeLayout root holding a
 * LinearLayout, an ImageView and a TextView. inflate creates the tree and passes the root to bind.
 * bind finds the three children by id and builds the binding, or throws NullPointerException
 * naming the first id it cannot find.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OneKeyLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView otherWayBtn;

  private OneKeyLoginLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout header,
      @NonNull ImageView ivBack, @NonNull TextView otherWayBtn) {
    this.rootView = rootView;
    this.header = header;
    this.ivBack = ivBack;
    this.otherWayBtn = otherWayBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneKeyLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneKeyLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When parent is given, it still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.one_key_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneKeyLoginLayoutBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, every failed lookup breaks out to the error path below with id still
    // set, skipping the return.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.other_way_btn;
      TextView otherWayBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherWayBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new OneKeyLoginLayoutBinding((RelativeLayout) rootView, header, ivBack, otherWayBtn);
    }
    // getResourceName converts the failed id to a readable name, or throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
