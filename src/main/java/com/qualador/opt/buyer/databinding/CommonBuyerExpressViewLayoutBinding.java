/*
 * Binds the children of the common_buyer_express_view_layout layout. inflate delegates to bind,
 * which looks up three children by ID and throws on the first one missing. bind takes the
 * remaining reference, llSelfFetchDetail, from the root itself instead of looking it up, so an
 * instance holds the LinearLayout root twice.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.qualador.opt.optpublic.expressview.view.ExpressTrackView;
import com.qualador.opt.optpublic.expressview.view.ReturnMethodView;

public final class CommonBuyerExpressViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under express_bottom_margin satisfies the lookup.
   */
  @NonNull
  public final View expressBottomMargin;

  @NonNull
  public final ExpressTrackView expressTrackView;

  /**
   * Refers to the same object as rootView; bind assigns both from the root.
   */
  @NonNull
  public final LinearLayout llSelfFetchDetail;

  @NonNull
  public final ReturnMethodView returnMethodView;

  private CommonBuyerExpressViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View expressBottomMargin, @NonNull ExpressTrackView expressTrackView,
      @NonNull LinearLayout llSelfFetchDetail, @NonNull ReturnMethodView returnMethodView) {
    this.rootView = rootView;
    this.expressBottomMargin = expressBottomMargin;
    this.expressTrackView = expressTrackView;
    this.llSelfFetchDetail = llSelfFetchDetail;
    this.returnMethodView = returnMethodView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBuyerExpressViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent by hand because inflating with attachToRoot true would return
   * parent instead of the root that bind needs.
   */
  @NonNull
  public static CommonBuyerExpressViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_buyer_express_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBuyerExpressViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.express_bottom_margin;
      View expressBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (expressBottomMargin == null) {
        break missingId;
      }

      id = R.id.express_track_view;
      ExpressTrackView expressTrackView = ViewBindings.findChildViewById(rootView, id);
      if (expressTrackView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById never returns
      // rootView itself. No lookup can fail here, so id is not updated at this step.
      LinearLayout llSelfFetchDetail = (LinearLayout) rootView;

      id = R.id.return_method_view;
      ReturnMethodView returnMethodView = ViewBindings.findChildViewById(rootView, id);
      if (returnMethodView == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once through llSelfFetchDetail,
      // and both casts fail together if the root is not a LinearLayout.
      return new CommonBuyerExpressViewLayoutBinding((LinearLayout) rootView,
          expressBottomMargin, expressTrackView, llSelfFetchDetail, returnMethodView);
    }
    // id still holds the last lookup that returned null: express_bottom_margin, express_track_view
    // or return_method_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
