/*
 * Binds the fragment_self_delivery_pop layout: inflate creates the tree, and bind looks up seven
 * required children, among them an AddressSelector, a tab layout, a submit button and a
 * RecyclerView, storing each in a final field. Any FragmentSelfDeliveryPopBinding that bind
 * returns has every field set, because the constructor is private and bind calls it only after all
 * lookups succeed.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualador.luban.widget.LuBanTabLayout;
import com.qualador.opt.pop.R;
import com.qualador.opt.pop.delivery.ui.component.AddressSelector;
import com.rensalia.button.widget.OptWrapperButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelfDeliveryPopBinding implements ViewBinding {
  /**
   * The same object bind receives, cast to LinearLayout; getRoot hands it back so callers can
   * place the whole tree.
   */
  private final LinearLayout rootView;

  public final AddressSelector addressSelector;

  public final OptWrapperButton btnSubmit;

  public final LinearLayout llBottom;

  public final LinearLayout platformAddress;

  public final RecyclerView recyclerViewPlatformAddress;

  public final LuBanTabLayout tabLayout;

  public final TextView tvReceiveNote;

  private FragmentSelfDeliveryPopBinding(LinearLayout rootView,
      AddressSelector addressSelector, OptWrapperButton btnSubmit,
      LinearLayout llBottom, LinearLayout platformAddress,
      RecyclerView recyclerViewPlatformAddress, LuBanTabLayout tabLayout,
      TextView tvReceiveNote) {
    this.rootView = rootView;
    this.addressSelector = addressSelector;
    this.btnSubmit = btnSubmit;
    this.llBottom = llBottom;
    this.platformAddress = platformAddress;
    this.recyclerViewPlatformAddress = recyclerViewPlatformAddress;
    this.tabLayout = tabLayout;
    this.tvReceiveNote = tvReceiveNote;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSelfDeliveryPopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSelfDeliveryPopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned View the layout's own root; when
    // attachToParent is true it is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_self_delivery_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSelfDeliveryPopBinding bind(View rootView) {
    // Required child views are looked up in order; the first missing one is reported by id.
    int id;
    // The labelled block ends in a return, so the code after it runs only when a lookup fails and
    // breaks out, with id still holding the id that was not found.
    missingId: {
      id = R.id.address_selector;
      AddressSelector addressSelector = (AddressSelector) ViewBindings.findChildViewById(rootView, id);
      if (addressSelector == null) {
        break missingId;
      }

      // If address_selector is found but btn_submit is not, id equals R.id.btn_submit at the break
      // and the exception names that resource.
      id = R.id.btn_submit;
      OptWrapperButton btnSubmit = (OptWrapperButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.platform_address;
      LinearLayout platformAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (platformAddress == null) {
        break missingId;
      }

      id = R.id.recycler_view_platform_address;
      RecyclerView recyclerViewPlatformAddress = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlatformAddress == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LuBanTabLayout tabLayout = (LuBanTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_receive_note;
      TextView tvReceiveNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveNote == null) {
        break missingId;
      }

      // A view that exists under one of these ids but has another type surfaces as
      // ClassCastException, not as the missing-view exception.
      return new FragmentSelfDeliveryPopBinding((LinearLayout) rootView, addressSelector, btnSubmit,
          llBottom, platformAddress, recyclerViewPlatformAddress, tabLayout, tvReceiveNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
