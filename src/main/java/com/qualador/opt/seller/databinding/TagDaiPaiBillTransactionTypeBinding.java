/*
 * Binds the tag_dai_pai_bill_transaction_type layout, whose whole content is a single TextView
 * root, so the binding has no child fields and getRoot is its only view accessor.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;

/**
 * 账单类型tag
 */
public final class TagDaiPaiBillTransactionTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TagDaiPaiBillTransactionTypeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TagDaiPaiBillTransactionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagDaiPaiBillTransactionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tag_dai_pai_bill_transaction_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagDaiPaiBillTransactionTypeBinding bind(@NonNull View rootView) {
    // With no id lookups, nothing else would reject a null root, so this explicit check gives a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a TextView; any other view type fails here with a
    // ClassCastException.
    return new TagDaiPaiBillTransactionTypeBinding((TextView) rootView);
  }
}
