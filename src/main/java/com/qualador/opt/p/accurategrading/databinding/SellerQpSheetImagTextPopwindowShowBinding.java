/*
 * Binds the seller_qp_sheet_imag_text_popwindow_show layout, a LinearLayout root holding an inner
 * LinearLayout, a TextView and a ViewPager. Both inflation paths end in bind, which resolves the
 * three ids in order. It either returns a binding with final references or throws, naming the
 * first id it could not find.
 */
package com.qualador.opt.p.accurategrading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qualador.opt.p.accurategrading.R;

public final class SellerQpSheetImagTextPopwindowShowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout qpPopwidowLl;

  public final TextView qpPopwidowText;

  /**
   * Only the ViewPager reference is held; this binding sets no adapter or page content.
   */
  public final ViewPager qpPopwidowVp;

  private SellerQpSheetImagTextPopwindowShowBinding(LinearLayout rootView,
      LinearLayout qpPopwidowLl, TextView qpPopwidowText,
      ViewPager qpPopwidowVp) {
    this.rootView = rootView;
    this.qpPopwidowLl = qpPopwidowLl;
    this.qpPopwidowText = qpPopwidowText;
    this.qpPopwidowVp = qpPopwidowVp;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SellerQpSheetImagTextPopwindowShowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SellerQpSheetImagTextPopwindowShowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root itself. With
    // attachToParent true the root is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.seller_qp_sheet_imag_text_popwindow_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SellerQpSheetImagTextPopwindowShowBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.qp_popwidow_ll;
      LinearLayout qpPopwidowLl = ViewBindings.findChildViewById(rootView, id);
      if (qpPopwidowLl == null) {
        break missingId;
      }

      id = R.id.qp_popwidow_text;
      TextView qpPopwidowText = ViewBindings.findChildViewById(rootView, id);
      if (qpPopwidowText == null) {
        break missingId;
      }

      id = R.id.qp_popwidow_vp;
      ViewPager qpPopwidowVp = ViewBindings.findChildViewById(rootView, id);
      if (qpPopwidowVp == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; the cast to LinearLayout throws if
      // bind was given a view of another type.
      return new SellerQpSheetImagTextPopwindowShowBinding((LinearLayout) rootView, qpPopwidowLl,
          qpPopwidowText, qpPopwidowVp);
    }
    // If qp_popwidow_text is absent, qp_popwidow_ll passes and the second lookup breaks with id
    // still set to R.id.qp_popwidow_text, whose resource name goes into the message;
    // qp_popwidow_vp is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
