/*
 * Binds the dialog_block_puzzle layout, whose root is a CardView, to four required children: a
 * DragImageView and a CircleProgressBar from the app's captcha.widget package, a delete TextView
 * and a refresh ImageView. inflate builds the tree and always ends in bind. bind resolves the four
 * children in a fixed order and fails with a NullPointerException naming the first one absent, so
 * a returned binding has every field set.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.captcha.widget.CircleProgressBar;
import com.qualador.opt.optpublic.captcha.widget.DragImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBlockPuzzleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DragImageView dragView;

  @NonNull
  public final CircleProgressBar rlPb;

  @NonNull
  public final TextView tvDelete;

  /**
   * Despite its tv prefix this field is an ImageView, the same type the lookup in bind assigns to
   * it.
   */
  @NonNull
  public final ImageView tvRefresh;

  private DialogBlockPuzzleBinding(@NonNull CardView rootView, @NonNull DragImageView dragView,
      @NonNull CircleProgressBar rlPb, @NonNull TextView tvDelete, @NonNull ImageView tvRefresh) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.rlPb = rlPb;
    this.tvDelete = tvDelete;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the CardView root itself; the parent, if any,
    // is used only to resolve the root's layout attributes.
    View root = inflater.inflate(R.layout.dialog_block_puzzle, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockPuzzleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dragView;
      // The lookup is generic, so the result is cast to DragImageView on assignment; a view of
      // another type at this id throws ClassCastException here instead of yielding null.
      DragImageView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.rl_pb;
      CircleProgressBar rlPb = ViewBindings.findChildViewById(rootView, id);
      if (rlPb == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      ImageView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // All four lookups passed; the root itself must be a CardView or this cast throws.
      return new DialogBlockPuzzleBinding((CardView) rootView, dragView, rlPb, tvDelete, tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
