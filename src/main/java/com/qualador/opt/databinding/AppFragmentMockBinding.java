/*
 * Binds app_fragment_mock: under a LinearLayout root, bind finds two TextInputEditText fields,
 * three Buttons, a Switch and a RecyclerView, seven lookups in field order, and passes them to the
 * private constructor. Every inflate call ends in bind, which either returns a binding with all
 * seven views set or throws a NullPointerException naming the first id it could not find.
 */
package com.qualador.opt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.R;
import com.google.android.material.textfield.TextInputEditText;

public final class AppFragmentMockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText apiSegment;

  @NonNull
  public final Button btnAddApi;

  @NonNull
  public final Button btnAddSegment;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final TextInputEditText mockSegment;

  /**
   * Typed as the framework Switch, so the view with id mockSwitch must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Switch mockSwitch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; only bind calls it, with views it has already null-checked.
   */
  private AppFragmentMockBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText apiSegment, @NonNull Button btnAddApi,
      @NonNull Button btnAddSegment, @NonNull Button btnSelect,
      @NonNull TextInputEditText mockSegment, @NonNull Switch mockSwitch,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.apiSegment = apiSegment;
    this.btnAddApi = btnAddApi;
    this.btnAddSegment = btnAddSegment;
    this.btnSelect = btnSelect;
    this.mockSegment = mockSegment;
    this.mockSwitch = mockSwitch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentMockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentMockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's LinearLayout root instead of parent; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_mock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentMockBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // The ids here match the field names, for example R.id.btnAddApi. If btnSelect and
    // recyclerView are both missing, id holds btnSelect when the block is left, so only btnSelect
    // is reported.
    missingId: {
      id = R.id.apiSegment;
      TextInputEditText apiSegment = ViewBindings.findChildViewById(rootView, id);
      if (apiSegment == null) {
        break missingId;
      }

      id = R.id.btnAddApi;
      Button btnAddApi = ViewBindings.findChildViewById(rootView, id);
      if (btnAddApi == null) {
        break missingId;
      }

      id = R.id.btnAddSegment;
      Button btnAddSegment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSegment == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.mockSegment;
      TextInputEditText mockSegment = ViewBindings.findChildViewById(rootView, id);
      if (mockSegment == null) {
        break missingId;
      }

      id = R.id.mockSwitch;
      Switch mockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mockSwitch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top element.
      return new AppFragmentMockBinding((LinearLayout) rootView, apiSegment, btnAddApi,
          btnAddSegment, btnSelect, mockSegment, mockSwitch, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
