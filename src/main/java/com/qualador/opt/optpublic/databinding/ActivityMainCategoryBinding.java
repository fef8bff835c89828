/*
 * Binds the activity_main_category layout: a LuBanButton plus two included sub-layouts, mobile and
 * notebook. Each include is exposed as a nested SelectMainCategoryItemBinding rather than a raw
 * view. bind finds each child by id in order, and for the two includes it hands the found view to
 * SelectMainCategoryItemBinding.bind so the nested binding covers that subtree. Both inflate
 * overloads end in bind.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LuBanButton btnConfirmAdd;

  /**
   * Nested binding for the view with id mobile; the views inside that include are reached through
   * this object.
   */
  @NonNull
  public final SelectMainCategoryItemBinding mobile;

  @NonNull
  public final SelectMainCategoryItemBinding notebook;

  private ActivityMainCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LuBanButton btnConfirmAdd, @NonNull SelectMainCategoryItemBinding mobile,
      @NonNull SelectMainCategoryItemBinding notebook) {
    this.rootView = rootView;
    this.btnConfirmAdd = btnConfirmAdd;
    this.mobile = mobile;
    this.notebook = notebook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainCategoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_confirm_add;
      LuBanButton btnConfirmAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAdd == null) {
        break missingId;
      }

      id = R.id.mobile;
      View mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }
      // The include is looked up by id first, so a missing include is reported as mobile by this
      // method before SelectMainCategoryItemBinding.bind is ever called.
      SelectMainCategoryItemBinding binding_mobile = SelectMainCategoryItemBinding.bind(mobile);

      id = R.id.notebook;
      View notebook = ViewBindings.findChildViewById(rootView, id);
      if (notebook == null) {
        break missingId;
      }
      // Same two-step pattern as for mobile, so the notebook include must also be present under
      // the root.
      SelectMainCategoryItemBinding binding_notebook = SelectMainCategoryItemBinding.bind(notebook);

      // The root is cast to LinearLayout, matching the types of the private field and of getRoot.
      return new ActivityMainCategoryBinding((LinearLayout) rootView, btnConfirmAdd, binding_mobile,
          binding_notebook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
