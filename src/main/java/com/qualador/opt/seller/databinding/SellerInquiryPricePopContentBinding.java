/*
 * Binds seller_inquiry_price_pop_content, a LinearLayout root holding one Button, one CheckBox and
 * five TextViews. inflate builds the tree and bind resolves all seven by id in declaration order,
 * returning a binding only when every one is found. A missing view ends bind with a
 * NullPointerException naming the first absent id. A view of the wrong class gives
 * ClassCastException at its assignment. No field aliases the root, which is reachable only through
 * getRoot().
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class SellerInquiryPricePopContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangeProfitConfigure;

  @NonNull
  public final CheckBox cbUseRecyclePriceDefault;

  @NonNull
  public final TextView tvUseReference;

  @NonNull
  public final TextView tvUseReferenceProfitPercent;

  @NonNull
  public final TextView tvUseReferenceProfitQuote;

  @NonNull
  public final TextView tvUseReferenceQuota;

  @NonNull
  public final TextView tvUseReferenceQuoteCount;

  /**
   * Five arguments share the TextView type, so their order must match the call in bind. A swap
   * compiles but binds labels to the wrong fields.
   */
  private SellerInquiryPricePopContentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangeProfitConfigure, @NonNull CheckBox cbUseRecyclePriceDefault,
      @NonNull TextView tvUseReference, @NonNull TextView tvUseReferenceProfitPercent,
      @NonNull TextView tvUseReferenceProfitQuote, @NonNull TextView tvUseReferenceQuota,
      @NonNull TextView tvUseReferenceQuoteCount) {
    this.rootView = rootView;
    this.btnChangeProfitConfigure = btnChangeProfitConfigure;
    this.cbUseRecyclePriceDefault = cbUseRecyclePriceDefault;
    this.tvUseReference = tvUseReference;
    this.tvUseReferenceProfitPercent = tvUseReferenceProfitPercent;
    this.tvUseReferenceProfitQuote = tvUseReferenceProfitQuote;
    this.tvUseReferenceQuota = tvUseReferenceQuota;
    this.tvUseReferenceQuoteCount = tvUseReferenceQuoteCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerInquiryPricePopContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerInquiryPricePopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params. addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.seller_inquiry_price_pop_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerInquiryPricePopContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its resource name.
    int id;
    missingId: {
      // id tracks the lookup in progress, and the first failure breaks out at once. If both the
      // button and the checkbox are missing, the error names btn_change_profit_configure.
      id = R.id.btn_change_profit_configure;
      Button btnChangeProfitConfigure = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeProfitConfigure == null) {
        break missingId;
      }

      id = R.id.cb_use_recycle_price_default;
      CheckBox cbUseRecyclePriceDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbUseRecyclePriceDefault == null) {
        break missingId;
      }

      id = R.id.tv_use_reference;
      TextView tvUseReference = ViewBindings.findChildViewById(rootView, id);
      if (tvUseReference == null) {
        break missingId;
      }

      id = R.id.tv_use_reference_profit_percent;
      TextView tvUseReferenceProfitPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvUseReferenceProfitPercent == null) {
        break missingId;
      }

      id = R.id.tv_use_reference_profit_quote;
      TextView tvUseReferenceProfitQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvUseReferenceProfitQuote == null) {
        break missingId;
      }

      id = R.id.tv_use_reference_quota;
      TextView tvUseReferenceQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvUseReferenceQuota == null) {
        break missingId;
      }

      // This is the seventh and last lookup. Passing it means all seven views exist and the
      // constructor call below runs.
      id = R.id.tv_use_reference_quote_count;
      TextView tvUseReferenceQuoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUseReferenceQuoteCount == null) {
        break missingId;
      }

      // The root cast follows all the lookups. A root that is not a LinearLayout therefore fails
      // with ClassCastException only after every child was found.
      return new SellerInquiryPricePopContentBinding((LinearLayout) rootView,
          btnChangeProfitConfigure, cbUseRecyclePriceDefault, tvUseReference,
          tvUseReferenceProfitPercent, tvUseReferenceProfitQuote, tvUseReferenceQuota,
          tvUseReferenceQuoteCount);
    }
    // The id is turned into its "package:type/entry" name for the message, which then ends like
    // "id/tv_use_reference_quota".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
