/*
 * Binds the fragment_find_password_input_user_name layout, rooted at a FrameLayout, to five
 * required child views: three TextViews, one EditText and one ImageView. inflate creates the tree
 * and calls bind. bind resolves the five IDs in order and builds the binding, or throws naming the
 * first missing ID.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.account.R;

public final class FragmentFindPasswordInputUserNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView tvContractUs;

  @NonNull
  public final TextView tvFindByMobilePhone;

  @NonNull
  public final ImageView userNameCleaner;

  /**
   * Private; only bind creates instances, after all five lookups return non-null views.
   */
  private FragmentFindPasswordInputUserNameBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnNext, @NonNull EditText etUserName, @NonNull TextView tvContractUs,
      @NonNull TextView tvFindByMobilePhone, @NonNull ImageView userNameCleaner) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etUserName = etUserName;
    this.tvContractUs = tvContractUs;
    this.tvFindByMobilePhone = tvFindByMobilePhone;
    this.userNameCleaner = userNameCleaner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindPasswordInputUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the root is added to parent before bind runs, so
   * a failed bind leaves it attached.
   */
  @NonNull
  public static FragmentFindPasswordInputUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // matching layout parameters.
    View root = inflater.inflate(R.layout.fragment_find_password_input_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindPasswordInputUserNameBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id still naming the missing view.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.tv_contract_us;
      TextView tvContractUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContractUs == null) {
        break missingId;
      }

      id = R.id.tv_find_by_mobile_phone;
      TextView tvFindByMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvFindByMobilePhone == null) {
        break missingId;
      }

      id = R.id.user_name_cleaner;
      ImageView userNameCleaner = ViewBindings.findChildViewById(rootView, id);
      if (userNameCleaner == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentFindPasswordInputUserNameBinding((FrameLayout) rootView, btnNext, etUserName,
          tvContractUs, tvFindByMobilePhone, userNameCleaner);
    }
    // For example, with every view present except user_name_cleaner, the four earlier lookups pass
    // and this resolves R.id.user_name_cleaner to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
