/*
 * Gives typed access to the views of the public_activity_test_record layout: a NestedScrollView
 * root holding a confirm button, a max-time text input and a config text view. Both inflate
 * overloads build the view tree and pass it to bind. bind finds the three children by id and
 * throws at the first one it cannot find. bind can also wrap a tree that was inflated elsewhere.
 * Callers show the result through getRoot.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.google.android.material.textfield.TextInputEditText;

public final class PublicActivityTestRecordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final TextInputEditText etMaxTime;

  @NonNull
  public final TextView tvConfig;

  private PublicActivityTestRecordBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btConfirm, @NonNull TextInputEditText etMaxTime,
      @NonNull TextView tvConfig) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.etMaxTime = etMaxTime;
    this.tvConfig = tvConfig;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicActivityTestRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it, with
   * attaching turned off; the root is then added here when attachToParent is true. So passing true
   * with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static PublicActivityTestRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_activity_test_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicActivityTestRecordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // Ids are checked in the order bt_confirm, et_max_time, tv_config. For example, if et_max_time
    // is absent, the break leaves id set to R.id.et_max_time and tv_config is never looked up.
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.et_max_time;
      TextInputEditText etMaxTime = ViewBindings.findChildViewById(rootView, id);
      if (etMaxTime == null) {
        break missingId;
      }

      id = R.id.tv_config;
      TextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a NestedScrollView, even after
      // all three children were found.
      return new PublicActivityTestRecordBinding((NestedScrollView) rootView, btConfirm, etMaxTime,
          tvConfig);
    }
    // getResourceName turns the int id into a readable name of the form package:id/et_max_time, so
    // the message names the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
