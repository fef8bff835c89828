/*
 * Wraps the inflated R.layout.activities_dialog_item tree and keeps direct references to its
 * LinearLayout root and four TextViews, so callers avoid repeated lookups. Both inflate overloads
 * build the tree and hand it to bind, which finds each child by ID and stops at the first one it
 * cannot find, reporting that view's resource name. The item field is the root itself, not a
 * separate child.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitiesDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView multiple;

  @NonNull
  public final TextView title;

  private ActivitiesDialogItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView desc, @NonNull LinearLayout item, @NonNull TextView multiple,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.desc = desc;
    this.item = item;
    this.multiple = multiple;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only supplies layout params. Attaching
    // happens below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activities_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesDialogItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is set before each lookup so that after a break it still names the view that was not
    // found. For example, with amount and desc present but multiple absent, the message ends in
    // <package>:id/multiple.
    missingId: {
      id = R.id.amount;
      TextView amount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // item is the root cast directly rather than searched for, because findChildViewById looks
      // only below the root. The cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.multiple;
      TextView multiple = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (multiple == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivitiesDialogItemBinding((LinearLayout) rootView, amount, desc, item, multiple,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
