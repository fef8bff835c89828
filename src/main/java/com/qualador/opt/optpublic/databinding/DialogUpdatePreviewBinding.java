/*
 * Binds the dialog_update_preview layout, whose root is a FrameLayout, to eight typed children:
 * two plain Views, one ImageView and five TextViews. inflate loads the layout and calls bind. bind
 * fetches each child by id and returns a holder with final public fields, or throws on the first
 * child it cannot find. Callers fill the texts, wire the click targets through these fields and
 * display getRoot().
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class DialogUpdatePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View lineVert;

  @NonNull
  public final ImageView tvAppIcon;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvUpdateGiveup;

  @NonNull
  public final TextView tvUpdateMsg;

  @NonNull
  public final TextView tvUpdateTitle;

  private DialogUpdatePreviewBinding(@NonNull FrameLayout rootView, @NonNull View line,
      @NonNull View lineVert, @NonNull ImageView tvAppIcon, @NonNull TextView tvConfirm,
      @NonNull TextView tvLater, @NonNull TextView tvUpdateGiveup, @NonNull TextView tvUpdateMsg,
      @NonNull TextView tvUpdateTitle) {
    this.rootView = rootView;
    this.line = line;
    this.lineVert = lineVert;
    this.tvAppIcon = tvAppIcon;
    this.tvConfirm = tvConfirm;
    this.tvLater = tvLater;
    this.tvUpdateGiveup = tvUpdateGiveup;
    this.tvUpdateMsg = tvUpdateMsg;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can create matching LayoutParams; attaching
    // is done separately below. A null parent together with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_update_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Once a lookup comes back null, control leaves the block and id still holds that lookup's id.
    // For example, if line and line_vert are found but tv_app_icon is not, the message names
    // tv_app_icon.
    missingId: {
      id = R.id.line;
      // findChildViewById searches only within rootView's children and returns null when rootView
      // is not a ViewGroup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_vert;
      View lineVert = ViewBindings.findChildViewById(rootView, id);
      if (lineVert == null) {
        break missingId;
      }

      id = R.id.tv_app_icon;
      ImageView tvAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvAppIcon == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tv_update_giveup;
      TextView tvUpdateGiveup = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateGiveup == null) {
        break missingId;
      }

      id = R.id.tv_update_msg;
      TextView tvUpdateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMsg == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; any other root type throws ClassCastException.
      return new DialogUpdatePreviewBinding((FrameLayout) rootView, line, lineVert, tvAppIcon,
          tvConfirm, tvLater, tvUpdateGiveup, tvUpdateMsg, tvUpdateTitle);
    }
    // This line is reached only after a break, so id always refers to a view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
