/*
 * Turns the change_logo_view layout into an object holding references to a checkbox, a button, an
 * image, a title and the root layout. The inflate overloads inflate the root detached and hand it
 * to bind. bind resolves the child ids in order and throws for the first one that is absent.
 * content and rootView end up as the same object.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.account.R;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleRelativeLayout;

public final class ChangeLogoViewBinding implements ViewBinding {
  @NonNull
  private final SleRelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Holds the same SleRelativeLayout instance as rootView, because bind assigns it from the root
   * and not through a child lookup.
   */
  @NonNull
  public final SleRelativeLayout content;

  @NonNull
  public final SleTextButton isused;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  private ChangeLogoViewBinding(@NonNull SleRelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull SleRelativeLayout content, @NonNull SleTextButton isused, @NonNull ImageView logo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.content = content;
    this.isused = isused;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public SleRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeLogoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeLogoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the root returned here is what bind inspects. The parent, if given,
    // only provides LayoutParams.
    View root = inflater.inflate(R.layout.change_logo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeLogoViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Taken from the root by a cast, because ViewBindings.findChildViewById searches only
      // children and would never match the root's own id. No id is assigned first, so a wrong root
      // type throws ClassCastException rather than the missing-view error.
      SleRelativeLayout content = (SleRelativeLayout) rootView;

      id = R.id.isused;
      SleTextButton isused = ViewBindings.findChildViewById(rootView, id);
      if (isused == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice through the same cast: once as the root and once as content.
      return new ChangeLogoViewBinding((SleRelativeLayout) rootView, checkbox, content, isused,
          logo, title);
    }
    // Example: if isused is absent, the checkbox lookup succeeded, id holds R.id.isused, and that
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
