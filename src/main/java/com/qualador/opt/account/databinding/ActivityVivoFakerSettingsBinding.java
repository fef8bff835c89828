/*
 * Turns the activity_vivo_faker_settings layout into an object holding references to a
 * divider-like plain view, a row layout and two text views. The inflate overloads create the root
 * and pass it to bind. bind resolves the four ids in a fixed order and throws a
 * NullPointerException, naming the first missing view, if any is absent.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.account.R;

public final class ActivityVivoFakerSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed only as View, so the lookup below accepts any view class with this id and cannot fail on
   * a type mismatch.
   */
  @NonNull
  public final View itemViewLine;

  @NonNull
  public final LinearLayout llSystemMessageNotification;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvItemTitle;

  private ActivityVivoFakerSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View itemViewLine, @NonNull LinearLayout llSystemMessageNotification,
      @NonNull TextView tvDescription, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.itemViewLine = itemViewLine;
    this.llSystemMessageNotification = llSystemMessageNotification;
    this.tvDescription = tvDescription;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVivoFakerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVivoFakerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives this layout's root. When attachToParent is true, a
    // non-null parent is required.
    View root = inflater.inflate(R.layout.activity_vivo_faker_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVivoFakerSettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.item_view_line;
      // The search covers only children of rootView, so giving the root itself this id would not
      // satisfy the lookup.
      View itemViewLine = ViewBindings.findChildViewById(rootView, id);
      if (itemViewLine == null) {
        break missingId;
      }

      id = R.id.ll_system_message_notification;
      LinearLayout llSystemMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (llSystemMessageNotification == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // This id is camel-cased, unlike the others, and the lookup uses it exactly as it stands in
      // R.id.
      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Reached only after all four views were found. A root that is not a LinearLayoutCompat
      // throws ClassCastException here.
      return new ActivityVivoFakerSettingsBinding((LinearLayoutCompat) rootView, itemViewLine,
          llSystemMessageNotification, tvDescription, tvItemTitle);
    }
    // Turns the numeric id left by the failing check into a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
