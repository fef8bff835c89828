/*
 * Holds typed references to the views of the pop_dialog_select_imei layout: a LinearLayout root,
 * two TextViews and a RecyclerView. Either inflate overload creates the view tree and hands its
 * root to bind. bind looks up each required child by id and builds the holder through the private
 * constructor, so every instance has all three child references set. If a child is missing, bind
 * throws a NullPointerException naming that id and returns no holder.
 */
package com.qualador.opt.imeiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.imeiscanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopDialogSelectImeiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView rephotoTv;

  @NonNull
  public final RecyclerView rlImeiList;

  private PopDialogSelectImeiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmTv, @NonNull TextView rephotoTv,
      @NonNull RecyclerView rlImeiList) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.rephotoTv = rephotoTv;
    this.rlImeiList = rlImeiList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDialogSelectImeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDialogSelectImeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root, not the
    // parent. The parent is passed only so the root gets layout params suited to it. Attaching is
    // then done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_dialog_select_imei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDialogSelectImeiBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.rephoto_tv;
      TextView rephotoTv = ViewBindings.findChildViewById(rootView, id);
      if (rephotoTv == null) {
        break missingId;
      }

      id = R.id.rl_imei_list;
      RecyclerView rlImeiList = ViewBindings.findChildViewById(rootView, id);
      if (rlImeiList == null) {
        break missingId;
      }

      return new PopDialogSelectImeiBinding((LinearLayout) rootView, confirmTv, rephotoTv,
          rlImeiList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
