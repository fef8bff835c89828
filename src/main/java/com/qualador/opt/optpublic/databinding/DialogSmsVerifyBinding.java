/*
 * Binds the dialog_sms_verify layout, whose root is a CardView, to a single field for its
 * sms_send_content LinearLayout. inflate builds the tree and calls bind, which checks that this
 * one child exists and throws NullPointerException if it does not.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class DialogSmsVerifyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout smsSendContent;

  private DialogSmsVerifyBinding(@NonNull CardView rootView,
      @NonNull LinearLayout smsSendContent) {
    this.rootView = rootView;
    this.smsSendContent = smsSendContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmsVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmsVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams at this point; attaching happens below, and a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_sms_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmsVerifyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.sms_send_content;
      // The result type is inferred from the variable, so a view with this id that is not a
      // LinearLayout fails with ClassCastException instead of returning null.
      LinearLayout smsSendContent = ViewBindings.findChildViewById(rootView, id);
      if (smsSendContent == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new DialogSmsVerifyBinding((CardView) rootView, smsSendContent);
    }
    // The only way to reach this line is the break above, so id is always R.id.sms_send_content
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
