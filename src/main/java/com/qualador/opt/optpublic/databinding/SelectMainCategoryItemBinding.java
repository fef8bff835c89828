/*
 * Binds the main-category item layout to typed references for its circular cover image and two
 * text views. inflate creates the tree from R.layout.select_main_category_item and hands its root
 * to bind. bind looks up cover, desc_tv and title_tv in that order and throws on the first one it
 * cannot find.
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

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectMainCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView cover;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView titleTv;

  private SelectMainCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView cover, @NonNull TextView descTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cover = cover;
    this.descTv = descTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters, and attaching happens in the next step.
    // That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.select_main_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMainCategoryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.cover;
      CircleImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when cover, desc_tv and title_tv were all found.
      return new SelectMainCategoryItemBinding((LinearLayout) rootView, cover, descTv, titleTv);
    }
    // If desc_tv is absent, for example, id still holds R.id.desc_tv here and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
