/*
 * Binds the item_permission_manage_tail layout, a ConstraintLayout root with one required text
 * view, btnManage. inflate produces the tree, and bind returns the binding or throws naming the
 * missing id.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.account.R;

public final class ItemPermissionManageTailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnManage;

  private ItemPermissionManageTailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnManage) {
    this.rootView = rootView;
    this.btnManage = btnManage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionManageTailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionManageTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; the parent only supplies layout
    // params before the optional addView.
    View root = inflater.inflate(R.layout.item_permission_manage_tail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionManageTailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches beneath rootView, so btn_manage must be a descendant, not the
      // root itself.
      id = R.id.btn_manage;
      AppCompatTextView btnManage = ViewBindings.findChildViewById(rootView, id);
      if (btnManage == null) {
        break missingId;
      }

      return new ItemPermissionManageTailBinding((ConstraintLayout) rootView, btnManage);
    }
    // Reached only when btn_manage is absent; the resource name is looked up for the message
    // before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
