/*
 * Turns the activity_vivo_faker_notification layout into an object holding references to two row
 * layouts and one text view. inflate creates the root without attaching it and passes it to bind.
 * bind resolves the three ids in order and returns the binding, or throws for the first id with no
 * matching view.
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

public final class ActivityVivoFakerNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llMessageNotification;

  @NonNull
  public final TextView tvAboutPre;

  private ActivityVivoFakerNotificationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llMessageNotification,
      @NonNull TextView tvAboutPre) {
    this.rootView = rootView;
    this.llAboutUs = llAboutUs;
    this.llMessageNotification = llMessageNotification;
    this.tvAboutPre = tvAboutPre;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVivoFakerNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVivoFakerNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams. Attaching is done separately, so bind
    // always gets the layout root.
    View root = inflater.inflate(R.layout.activity_vivo_faker_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVivoFakerNotificationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // The only way out of this block other than the return is a break, which leads to the error
    // path with id set to the failed lookup.
    missingId: {
      id = R.id.ll_about_us;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_message_notification;
      LinearLayout llMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (llMessageNotification == null) {
        break missingId;
      }

      id = R.id.tv_about_pre;
      TextView tvAboutPre = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutPre == null) {
        break missingId;
      }

      // The layout root must be a LinearLayoutCompat, otherwise this cast throws
      // ClassCastException.
      return new ActivityVivoFakerNotificationBinding((LinearLayoutCompat) rootView, llAboutUs,
          llMessageNotification, tvAboutPre);
    }
    // For example, if tv_about_pre is absent while both row layouts exist, id holds
    // R.id.tv_about_pre here and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
