/*
 * Binds the recycler_item_platform_receive_address_title layout. inflate builds the view tree and
 * hands its root to bind, which looks up the help icon and the title text under it. If either is
 * absent, bind fails with a NullPointerException naming the first missing id. The root
 * LinearLayoutCompat is exposed twice, through getRoot() and as llBox.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class RecyclerItemPlatformReceiveAddressTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivHelp;

  /**
   * Same object as the root view. bind assigns it from the cast root, not from an id lookup.
   */
  @NonNull
  public final LinearLayoutCompat llBox;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RecyclerItemPlatformReceiveAddressTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivHelp, @NonNull LinearLayoutCompat llBox,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivHelp = ivHelp;
    this.llBox = llBox;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPlatformReceiveAddressTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPlatformReceiveAddressTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only shapes the layout params. When attachToParent is true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.recycler_item_platform_receive_address_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPlatformReceiveAddressTitleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its resource name.
    int id;
    missingId: {
      // id holds the id being tried, and the first failure breaks out at once. So if both iv_help
      // and tv_title are missing, the message names iv_help.
      id = R.id.iv_help;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      LinearLayoutCompat llBox = (LinearLayoutCompat) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RecyclerItemPlatformReceiveAddressTitleBinding((LinearLayoutCompat) rootView,
          ivHelp, llBox, tvTitle);
    }
    // getResourceName gives the full "package:type/entry" form, so the message ends like
    // "id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
