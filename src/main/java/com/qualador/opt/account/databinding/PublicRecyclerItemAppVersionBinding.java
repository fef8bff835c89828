/*
 * Binds public_recycler_item_app_version: a ConstraintLayout root with an ImageView, a PjtDivider
 * from the optpublic widget package and two TextViews. inflate builds the tree and passes it to
 * bind, which finds the four children in order and stops at the first absent one. A binding is
 * constructed only when all four are found.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.account.R;
import com.qualador.opt.optpublic.widget.PjtDivider;

public final class PublicRecyclerItemAppVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final PjtDivider pjtDivider;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private PublicRecyclerItemAppVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGo, @NonNull PjtDivider pjtDivider, @NonNull TextView tvDate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGo = ivGo;
    this.pjtDivider = pjtDivider;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicRecyclerItemAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicRecyclerItemAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using the parent's layout parameters;
    // addView then attaches, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.public_recycler_item_app_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicRecyclerItemAppVersionBinding bind(@NonNull View rootView) {
    // id of the view currently being looked up, reported if it is missing
    int id;
    missingId: {
      // The id is stored before each lookup so that a break leaves it naming the view that could
      // not be found.
      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.pjtDivider;
      // The result is cast to PjtDivider on assignment, so a different view class under pjtDivider
      // throws ClassCastException instead of breaking out.
      PjtDivider pjtDivider = ViewBindings.findChildViewById(rootView, id);
      if (pjtDivider == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded.
      return new PublicRecyclerItemAppVersionBinding((ConstraintLayout) rootView, ivGo, pjtDivider,
          tvDate, tvTitle);
    }
    // For example, with tv_date absent but iv_go and pjtDivider present, the third lookup breaks
    // and the message names tv_date; tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
