/*
 * Binds the carousel_view layout, whose FrameLayout root must contain a Banner with id banner and
 * a MaterialTextView with id banner_count; inflate creates the tree and bind resolves both ids,
 * throwing a NullPointerException naming the first one absent.
 */
package com.qualador.opt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.R;
import com.google.android.material.textview.MaterialTextView;
import com.youth.banner.Banner;

public final class CarouselViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Banner banner;

  public final MaterialTextView bannerCount;

  private CarouselViewBinding(FrameLayout rootView, Banner banner,
      MaterialTextView bannerCount) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerCount = bannerCount;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CarouselViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CarouselViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; the inflated view is attached
    // afterwards, if at all, so bind always receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.carousel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarouselViewBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // banner is looked up before banner_count, so if both are absent the error names banner.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_count;
      MaterialTextView bannerCount = ViewBindings.findChildViewById(rootView, id);
      if (bannerCount == null) {
        break missingId;
      }

      return new CarouselViewBinding((FrameLayout) rootView, banner, bannerCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
