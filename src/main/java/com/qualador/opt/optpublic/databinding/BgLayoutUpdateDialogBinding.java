/*
 * Inflates the bg_layout_update_dialog layout and holds typed references to its download button,
 * skip text and three text views for content, tip and version. Callers get an instance through
 * either inflate overload or through bind on a view they already have. bind checks the five ids in
 * a fixed order and returns only a fully populated binding, otherwise throwing a
 * NullPointerException with the missing id's name.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.freddy.silhouette.widget.button.SleTextButton;

public final class BgLayoutUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SleTextButton, so a view with this id of any other class makes bind fail with a
   * ClassCastException on assignment.
   */
  @NonNull
  public final SleTextButton downloadNewVersion;

  @NonNull
  public final TextView skipThisVersion;

  @NonNull
  public final TextView updateContent;

  @NonNull
  public final TextView updateTip;

  @NonNull
  public final TextView updateVersion;

  private BgLayoutUpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SleTextButton downloadNewVersion, @NonNull TextView skipThisVersion,
      @NonNull TextView updateContent, @NonNull TextView updateTip,
      @NonNull TextView updateVersion) {
    this.rootView = rootView;
    this.downloadNewVersion = downloadNewVersion;
    this.skipThisVersion = skipThisVersion;
    this.updateContent = updateContent;
    this.updateTip = updateTip;
    this.updateVersion = updateVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgLayoutUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attachToRoot false, so it shapes the root's layout params without
   * being returned in its place. addView then attaches the root only when requested, and it
   * requires a non-null parent in that case.
   */
  @NonNull
  public static BgLayoutUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bg_layout_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgLayoutUpdateDialogBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.download_new_version;
      // findChildViewById searches the views below rootView for this id. A null result sends
      // control straight to the error path after the labelled block.
      SleTextButton downloadNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (downloadNewVersion == null) {
        break missingId;
      }

      id = R.id.skip_this_version;
      TextView skipThisVersion = ViewBindings.findChildViewById(rootView, id);
      if (skipThisVersion == null) {
        break missingId;
      }

      id = R.id.update_content;
      TextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.update_tip;
      TextView updateTip = ViewBindings.findChildViewById(rootView, id);
      if (updateTip == null) {
        break missingId;
      }

      id = R.id.update_version;
      TextView updateVersion = ViewBindings.findChildViewById(rootView, id);
      if (updateVersion == null) {
        break missingId;
      }

      return new BgLayoutUpdateDialogBinding((LinearLayout) rootView, downloadNewVersion,
          skipThisVersion, updateContent, updateTip, updateVersion);
    }
    // getResourceName turns the int id into its package:id/entry form. For example, a missing
    // update_tip is reported by that name even if update_version is also absent, because
    // update_tip is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
