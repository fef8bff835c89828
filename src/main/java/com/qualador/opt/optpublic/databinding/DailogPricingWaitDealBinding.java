/*
 * Binds dailog_pricing_wait_deal, a CardView root with a title and a content TextView, to typed
 * fields. The root is also exposed as cardContent. inflate builds the tree and passes it to bind.
 * bind casts the root first, then looks up tv_content and tv_title in that order. It returns an
 * instance when both exist, and otherwise throws NullPointerException naming the first one
 * missing.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

/**
 * 待处理框
 */
public final class DailogPricingWaitDealBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * 最外层的CardView
   */
  @NonNull
  public final CardView cardContent;

  /**
   * 文本信息
   */
  @NonNull
  public final TextView tvContent;

  /**
   * 文本信息
   */
  @NonNull
  public final TextView tvTitle;

  private DailogPricingWaitDealBinding(@NonNull CardView rootView, @NonNull CardView cardContent,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogPricingWaitDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogPricingWaitDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The manual addView below does, and it requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dailog_pricing_wait_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogPricingWaitDealBinding bind(@NonNull View rootView) {
    // The root view itself is the content card.
    CardView cardContent = (CardView) rootView;

    // The root has already been cast to CardView, so a wrong root type fails with
    // ClassCastException before tv_content or tv_title is searched for.
    int id;
    // Lookups go tv_content then tv_title. With both missing, the exception names tv_content only.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cardContent, so both fields point at one
      // CardView.
      return new DailogPricingWaitDealBinding((CardView) rootView, cardContent, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
