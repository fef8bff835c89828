/*
 * Binds the main-category selector layout, exposing its radio group and two radio buttons as typed
 * fields. inflate builds the tree from R.layout.select_main_category_view and passes the root to
 * bind. bind resolves mobile, notebook and rg in that order. The first id not found ends the
 * lookup with an exception, so no instance exists with a missing field.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectMainCategoryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton mobile;

  @NonNull
  public final RadioButton notebook;

  @NonNull
  public final RadioGroup rg;

  private SelectMainCategoryViewBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton mobile, @NonNull RadioButton notebook, @NonNull RadioGroup rg) {
    this.rootView = rootView;
    this.mobile = mobile;
    this.notebook = notebook;
    this.rg = rg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMainCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectMainCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the root is added at most once, by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.select_main_category_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMainCategoryViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.mobile;
      RadioButton mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.notebook;
      RadioButton notebook = ViewBindings.findChildViewById(rootView, id);
      if (notebook == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      return new SelectMainCategoryViewBinding((LinearLayout) rootView, mobile, notebook, rg);
    }
    // If both buttons are missing, id is R.id.mobile, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
