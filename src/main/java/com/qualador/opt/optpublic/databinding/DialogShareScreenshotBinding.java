/*
 * Turns the dialog_share_screenshot layout into one object that holds typed references to its
 * views. inflate builds the view tree from the layout resource and passes its root to bind. bind
 * looks up seven child views by id (a LuBanButton, three ImageViews and three TextViews) and
 * stores them, with the root, in final fields. Callers then reach every widget through those
 * fields and put getRoot() into their dialog or container. bind can also be called on a tree
 * inflated elsewhere, as long as that tree has all seven ids.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.optpublic.R;

public final class DialogShareScreenshotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LuBanButton btShareImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final TextView tvAddConsultant;

  @NonNull
  public final TextView tvPrompt;

  private DialogShareScreenshotBinding(@NonNull LinearLayout rootView,
      @NonNull LuBanButton btShareImg, @NonNull ImageView ivClose, @NonNull ImageView ivHead,
      @NonNull ImageView ivScreenshot, @NonNull TextView ivTitle,
      @NonNull TextView tvAddConsultant, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.btShareImg = btShareImg;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ivScreenshot = ivScreenshot;
    this.ivTitle = ivTitle;
    this.tvAddConsultant = tvAddConsultant;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container until it is added
    // to one later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams that match
    // the parent's type, while the attach itself happens below. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.dialog_share_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareScreenshotBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // When a lookup returns null, the break leaves the block with id still set to that view's id.
    // For example, if iv_close is missing, id equals R.id.iv_close and the exception message ends
    // in "id/iv_close".
    missingId: {
      id = R.id.bt_share_img;
      // findChildViewById returns null when rootView is not a ViewGroup, and it searches only the
      // subtrees of rootView's children, so an id on the root itself never matches.
      LuBanButton btShareImg = ViewBindings.findChildViewById(rootView, id);
      if (btShareImg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_screenshot;
      ImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_consultant;
      TextView tvAddConsultant = ViewBindings.findChildViewById(rootView, id);
      if (tvAddConsultant == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogShareScreenshotBinding((LinearLayout) rootView, btShareImg, ivClose, ivHead,
          ivScreenshot, ivTitle, tvAddConsultant, tvPrompt);
    }
    // This line runs only after a break. getResourceName turns the numeric id into a
    // "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
