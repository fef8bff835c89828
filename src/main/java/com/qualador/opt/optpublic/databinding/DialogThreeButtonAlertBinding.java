/*
 * Binds the dialog_three_button_alert layout to typed fields: a LinearLayout root, three plain
 * Views, three button TextViews, a message TextView and a title TextView. inflate creates the tree
 * from the layout resource and passes its root to bind. bind resolves each child once and builds a
 * holder whose fields cannot be reassigned. Callers set text and listeners through the public
 * fields and show getRoot(). The lookups run in a fixed order, so when several ids are absent the
 * error names the earliest one checked.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class DialogThreeButtonAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dialogLine1;

  @NonNull
  public final View dialogLine2;

  @NonNull
  public final View dialogLine3;

  @NonNull
  public final TextView tvDialogButton1;

  @NonNull
  public final TextView tvDialogButton2;

  @NonNull
  public final TextView tvDialogButton3;

  @NonNull
  public final TextView tvDialogMsg;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogThreeButtonAlertBinding(@NonNull LinearLayout rootView, @NonNull View dialogLine1,
      @NonNull View dialogLine2, @NonNull View dialogLine3, @NonNull TextView tvDialogButton1,
      @NonNull TextView tvDialogButton2, @NonNull TextView tvDialogButton3,
      @NonNull TextView tvDialogMsg, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.dialogLine1 = dialogLine1;
    this.dialogLine2 = dialogLine2;
    this.dialogLine3 = dialogLine3;
    this.tvDialogButton1 = tvDialogButton1;
    this.tvDialogButton2 = tvDialogButton2;
    this.tvDialogButton3 = tvDialogButton3;
    this.tvDialogMsg = tvDialogMsg;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThreeButtonAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and gets no LayoutParams
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThreeButtonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent is used only for
    // LayoutParams. The conditional addView below does the attach, and it throws if attachToParent
    // is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_three_button_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThreeButtonAlertBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The ids are checked in the order written. If dialog_line1 through tv_dialog_button2 are
    // found but tv_dialog_button3 is not, id equals R.id.tv_dialog_button3 at the break. Only that
    // name is reported, even if tv_dialog_msg or tv_dialog_title are missing as well.
    missingId: {
      id = R.id.dialog_line1;
      // findChildViewById searches beneath rootView's children, not rootView itself, and returns
      // null if rootView is not a ViewGroup.
      View dialogLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLine1 == null) {
        break missingId;
      }

      id = R.id.dialog_line2;
      View dialogLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLine2 == null) {
        break missingId;
      }

      id = R.id.dialog_line3;
      View dialogLine3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLine3 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_button1;
      TextView tvDialogButton1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogButton1 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_button2;
      TextView tvDialogButton2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogButton2 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_button3;
      TextView tvDialogButton3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogButton3 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_msg;
      TextView tvDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogThreeButtonAlertBinding((LinearLayout) rootView, dialogLine1, dialogLine2,
          dialogLine3, tvDialogButton1, tvDialogButton2, tvDialogButton3, tvDialogMsg,
          tvDialogTitle);
    }
    // getResourceName resolves the id left over from the failed lookup into a readable
    // "package:id/name" string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
