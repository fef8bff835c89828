/*
 * Binds the dialog_wait_shangpai_tip layout, whose root is a RelativeLayout, to four typed
 * children: an ImageView, an AppCompatButton, a LinearLayout and a MaterialTextView from the
 * Material Components library. inflate loads the layout and passes its root to bind. bind resolves
 * each child in turn and returns a holder with final fields, or throws if any of them is absent.
 * Callers use the fields to set the text and click handlers and show getRoot().
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.google.android.material.textview.MaterialTextView;

public final class DialogWaitShangpaiTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeWaitShangpaiBtn;

  @NonNull
  public final AppCompatButton shangpaiBtn;

  @NonNull
  public final LinearLayout waitShangpaiContainer;

  @NonNull
  public final MaterialTextView waitShangpaiTipNumTv;

  private DialogWaitShangpaiTipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeWaitShangpaiBtn, @NonNull AppCompatButton shangpaiBtn,
      @NonNull LinearLayout waitShangpaiContainer,
      @NonNull MaterialTextView waitShangpaiTipNumTv) {
    this.rootView = rootView;
    this.closeWaitShangpaiBtn = closeWaitShangpaiBtn;
    this.shangpaiBtn = shangpaiBtn;
    this.waitShangpaiContainer = waitShangpaiContainer;
    this.waitShangpaiTipNumTv = waitShangpaiTipNumTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitShangpaiTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): the root gets no parent-derived LayoutParams
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitShangpaiTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams here; the explicit addView below does the
    // attach, and it throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_wait_shangpai_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitShangpaiTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The lookups run in the order close_wait_shangpai_btn, shangpai_btn, wait_shangpai_container,
    // wait_shangpai_tip_num_tv. If shangpai_btn is the first missing id, id holds
    // R.id.shangpai_btn at the break and the message names it.
    missingId: {
      id = R.id.close_wait_shangpai_btn;
      ImageView closeWaitShangpaiBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeWaitShangpaiBtn == null) {
        break missingId;
      }

      id = R.id.shangpai_btn;
      // The type is inferred from the variable, so a view with this id that is not an
      // AppCompatButton throws ClassCastException rather than returning null.
      AppCompatButton shangpaiBtn = ViewBindings.findChildViewById(rootView, id);
      if (shangpaiBtn == null) {
        break missingId;
      }

      id = R.id.wait_shangpai_container;
      LinearLayout waitShangpaiContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitShangpaiContainer == null) {
        break missingId;
      }

      id = R.id.wait_shangpai_tip_num_tv;
      MaterialTextView waitShangpaiTipNumTv = ViewBindings.findChildViewById(rootView, id);
      if (waitShangpaiTipNumTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogWaitShangpaiTipBinding((RelativeLayout) rootView, closeWaitShangpaiBtn,
          shangpaiBtn, waitShangpaiContainer, waitShangpaiTipNumTv);
    }
    // Runs only after a break. getResourceName turns the failed id into a "package:id/name" string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
