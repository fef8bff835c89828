/*
 * Binds the delivery_detail_filter_layout tree: a LinearLayout root holding four FrameLayouts and
 * eight TextViews, which bind looks up by id. The twelve views fall into four groups by suffix
 * (All, Cancelled, Check and Checked), each with one Card FrameLayout, one Count TextView and one
 * Tv TextView. inflate builds the tree from the layout and passes its root to bind, which
 * constructs the binding only after every lookup succeeds. The first view not found stops binding
 * with a NullPointerException naming its id.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.pop.R;

public final class DeliveryDetailFilterLayoutBinding implements ViewBinding {
  /**
   * The root returned by getRoot. Its LinearLayout type is enforced only by the cast at the end of
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four FrameLayout fields, one per group. bind finds them first, in the order All,
   * Cancelled, Check, Checked.
   */
  @NonNull
  public final FrameLayout pDeliveryDetailFilterAllCard;

  @NonNull
  public final FrameLayout pDeliveryDetailFilterCancelledCard;

  @NonNull
  public final FrameLayout pDeliveryDetailFilterCheckCard;

  @NonNull
  public final FrameLayout pDeliveryDetailFilterCheckedCard;

  /**
   * The four Count TextViews, found after all the FrameLayouts and in the same group order.
   */
  @NonNull
  public final TextView pDeliveryDetailFilterCountAll;

  @NonNull
  public final TextView pDeliveryDetailFilterCountCancelled;

  @NonNull
  public final TextView pDeliveryDetailFilterCountCheck;

  @NonNull
  public final TextView pDeliveryDetailFilterCountChecked;

  /**
   * The four Tv TextViews, looked up last and in the same group order.
   */
  @NonNull
  public final TextView pDeliveryDetailFilterTvAll;

  @NonNull
  public final TextView pDeliveryDetailFilterTvCancelled;

  @NonNull
  public final TextView pDeliveryDetailFilterTvCheck;

  @NonNull
  public final TextView pDeliveryDetailFilterTvChecked;

  /**
   * Parameter order matches both the field order and the lookup order in bind. All eight TextView
   * parameters share one type, so type checking cannot catch two of them passed in swapped
   * positions.
   */
  private DeliveryDetailFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout pDeliveryDetailFilterAllCard,
      @NonNull FrameLayout pDeliveryDetailFilterCancelledCard,
      @NonNull FrameLayout pDeliveryDetailFilterCheckCard,
      @NonNull FrameLayout pDeliveryDetailFilterCheckedCard,
      @NonNull TextView pDeliveryDetailFilterCountAll,
      @NonNull TextView pDeliveryDetailFilterCountCancelled,
      @NonNull TextView pDeliveryDetailFilterCountCheck,
      @NonNull TextView pDeliveryDetailFilterCountChecked,
      @NonNull TextView pDeliveryDetailFilterTvAll,
      @NonNull TextView pDeliveryDetailFilterTvCancelled,
      @NonNull TextView pDeliveryDetailFilterTvCheck,
      @NonNull TextView pDeliveryDetailFilterTvChecked) {
    this.rootView = rootView;
    this.pDeliveryDetailFilterAllCard = pDeliveryDetailFilterAllCard;
    this.pDeliveryDetailFilterCancelledCard = pDeliveryDetailFilterCancelledCard;
    this.pDeliveryDetailFilterCheckCard = pDeliveryDetailFilterCheckCard;
    this.pDeliveryDetailFilterCheckedCard = pDeliveryDetailFilterCheckedCard;
    this.pDeliveryDetailFilterCountAll = pDeliveryDetailFilterCountAll;
    this.pDeliveryDetailFilterCountCancelled = pDeliveryDetailFilterCountCancelled;
    this.pDeliveryDetailFilterCountCheck = pDeliveryDetailFilterCountCheck;
    this.pDeliveryDetailFilterCountChecked = pDeliveryDetailFilterCountChecked;
    this.pDeliveryDetailFilterTvAll = pDeliveryDetailFilterTvAll;
    this.pDeliveryDetailFilterTvCancelled = pDeliveryDetailFilterTvCancelled;
    this.pDeliveryDetailFilterTvCheck = pDeliveryDetailFilterTvCheck;
    this.pDeliveryDetailFilterTvChecked = pDeliveryDetailFilterTvChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryDetailFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryDetailFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent is used for layout params only. The addView below attaches
    // the root, and it throws NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.delivery_detail_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryDetailFilterLayoutBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out, id
    // names exactly that view for the message after the block.
    int id;
    missingId: {
      // Lookups go cards first, then counts, then Tv labels, stopping at the first miss. For
      // example, if p_delivery_detail_filter_check_card and p_delivery_detail_filter_count_all are
      // both absent, the check card is reported, because it is looked up third and count_all
      // fifth.
      id = R.id.p_delivery_detail_filter_all_card;
      FrameLayout pDeliveryDetailFilterAllCard = ViewBindings.findChildViewById(rootView, id);
      if (pDeliveryDetailFilterAllCard == null) {
        break missingId;
      }

      id = R.id.p_delivery_detail_filter_cancelled_card;
      FrameLayout pDeliveryDetailFilterCancelledCard = ViewBindings.findChildViewById(rootView, id);
      if (pDeliveryDetailFilterCancelledCard == null) {
        break missingId;
      }

      id = R.id.p_delivery_detail_filter_check_card;
      FrameLayout pDeliveryDetailFilterCheckCard = ViewBindings.findChildViewById(rootView, id);
      if (pDeliveryDetailFilterCheckCard == null) {
        break missingId;
      }

      id = R.id.p_delivery_detail_filter_checked_card;
      FrameLayout pDeliveryDetailFilterCheckedCard = ViewBindings.findChildViewById(rootView, id);
      if (pDeliveryDetailFilterCheckedCard == null) {
        break missingId;
      }

      id = R.id.p_delivery_detail_filter_count_all;
      TextView pDeliveryDetailFilterCountAll = ViewBindings.findChildViewById(rootView, id);
      if (pDeliveryDetailFilterCountAll == null) {
        break missingId;
      }

      id = R.id.p_delivery_detail_filter_count_cancelled;
      TextView pDeliveryDetailFilterCountCancelled = ViewBindings.findChildViewById(rootView, id);
      if (pDeliveryDetailFilterCountCancelled == null) {
        break missingId;
      }

      id = R.id.p_delivery_detail_filter_count_check;
      TextView pDeliveryDetailFilterCountCheck = ViewBindings.findChildViewById(rootView, id);
      if (pDeliveryDetailFilterCountCheck == null) {
        break missingId;
      }

      id = R.id.p_delivery_detail_filter_count_checked;
      TextView pDeliveryDetailFilterCountChecked = ViewBindings.findChildViewById(rootView, id);
      if (pDeliveryDetailFilterCountChecked == null) {
        break missingId;
      }

      id = R.id.p_delivery_detail_filter_tv_all;
      TextView pDeliveryDetailFilterTvAll = ViewBindings.findChildViewById(rootView, id);
      if (pDeliveryDetailFilterTvAll == null) {
        break missingId;
      }

      id = R.id.p_delivery_detail_filter_tv_cancelled;
      TextView pDeliveryDetailFilterTvCancelled = ViewBindings.findChildViewById(rootView, id);
      if (pDeliveryDetailFilterTvCancelled == null) {
        break missingId;
      }

      id = R.id.p_delivery_detail_filter_tv_check;
      TextView pDeliveryDetailFilterTvCheck = ViewBindings.findChildViewById(rootView, id);
      if (pDeliveryDetailFilterTvCheck == null) {
        break missingId;
      }

      id = R.id.p_delivery_detail_filter_tv_checked;
      TextView pDeliveryDetailFilterTvChecked = ViewBindings.findChildViewById(rootView, id);
      if (pDeliveryDetailFilterTvChecked == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all twelve lookups pass, so a root of another type
      // fails with ClassCastException instead of the missing-id message.
      return new DeliveryDetailFilterLayoutBinding((LinearLayout) rootView,
          pDeliveryDetailFilterAllCard, pDeliveryDetailFilterCancelledCard,
          pDeliveryDetailFilterCheckCard, pDeliveryDetailFilterCheckedCard,
          pDeliveryDetailFilterCountAll, pDeliveryDetailFilterCountCancelled,
          pDeliveryDetailFilterCountCheck, pDeliveryDetailFilterCountChecked,
          pDeliveryDetailFilterTvAll, pDeliveryDetailFilterTvCancelled, pDeliveryDetailFilterTvCheck,
          pDeliveryDetailFilterTvChecked);
    }
    // getResourceName gives the id's full package:type/name form, which is appended to the fixed
    // prefix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
