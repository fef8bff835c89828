/*
 * View binding for the customer trace layout. inflate builds the view tree and bind resolves ten
 * required children, including a constraint Flow helper, a Space and a plain View, into public
 * final fields next to the ConstraintLayout root. Lookups run in declaration order and stop at the
 * first absent id, which is turned into a resource name for the exception. A caller therefore
 * receives a binding only if every child exists.
 */
package com.qualador.traces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.traces.R;

public final class LayoutTraceCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper that arranges the views it references. It is looked up like
   * any other child, so its id must be present in the layout.
   */
  @NonNull
  public final Flow flowLocation;

  @NonNull
  public final AppCompatImageView ivCustomerLocation;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerAddressCopy;

  @NonNull
  public final TextView tvCustomerAddressEdit;

  @NonNull
  public final TextView tvCustomerAddressTitle;

  @NonNull
  public final TextView tvCustomerNameTel;

  @NonNull
  public final TextView tvPlatformAddressTitle;

  /**
   * Typed as a plain View, so any view class with this id satisfies the binding.
   */
  @NonNull
  public final View viewLineFoot;

  private LayoutTraceCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow flowLocation, @NonNull AppCompatImageView ivCustomerLocation,
      @NonNull Space space, @NonNull TextView tvCustomerAddress,
      @NonNull TextView tvCustomerAddressCopy, @NonNull TextView tvCustomerAddressEdit,
      @NonNull TextView tvCustomerAddressTitle, @NonNull TextView tvCustomerNameTel,
      @NonNull TextView tvPlatformAddressTitle, @NonNull View viewLineFoot) {
    this.rootView = rootView;
    this.flowLocation = flowLocation;
    this.ivCustomerLocation = ivCustomerLocation;
    this.space = space;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerAddressCopy = tvCustomerAddressCopy;
    this.tvCustomerAddressEdit = tvCustomerAddressEdit;
    this.tvCustomerAddressTitle = tvCustomerAddressTitle;
    this.tvCustomerNameTel = tvCustomerNameTel;
    this.tvPlatformAddressTitle = tvPlatformAddressTitle;
    this.viewLineFoot = viewLineFoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTraceCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the result is a detached tree whose root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTraceCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes can become layout params. attachToRoot
    // stays false so that inflate returns the layout root rather than the parent, which the cast
    // in bind needs.
    View root = inflater.inflate(R.layout.layout_trace_customer, parent, false);
    if (attachToParent) {
      // Attaching separately means that asking to attach with a null parent throws a
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTraceCustomerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Each step sets id before searching, so breaking out leaves id naming the first missing
    // child. Example: if tv_customer_address_edit is absent, the first five lookups succeed, the
    // remaining four never run, and id is R.id.tv_customer_address_edit.
    missingId: {
      id = R.id.flow_location;
      Flow flowLocation = ViewBindings.findChildViewById(rootView, id);
      if (flowLocation == null) {
        break missingId;
      }

      id = R.id.iv_customer_location;
      AppCompatImageView ivCustomerLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerLocation == null) {
        break missingId;
      }

      // A Space draws nothing, but its id is still required here; removing it from the layout
      // makes bind throw.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_customer_address;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_customer_address_copy;
      TextView tvCustomerAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddressCopy == null) {
        break missingId;
      }

      id = R.id.tv_customer_address_edit;
      TextView tvCustomerAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddressEdit == null) {
        break missingId;
      }

      id = R.id.tv_customer_address_title;
      TextView tvCustomerAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_customer_name_tel;
      TextView tvCustomerNameTel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNameTel == null) {
        break missingId;
      }

      id = R.id.tv_platform_address_title;
      TextView tvPlatformAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformAddressTitle == null) {
        break missingId;
      }

      // The lookup is typed as View, so the only check is that a view with this id exists.
      id = R.id.view_line_foot;
      View viewLineFoot = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFoot == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new LayoutTraceCustomerBinding((ConstraintLayout) rootView, flowLocation,
          ivCustomerLocation, space, tvCustomerAddress, tvCustomerAddressCopy, tvCustomerAddressEdit,
          tvCustomerAddressTitle, tvCustomerNameTel, tvPlatformAddressTitle, viewLineFoot);
    }
    // getResourceName gives the package:type/name form of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException, so code that catches NullPointerException
    // around bind will also catch layout mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
