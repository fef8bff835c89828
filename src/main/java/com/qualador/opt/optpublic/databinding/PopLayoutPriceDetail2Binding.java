/*
 * Binds pop_layout_price_detail2, a LinearLayout root with two ProductPriceItemView2 views, a
 * SleTextButton and a RaisePriceTicketView, into a holder of typed references. inflate reads the
 * layout and passes its root to bind. bind finds the four children by id in a fixed order and
 * either builds the holder or throws naming the first id it could not find.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.widget.ProductPriceItemView2;
import com.qualador.opt.optpublic.widget.RaisePriceTicketView;
import com.freddy.silhouette.widget.button.SleTextButton;

public final class PopLayoutPriceDetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProductPriceItemView2 bidPriceView;

  @NonNull
  public final SleTextButton depositPriceView;

  @NonNull
  public final RaisePriceTicketView ticketView;

  @NonNull
  public final ProductPriceItemView2 todayReferencePriceView;

  private PopLayoutPriceDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull ProductPriceItemView2 bidPriceView, @NonNull SleTextButton depositPriceView,
      @NonNull RaisePriceTicketView ticketView,
      @NonNull ProductPriceItemView2 todayReferencePriceView) {
    this.rootView = rootView;
    this.bidPriceView = bidPriceView;
    this.depositPriceView = depositPriceView;
    this.ticketView = ticketView;
    this.todayReferencePriceView = todayReferencePriceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutPriceDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutPriceDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is done by hand so that bind is given this
    // layout's root.
    View root = inflater.inflate(R.layout.pop_layout_price_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutPriceDetail2Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.bid_price_view;
      // Each lookup's result is cast to the field's view type at the assignment, so a different
      // widget under bid_price_view throws ClassCastException before the null check.
      ProductPriceItemView2 bidPriceView = ViewBindings.findChildViewById(rootView, id);
      if (bidPriceView == null) {
        break missingId;
      }

      id = R.id.deposit_price_view;
      SleTextButton depositPriceView = ViewBindings.findChildViewById(rootView, id);
      if (depositPriceView == null) {
        break missingId;
      }

      id = R.id.ticket_view;
      RaisePriceTicketView ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }

      id = R.id.today_reference_price_view;
      ProductPriceItemView2 todayReferencePriceView = ViewBindings.findChildViewById(rootView, id);
      if (todayReferencePriceView == null) {
        break missingId;
      }

      // bidPriceView and todayReferencePriceView share a type, so exchanging them in this call
      // would compile and mix up the two views; follow the constructor's order.
      return new PopLayoutPriceDetail2Binding((LinearLayout) rootView, bidPriceView,
          depositPriceView, ticketView, todayReferencePriceView);
    }
    // Example: if the bid and deposit views are found but ticket_view is absent, id holds
    // R.id.ticket_view and today_reference_price_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
