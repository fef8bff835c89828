/*
 * Binds the evidence_view_popup_selecter layout and exposes an arrow ImageView, two RadioButtons
 * and their RadioGroup under a FrameLayout root. inflate builds the tree and calls bind. bind
 * resolves the four ids in order and throws on the first missing one, so a returned binding always
 * has every field set.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.opt_evidence.R;

public final class EvidenceViewPopupSelecterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Each radio button is found directly under the root, not through rgScene, so callers can reach
   * a button without walking the group's children.
   */
  @NonNull
  public final RadioButton rbOpt;

  @NonNull
  public final RadioButton rbPop;

  @NonNull
  public final RadioGroup rgScene;

  private EvidenceViewPopupSelecterBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivArrow, @NonNull RadioButton rbOpt, @NonNull RadioButton rbPop,
      @NonNull RadioGroup rgScene) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rbOpt = rbOpt;
    this.rbPop = rbPop;
    this.rgScene = rgScene;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvidenceViewPopupSelecterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvidenceViewPopupSelecterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached against parent and added afterwards only when attachToParent
    // is true. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.evidence_view_popup_selecter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvidenceViewPopupSelecterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rb_opt;
      RadioButton rbOpt = ViewBindings.findChildViewById(rootView, id);
      if (rbOpt == null) {
        break missingId;
      }

      id = R.id.rb_pop;
      RadioButton rbPop = ViewBindings.findChildViewById(rootView, id);
      if (rbPop == null) {
        break missingId;
      }

      // rg_scene is looked up last. If both buttons are found but the group id is absent, the
      // exception names rg_scene.
      id = R.id.rg_scene;
      RadioGroup rgScene = ViewBindings.findChildViewById(rootView, id);
      if (rgScene == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails this cast with ClassCastException
      // after all lookups succeed.
      return new EvidenceViewPopupSelecterBinding((FrameLayout) rootView, ivArrow, rbOpt, rbPop,
          rgScene);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
