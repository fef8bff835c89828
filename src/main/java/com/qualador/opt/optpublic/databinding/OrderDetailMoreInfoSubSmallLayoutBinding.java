/*
 * Binds order_detail_more_info_sub_small_layout, a LinearLayoutCompat root carrying ten text
 * views: a main title and content pair, plus four sub titles and four sub contents. inflate reads
 * the layout and passes its root to bind. bind looks up all ten ids in a fixed order and throws on
 * the first one that is absent; only when every lookup succeeds does it call the private
 * constructor. The holder's fields are final, so it can be kept and reused without new lookups.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class OrderDetailMoreInfoSubSmallLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView orderDetailMoreInfoMainSmallContent;

  @NonNull
  public final TextView orderDetailMoreInfoMainSmallTitle;

  /**
   * The sub fields run as an unsuffixed one, then 2, 3 and 4; each suffix matches the suffix of
   * the id bind looks up for it.
   */
  @NonNull
  public final TextView orderDetailMoreInfoSubSmallContent;

  @NonNull
  public final TextView orderDetailMoreInfoSubSmallContent2;

  @NonNull
  public final TextView orderDetailMoreInfoSubSmallContent3;

  @NonNull
  public final TextView orderDetailMoreInfoSubSmallContent4;

  @NonNull
  public final TextView orderDetailMoreInfoSubSmallTitle;

  @NonNull
  public final TextView orderDetailMoreInfoSubSmallTitle2;

  @NonNull
  public final TextView orderDetailMoreInfoSubSmallTitle3;

  @NonNull
  public final TextView orderDetailMoreInfoSubSmallTitle4;

  /**
   * Parameters follow field declaration order, with main before sub and contents before titles,
   * rather than title and content pairs.
   */
  private OrderDetailMoreInfoSubSmallLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView orderDetailMoreInfoMainSmallContent,
      @NonNull TextView orderDetailMoreInfoMainSmallTitle,
      @NonNull TextView orderDetailMoreInfoSubSmallContent,
      @NonNull TextView orderDetailMoreInfoSubSmallContent2,
      @NonNull TextView orderDetailMoreInfoSubSmallContent3,
      @NonNull TextView orderDetailMoreInfoSubSmallContent4,
      @NonNull TextView orderDetailMoreInfoSubSmallTitle,
      @NonNull TextView orderDetailMoreInfoSubSmallTitle2,
      @NonNull TextView orderDetailMoreInfoSubSmallTitle3,
      @NonNull TextView orderDetailMoreInfoSubSmallTitle4) {
    this.rootView = rootView;
    this.orderDetailMoreInfoMainSmallContent = orderDetailMoreInfoMainSmallContent;
    this.orderDetailMoreInfoMainSmallTitle = orderDetailMoreInfoMainSmallTitle;
    this.orderDetailMoreInfoSubSmallContent = orderDetailMoreInfoSubSmallContent;
    this.orderDetailMoreInfoSubSmallContent2 = orderDetailMoreInfoSubSmallContent2;
    this.orderDetailMoreInfoSubSmallContent3 = orderDetailMoreInfoSubSmallContent3;
    this.orderDetailMoreInfoSubSmallContent4 = orderDetailMoreInfoSubSmallContent4;
    this.orderDetailMoreInfoSubSmallTitle = orderDetailMoreInfoSubSmallTitle;
    this.orderDetailMoreInfoSubSmallTitle2 = orderDetailMoreInfoSubSmallTitle2;
    this.orderDetailMoreInfoSubSmallTitle3 = orderDetailMoreInfoSubSmallTitle3;
    this.orderDetailMoreInfoSubSmallTitle4 = orderDetailMoreInfoSubSmallTitle4;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returned as LinearLayoutCompat, the type bind casts the root to.
    return rootView;
  }

  @NonNull
  public static OrderDetailMoreInfoSubSmallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes aren't turned into layout params until
    // the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailMoreInfoSubSmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding is left to the flag check below, so bind
    // never receives the parent in place of the root.
    View root = inflater.inflate(R.layout.order_detail_more_info_sub_small_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailMoreInfoSubSmallLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.order_detail_more_info_main_small_content;
      TextView orderDetailMoreInfoMainSmallContent = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailMoreInfoMainSmallContent == null) {
        break missingId;
      }

      id = R.id.order_detail_more_info_main_small_title;
      TextView orderDetailMoreInfoMainSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailMoreInfoMainSmallTitle == null) {
        break missingId;
      }

      // Contents are checked before titles, so all four sub contents must exist before any sub
      // title is looked up.
      id = R.id.order_detail_more_info_sub_small_content;
      TextView orderDetailMoreInfoSubSmallContent = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailMoreInfoSubSmallContent == null) {
        break missingId;
      }

      id = R.id.order_detail_more_info_sub_small_content2;
      TextView orderDetailMoreInfoSubSmallContent2 = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailMoreInfoSubSmallContent2 == null) {
        break missingId;
      }

      id = R.id.order_detail_more_info_sub_small_content3;
      TextView orderDetailMoreInfoSubSmallContent3 = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailMoreInfoSubSmallContent3 == null) {
        break missingId;
      }

      id = R.id.order_detail_more_info_sub_small_content4;
      TextView orderDetailMoreInfoSubSmallContent4 = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailMoreInfoSubSmallContent4 == null) {
        break missingId;
      }

      id = R.id.order_detail_more_info_sub_small_title;
      TextView orderDetailMoreInfoSubSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailMoreInfoSubSmallTitle == null) {
        break missingId;
      }

      id = R.id.order_detail_more_info_sub_small_title2;
      TextView orderDetailMoreInfoSubSmallTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailMoreInfoSubSmallTitle2 == null) {
        break missingId;
      }

      id = R.id.order_detail_more_info_sub_small_title3;
      TextView orderDetailMoreInfoSubSmallTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailMoreInfoSubSmallTitle3 == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, every field has a non-null view, as the constructor's NonNull
      // parameters require.
      id = R.id.order_detail_more_info_sub_small_title4;
      TextView orderDetailMoreInfoSubSmallTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailMoreInfoSubSmallTitle4 == null) {
        break missingId;
      }

      // All ten arguments are TextView, so swapping two would still compile and silently wire the
      // wrong views; keep this order in step with the constructor.
      return new OrderDetailMoreInfoSubSmallLayoutBinding((LinearLayoutCompat) rootView,
          orderDetailMoreInfoMainSmallContent, orderDetailMoreInfoMainSmallTitle,
          orderDetailMoreInfoSubSmallContent, orderDetailMoreInfoSubSmallContent2,
          orderDetailMoreInfoSubSmallContent3, orderDetailMoreInfoSubSmallContent4,
          orderDetailMoreInfoSubSmallTitle, orderDetailMoreInfoSubSmallTitle2,
          orderDetailMoreInfoSubSmallTitle3, orderDetailMoreInfoSubSmallTitle4);
    }
    // Example: if sub_small_content3 is missing, the five views before it were found, id holds
    // R.id.order_detail_more_info_sub_small_content3, and that name is reported. The remaining ids
    // are never checked, so other missing views stay unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
