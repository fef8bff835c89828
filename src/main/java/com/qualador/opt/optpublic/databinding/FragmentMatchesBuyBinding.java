/*
 * Binds the fragment_matches_buy layout, a LinearLayout root with two FrameLayouts and a TextView,
 * and also exposes the root itself as llRoot. inflate delegates to bind, which requires each
 * looked-up child and otherwise throws with the missing id. As a result, every field of a built
 * binding is non-null.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class FragmentMatchesBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMatchesBuyContent;

  @NonNull
  public final FrameLayout flTitle;

  /**
   * Always the same object as rootView; bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAddProduct;

  private FragmentMatchesBuyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMatchesBuyContent, @NonNull FrameLayout flTitle,
      @NonNull LinearLayout llRoot, @NonNull TextView tvAddProduct) {
    this.rootView = rootView;
    this.flMatchesBuyContent = flMatchesBuyContent;
    this.flTitle = flTitle;
    this.llRoot = llRoot;
    this.tvAddProduct = tvAddProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchesBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies only layout params during inflation; with attachToParent true it must be
   * non-null for the later addView.
   */
  @NonNull
  public static FragmentMatchesBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_matches_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchesBuyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.fl_matches_buy_content;
      FrameLayout flMatchesBuyContent = ViewBindings.findChildViewById(rootView, id);
      if (flMatchesBuyContent == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      // Skips the lookup because the root plays this role, and id is left unchanged because
      // nothing here can fail except the cast.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_add_product;
      TextView tvAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProduct == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llRoot, and both come from casts that require
      // a LinearLayout root.
      return new FragmentMatchesBuyBinding((LinearLayout) rootView, flMatchesBuyContent, flTitle,
          llRoot, tvAddProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
