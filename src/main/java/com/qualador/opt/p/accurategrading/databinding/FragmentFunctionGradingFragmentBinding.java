/*
 * Binds the fragment_function_grading_fragment layout. inflate builds the view tree, then bind
 * looks up each required child by id, wraps the nested jdx_mask view in an
 * AccurateLayoutProcessingBinding and stores every reference in final fields. Lookups run in a
 * fixed order and stop at the first missing view, whose resource name goes into a
 * NullPointerException, so a finished binding holds all five children.
 */
package com.qualador.opt.p.accurategrading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.p.accurategrading.R;

public final class FragmentFunctionGradingFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LuBanButton infoButton;

  @NonNull
  public final LinearLayout infoButtonLl;

  @NonNull
  public final TextView infoPhoneNameTv;

  @NonNull
  public final RecyclerView infoRecyclerView;

  /**
   * Nested binding for the view found under jdx_mask; that view must be a LinearLayout for
   * AccurateLayoutProcessingBinding.bind to accept it.
   */
  @NonNull
  public final AccurateLayoutProcessingBinding jdxMask;

  private FragmentFunctionGradingFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LuBanButton infoButton, @NonNull LinearLayout infoButtonLl,
      @NonNull TextView infoPhoneNameTv, @NonNull RecyclerView infoRecyclerView,
      @NonNull AccurateLayoutProcessingBinding jdxMask) {
    this.rootView = rootView;
    this.infoButton = infoButton;
    this.infoButtonLl = infoButtonLl;
    this.infoPhoneNameTv = infoPhoneNameTv;
    this.infoRecyclerView = infoRecyclerView;
    this.jdxMask = jdxMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFunctionGradingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFunctionGradingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the root is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_function_grading_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFunctionGradingFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the view that was not
    // found; for example, a missing info_button_ll leaves id at R.id.info_button_ll and the later
    // children are never searched.
    missingId: {
      id = R.id.info_button;
      LuBanButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.info_button_ll;
      LinearLayout infoButtonLl = ViewBindings.findChildViewById(rootView, id);
      if (infoButtonLl == null) {
        break missingId;
      }

      id = R.id.info_phone_name_tv;
      TextView infoPhoneNameTv = ViewBindings.findChildViewById(rootView, id);
      if (infoPhoneNameTv == null) {
        break missingId;
      }

      id = R.id.info_recyclerView;
      RecyclerView infoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (infoRecyclerView == null) {
        break missingId;
      }

      id = R.id.jdx_mask;
      // Looked up as a plain View because the nested binding, not this class, checks its type.
      View jdxMask = ViewBindings.findChildViewById(rootView, id);
      if (jdxMask == null) {
        break missingId;
      }
      AccurateLayoutProcessingBinding binding_jdxMask = AccurateLayoutProcessingBinding.bind(jdxMask);

      // The root cast runs only after every child was found; a root that is not a FrameLayout
      // throws ClassCastException.
      return new FragmentFunctionGradingFragmentBinding((FrameLayout) rootView, infoButton,
          infoButtonLl, infoPhoneNameTv, infoRecyclerView, binding_jdxMask);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing id,
    // such as one ending in id/info_button_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
