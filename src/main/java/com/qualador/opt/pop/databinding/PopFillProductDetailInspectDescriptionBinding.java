/*
 * Binds the pop_fill_product_detail_inspect_description layout, whose LinearLayout root holds an
 * EditText and two TextViews, to typed fields. Both inflate overloads end in bind, which is also
 * the entry point for a view that is already inflated. bind finds et_desc, tv_desc_count and
 * tv_tip in that order and builds the binding only when all three exist. Otherwise it throws a
 * NullPointerException naming the first one that did not resolve.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private and only bind calls it, so the three view fields stay non-null for
 * the life of the object.
 */
public final class PopFillProductDetailInspectDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final TextView tvDescCount;

  @NonNull
  public final TextView tvTip;

  private PopFillProductDetailInspectDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDesc, @NonNull TextView tvDescCount, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.tvDescCount = tvDescCount;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFillProductDetailInspectDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFillProductDetailInspectDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_fill_product_detail_inspect_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFillProductDetailInspectDescriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // After a break, id still holds the resource id of the lookup that failed, which the message
    // below turns into a name.
    missingId: {
      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_count;
      TextView tvDescCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCount == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new PopFillProductDetailInspectDescriptionBinding((LinearLayout) rootView, etDesc,
          tvDescCount, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
