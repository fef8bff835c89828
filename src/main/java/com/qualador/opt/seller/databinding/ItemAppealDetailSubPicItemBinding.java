/*
 * Binds item_appeal_detail_sub_pic_item, whose root is itself the single bound view. inflate
 * builds it, and bind stores that one ImageView as both rootView and recheckImg.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.seller.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ItemAppealDetailSubPicItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView recheckImg;

  private ItemAppealDetailSubPicItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView recheckImg) {
    this.rootView = rootView;
    this.recheckImg = recheckImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealDetailSubPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppealDetailSubPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_appeal_detail_sub_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealDetailSubPicItemBinding bind(@NonNull View rootView) {
    // No child lookups run, so the only checks are this one and the ImageView cast, which throws
    // ClassCastException for any other root type.
    Objects.requireNonNull(rootView, "rootView");
    return new ItemAppealDetailSubPicItemBinding((ImageView) rootView, (ImageView) rootView);
  }
}
