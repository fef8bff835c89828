/*
 * Gives typed access to the public_include_list_footer_nomore layout: a FrameLayout root wrapping
 * a FooterView. inflate builds the tree and calls bind. bind takes the root as flFooter by casting
 * and looks up footer_view by id. If footer_view is missing, bind throws NullPointerException with
 * its resource name.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.widget.FooterView;

public final class PublicIncludeListFooterNomoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, because both are filled from the cast root.
   */
  @NonNull
  public final FrameLayout flFooter;

  /**
   * The custom footer widget found under id footer_view. A view under that id of another class
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FooterView footerView;

  private PublicIncludeListFooterNomoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFooter, @NonNull FooterView footerView) {
    this.rootView = rootView;
    this.flFooter = flFooter;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicIncludeListFooterNomoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicIncludeListFooterNomoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_include_list_footer_nomore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicIncludeListFooterNomoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // The root is cast, not looked up, so it needs no id. A root that is not a FrameLayout
      // throws ClassCastException here.
      FrameLayout flFooter = (FrameLayout) rootView;

      // This is the one lookup that can break out of the block, and when it does, id still holds
      // R.id.footer_view.
      id = R.id.footer_view;
      FooterView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new PublicIncludeListFooterNomoreBinding((FrameLayout) rootView, flFooter, footerView);
    }
    // The resource name, for example package:id/footer_view, is appended to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
