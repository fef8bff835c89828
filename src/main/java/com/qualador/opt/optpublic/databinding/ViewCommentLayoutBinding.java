/*
 * Holds typed references to four children of the view_comment_layout layout, whose root is a
 * LinearLayout: two LinearLayouts and two ImageViews. The inflate overloads build the layout and
 * hand it to bind, which looks up each child by ID and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class ViewCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout unuseful;

  @NonNull
  public final ImageView unusefulIcon;

  @NonNull
  public final LinearLayout useful;

  @NonNull
  public final ImageView usefulIcon;

  /**
   * Private; only bind calls it, after confirming every view exists.
   */
  private ViewCommentLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout unuseful,
      @NonNull ImageView unusefulIcon, @NonNull LinearLayout useful,
      @NonNull ImageView usefulIcon) {
    this.rootView = rootView;
    this.unuseful = unuseful;
    this.unusefulIcon = unusefulIcon;
    this.useful = useful;
    this.usefulIcon = usefulIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so the layout params match parent; parent must be
    // non-null when attachToParent is true because addView is then called on it.
    View root = inflater.inflate(R.layout.view_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order unuseful, unuseful_icon, useful, useful_icon; the first absent one ends
    // the block with id still set to it.
    missingId: {
      id = R.id.unuseful;
      LinearLayout unuseful = ViewBindings.findChildViewById(rootView, id);
      if (unuseful == null) {
        break missingId;
      }

      id = R.id.unuseful_icon;
      ImageView unusefulIcon = ViewBindings.findChildViewById(rootView, id);
      if (unusefulIcon == null) {
        break missingId;
      }

      id = R.id.useful;
      LinearLayout useful = ViewBindings.findChildViewById(rootView, id);
      if (useful == null) {
        break missingId;
      }

      id = R.id.useful_icon;
      ImageView usefulIcon = ViewBindings.findChildViewById(rootView, id);
      if (usefulIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ViewCommentLayoutBinding((LinearLayout) rootView, unuseful, unusefulIcon, useful,
          usefulIcon);
    }
    // The missing view's resource name, not its raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
