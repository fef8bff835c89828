/*
 * Binds R.layout.activity_batch_handle_shangpai, a LinearLayout root with a LuBanButton, a
 * CountingDownView, an ImageView and two TextViews, each kept in a public final field. The inflate
 * overloads create the tree and defer to bind. bind searches under the root for every child, then
 * either builds the holder in one constructor call or throws for the first absent ID.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.common.bidding.CountingDownView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBatchHandleShangpaiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two of the five children are custom widgets, this LuBanButton and the CountingDownView below.
   * bind casts to these exact classes.
   */
  @NonNull
  public final LuBanButton backToBackground;

  @NonNull
  public final CountingDownView countingDownView;

  @NonNull
  public final ImageView doneImgv;

  @NonNull
  public final TextView handleInfoTv;

  @NonNull
  public final TextView handleStatusTv;

  private ActivityBatchHandleShangpaiBinding(@NonNull LinearLayout rootView,
      @NonNull LuBanButton backToBackground, @NonNull CountingDownView countingDownView,
      @NonNull ImageView doneImgv, @NonNull TextView handleInfoTv,
      @NonNull TextView handleStatusTv) {
    this.rootView = rootView;
    this.backToBackground = backToBackground;
    this.countingDownView = countingDownView;
    this.doneImgv = doneImgv;
    this.handleInfoTv = handleInfoTv;
    this.handleStatusTv = handleStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchHandleShangpaiBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). With no parent, the layout_* attributes on the
    // layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchHandleShangpaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_batch_handle_shangpai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchHandleShangpaiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The IDs here are camelCase, matching the field names. If doneImgv is absent after the first
    // two are found, id is R.id.doneImgv and the message ends in <package>:id/doneImgv.
    missingId: {
      id = R.id.backToBackground;
      LuBanButton backToBackground = (LuBanButton) ViewBindings.findChildViewById(rootView, id);
      if (backToBackground == null) {
        break missingId;
      }

      id = R.id.countingDownView;
      CountingDownView countingDownView = (CountingDownView) ViewBindings.findChildViewById(rootView, id);
      if (countingDownView == null) {
        break missingId;
      }

      id = R.id.doneImgv;
      ImageView doneImgv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (doneImgv == null) {
        break missingId;
      }

      id = R.id.handleInfoTv;
      TextView handleInfoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (handleInfoTv == null) {
        break missingId;
      }

      id = R.id.handleStatusTv;
      TextView handleStatusTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (handleStatusTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityBatchHandleShangpaiBinding((LinearLayout) rootView, backToBackground,
          countingDownView, doneImgv, handleInfoTv, handleStatusTv);
    }
    // getResourceName converts the numeric ID into its package:id/name form for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
