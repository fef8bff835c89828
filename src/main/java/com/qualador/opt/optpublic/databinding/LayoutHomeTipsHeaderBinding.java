/*
 * Binds the layout_home_tips_header layout, whose root is a SleLinearLayout, to a holder of an
 * action text, a description text and an icon. Both inflate overloads create the tree and pass it
 * to bind. bind looks up the three children by ID in that order and throws a NullPointerException
 * naming the first one missing.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.freddy.silhouette.widget.layout.SleLinearLayout;

public final class LayoutHomeTipsHeaderBinding implements ViewBinding {
  private final SleLinearLayout rootView;

  public final TextView action;

  public final TextView desc;

  public final ImageView icon;

  private LayoutHomeTipsHeaderBinding(SleLinearLayout rootView, TextView action,
      TextView desc, ImageView icon) {
    this.rootView = rootView;
    this.action = action;
    this.desc = desc;
    this.icon = icon;
  }

  @Override
  public SleLinearLayout getRoot() {
    return rootView;
  }

  public static LayoutHomeTipsHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false yields params for parent and returns the root. The
   * manual addView runs only when attachToParent is true and needs a non-null parent.
   */
  public static LayoutHomeTipsHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_tips_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHomeTipsHeaderBinding bind(View rootView) {
    int id;
    // id holds the ID being checked when a lookup fails, so the error names that view. For
    // example, with action found but desc absent, the message ends with id/desc.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a SleLinearLayout.
      return new LayoutHomeTipsHeaderBinding((SleLinearLayout) rootView, action, desc, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
