/*
 * Binds the package detail "more" layout: a PjtDivider found by ID, plus the FrameLayout root,
 * which is also exposed as rlOrderHead. The inflate overloads load the layout and call bind, which
 * throws a NullPointerException naming the divider's ID when that view is absent.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;
import com.qualador.opt.optpublic.widget.PjtDivider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPackageDetailItemMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PjtDivider dividerHeader;

  /**
   * Same instance as rootView. The root itself fills this field, so it is taken by a cast rather
   * than a lookup.
   */
  @NonNull
  public final FrameLayout rlOrderHead;

  private LayoutPackageDetailItemMoreBinding(@NonNull FrameLayout rootView,
      @NonNull PjtDivider dividerHeader, @NonNull FrameLayout rlOrderHead) {
    this.rootView = rootView;
    this.dividerHeader = dividerHeader;
    this.rlOrderHead = rlOrderHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPackageDetailItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPackageDetailItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred so that bind receives the layout's root; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_package_detail_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPackageDetailItemMoreBinding bind(@NonNull View rootView) {
    // Only one lookup can fail here, so after a break id always equals R.id.divider_header.
    int id;
    missingId: {
      id = R.id.divider_header;
      PjtDivider dividerHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerHeader == null) {
        break missingId;
      }

      FrameLayout rlOrderHead = (FrameLayout) rootView;

      return new LayoutPackageDetailItemMoreBinding((FrameLayout) rootView, dividerHeader,
          rlOrderHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
