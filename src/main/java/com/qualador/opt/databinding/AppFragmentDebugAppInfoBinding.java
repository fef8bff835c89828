/*
 * Binds app_fragment_debug_app_info, a LinearLayout root holding one RecyclerView with id
 * debug_rv. bind returns the binding when that view is present and otherwise throws a
 * NullPointerException naming debug_rv.
 */
package com.qualador.opt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.R;

public final class AppFragmentDebugAppInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView debugRv;

  private AppFragmentDebugAppInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView debugRv) {
    this.rootView = rootView;
    this.debugRv = debugRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentDebugAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentDebugAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the LinearLayout root rather than parent, as bind expects; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_debug_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentDebugAppInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.debug_rv;
      RecyclerView debugRv = ViewBindings.findChildViewById(rootView, id);
      if (debugRv == null) {
        break missingId;
      }

      // Reached only after debug_rv was found; the cast needs a LinearLayout top element.
      return new AppFragmentDebugAppInfoBinding((LinearLayout) rootView, debugRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
