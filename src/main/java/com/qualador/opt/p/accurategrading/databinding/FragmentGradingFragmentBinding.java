/*
 * Binds the fragment_grading_fragment layout, whose root is a FrameLayout, to eight required
 * children: a progress bar, a header FrameLayout, three TextViews, a LinearLayout, a RecyclerView
 * and the nested jdx_mask layout. inflate creates the tree from the layout resource, then bind
 * resolves each id in turn and builds the binding only when all are present. The first id that
 * resolves to no view is turned into its resource name and thrown in a NullPointerException, so
 * the ids after it are not looked up.
 */
package com.qualador.opt.p.accurategrading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.p.accurategrading.R;

public final class FragmentGradingFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar agInfoProgressBar;

  @NonNull
  public final FrameLayout headerFrame;

  /**
   * Typed as TextView, whereas the other fragment binding types info_button as LuBanButton; the
   * found view is cast to this type when bind assigns it.
   */
  @NonNull
  public final TextView infoButton;

  @NonNull
  public final LinearLayout infoButtonLl;

  @NonNull
  public final TextView infoPhoneNameTv;

  @NonNull
  public final RecyclerView infoRecyclerView;

  @NonNull
  public final TextView infoStateTv;

  @NonNull
  public final AccurateLayoutProcessingBinding jdxMask;

  private FragmentGradingFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar agInfoProgressBar, @NonNull FrameLayout headerFrame,
      @NonNull TextView infoButton, @NonNull LinearLayout infoButtonLl,
      @NonNull TextView infoPhoneNameTv, @NonNull RecyclerView infoRecyclerView,
      @NonNull TextView infoStateTv, @NonNull AccurateLayoutProcessingBinding jdxMask) {
    this.rootView = rootView;
    this.agInfoProgressBar = agInfoProgressBar;
    this.headerFrame = headerFrame;
    this.infoButton = infoButton;
    this.infoButtonLl = infoButtonLl;
    this.infoPhoneNameTv = infoPhoneNameTv;
    this.infoRecyclerView = infoRecyclerView;
    this.infoStateTv = infoStateTv;
    this.jdxMask = jdxMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGradingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGradingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes layout params; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_grading_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGradingFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Ids are tried in the listed order, progress bar first; if headerFrame is absent, id still
    // holds R.id.headerFrame when the break lands after the block, and the six later lookups are
    // skipped.
    missingId: {
      id = R.id.ag_info_progress_bar;
      ProgressBar agInfoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (agInfoProgressBar == null) {
        break missingId;
      }

      id = R.id.headerFrame;
      FrameLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }

      id = R.id.info_button;
      TextView infoButton = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.info_state_tv;
      TextView infoStateTv = ViewBindings.findChildViewById(rootView, id);
      if (infoStateTv == null) {
        break missingId;
      }

      id = R.id.jdx_mask;
      View jdxMask = ViewBindings.findChildViewById(rootView, id);
      if (jdxMask == null) {
        break missingId;
      }
      // The included view is bound separately, which casts it to LinearLayout and throws
      // ClassCastException for any other type.
      AccurateLayoutProcessingBinding binding_jdxMask = AccurateLayoutProcessingBinding.bind(jdxMask);

      // Built only when all eight lookups succeeded; the root must be a FrameLayout or this cast
      // fails.
      return new FragmentGradingFragmentBinding((FrameLayout) rootView, agInfoProgressBar,
          headerFrame, infoButton, infoButtonLl, infoPhoneNameTv, infoRecyclerView, infoStateTv,
          binding_jdxMask);
    }
    // Reached only through a break, so id is the first missing one and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
