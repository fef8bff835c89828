/*
 * Binds the layout_bag_status layout, whose LinearLayout root holds a RadioGroup, a
 * MaterialTextView and three PjtRadioButton views. Inflation goes through bind, which casts the
 * root, then looks up five child ids in order. bind throws on the first id that is absent, so a
 * returned binding has every field set.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.qualador.opt.optpublic.widget.PjtRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutBagStatusBinding implements ViewBinding {
  /**
   * The same object as saleReturnBgStatusContainer, since bind uses the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This container is not found by id. bind casts the root into it, so changing the root's type in
   * the layout breaks that cast.
   */
  @NonNull
  public final LinearLayout saleReturnBgStatusContainer;

  @NonNull
  public final RadioGroup saleReturnPkgRg;

  @NonNull
  public final MaterialTextView saleReturnPkgStatusTv;

  /**
   * The three buttons are looked up separately from saleReturnPkgRg. bind only checks that each id
   * exists under the root, not that the buttons are children of the group.
   */
  @NonNull
  public final PjtRadioButton saleReturnRb0;

  @NonNull
  public final PjtRadioButton saleReturnRb1;

  @NonNull
  public final PjtRadioButton saleReturnRb2;

  private LayoutBagStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout saleReturnBgStatusContainer, @NonNull RadioGroup saleReturnPkgRg,
      @NonNull MaterialTextView saleReturnPkgStatusTv, @NonNull PjtRadioButton saleReturnRb0,
      @NonNull PjtRadioButton saleReturnRb1, @NonNull PjtRadioButton saleReturnRb2) {
    this.rootView = rootView;
    this.saleReturnBgStatusContainer = saleReturnBgStatusContainer;
    this.saleReturnPkgRg = saleReturnPkgRg;
    this.saleReturnPkgStatusTv = saleReturnPkgStatusTv;
    this.saleReturnRb0 = saleReturnRb0;
    this.saleReturnRb1 = saleReturnRb1;
    this.saleReturnRb2 = saleReturnRb2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBagStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBagStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done after, and
    // only when asked, so a null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bag_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBagStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any id is assigned. A non-LinearLayout root fails here with
      // ClassCastException, not with the missing-id message.
      LinearLayout saleReturnBgStatusContainer = (LinearLayout) rootView;

      // From here on, each id is stored before its lookup, so a break carries the failing id out
      // of the block. If sale_return_rb0 and sale_return_rb2 are both missing, only
      // sale_return_rb0 is named.
      id = R.id.sale_return_pkg_rg;
      RadioGroup saleReturnPkgRg = ViewBindings.findChildViewById(rootView, id);
      if (saleReturnPkgRg == null) {
        break missingId;
      }

      id = R.id.sale_return_pkg_status_tv;
      MaterialTextView saleReturnPkgStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (saleReturnPkgStatusTv == null) {
        break missingId;
      }

      id = R.id.sale_return_rb0;
      PjtRadioButton saleReturnRb0 = ViewBindings.findChildViewById(rootView, id);
      if (saleReturnRb0 == null) {
        break missingId;
      }

      id = R.id.sale_return_rb1;
      PjtRadioButton saleReturnRb1 = ViewBindings.findChildViewById(rootView, id);
      if (saleReturnRb1 == null) {
        break missingId;
      }

      id = R.id.sale_return_rb2;
      PjtRadioButton saleReturnRb2 = ViewBindings.findChildViewById(rootView, id);
      if (saleReturnRb2 == null) {
        break missingId;
      }

      // The root is cast again for rootView. This and saleReturnBgStatusContainer end up as one
      // object.
      return new LayoutBagStatusBinding((LinearLayout) rootView, saleReturnBgStatusContainer,
          saleReturnPkgRg, saleReturnPkgStatusTv, saleReturnRb0, saleReturnRb1, saleReturnRb2);
    }
    // getResourceName turns the id into a readable package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
