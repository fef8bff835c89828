/*
 * Binds the dialog_select_imei layout, a LinearLayout root with two TextViews and a RecyclerView
 * list, into one object. inflate builds the tree and hands it to bind. bind looks up the three
 * children by id in order and returns a binding with all of them set, or throws naming the first
 * id that is absent.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSelectImeiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView rephotoTv;

  @NonNull
  public final RecyclerView rlImeiList;

  /**
   * Private, so the only way in is through bind, which has already checked that all three views
   * are present.
   */
  private DialogSelectImeiBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmTv,
      @NonNull TextView rephotoTv, @NonNull RecyclerView rlImeiList) {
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
  public static DialogSelectImeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectImeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the LinearLayout root rather than the parent; the
    // parent only resolves the root's layout attributes.
    View root = inflater.inflate(R.layout.dialog_select_imei, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectImeiBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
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
      // The declared type is RecyclerView, so any RecyclerView subclass at this id also passes the
      // lookup.
      RecyclerView rlImeiList = ViewBindings.findChildViewById(rootView, id);
      if (rlImeiList == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogSelectImeiBinding((LinearLayout) rootView, confirmTv, rephotoTv,
          rlImeiList);
    }
    // For example, if rephoto_tv is missing, id was set to R.id.rephoto_tv before the break, so
    // the message names rephoto_tv and the list lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
