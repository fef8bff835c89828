/*
 * Binds the fragment_matches_buy_guide layout, rooted in a ScrollView, to two LinearLayout groups,
 * a ProgressBar and three TextViews. Either inflate overload inflates without attaching and calls
 * bind. bind looks up the six children in a fixed order and throws naming the first one that is
 * absent. The private constructor runs only after all six are found, so an instance never holds a
 * null field.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class FragmentMatchesBuyGuideBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llImport;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvJumpOver;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private; bind is the only caller and has already checked every argument for null.
   */
  private FragmentMatchesBuyGuideBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llImport, @NonNull LinearLayout llProgress,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvImport, @NonNull TextView tvJumpOver,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.llImport = llImport;
    this.llProgress = llProgress;
    this.pbProgress = pbProgress;
    this.tvImport = tvImport;
    this.tvJumpOver = tvJumpOver;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchesBuyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static FragmentMatchesBuyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_matches_buy_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchesBuyGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and is reported by id.
    int id;
    // The order of the checks decides which id is reported: if both pb_progress and tv_progress
    // are missing, pb_progress is named.
    missingId: {
      id = R.id.ll_import;
      LinearLayout llImport = ViewBindings.findChildViewById(rootView, id);
      if (llImport == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tv_jump_over;
      TextView tvJumpOver = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpOver == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      // Last required lookup; passing it means all six children exist.
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Three TextViews and two LinearLayouts share types, so this argument order is what keeps
      // tvImport, tvJumpOver and tvProgress in their own fields; the cast requires a ScrollView
      // root.
      return new FragmentMatchesBuyGuideBinding((ScrollView) rootView, llImport, llProgress,
          pbProgress, tvImport, tvJumpOver, tvProgress);
    }
    // Turns the failed id into its full resource name, for example a string ending in
    // ":id/tv_jump_over" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
