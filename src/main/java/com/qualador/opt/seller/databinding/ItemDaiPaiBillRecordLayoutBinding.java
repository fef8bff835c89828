/*
 * Holds direct references to the views in the item_dai_pai_bill_record_layout resource. inflate
 * builds the view tree and passes its root to bind. bind looks up six descendants by id and gives
 * them to the private constructor, so callers reach each view through a final field instead of
 * searching again. bind either returns a complete binding or throws, so every public field is
 * non-null once an instance exists.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class ItemDaiPaiBillRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cvBillRecord;

  @NonNull
  public final RecyclerView rvBillParam;

  @NonNull
  public final TextView tvBillAmount;

  @NonNull
  public final TextView tvBillType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypeName;

  private ItemDaiPaiBillRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cvBillRecord, @NonNull RecyclerView rvBillParam,
      @NonNull TextView tvBillAmount, @NonNull TextView tvBillType, @NonNull TextView tvTime,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.cvBillRecord = cvBillRecord;
    this.rvBillParam = rvBillParam;
    this.tvBillAmount = tvBillAmount;
    this.tvBillType = tvBillType;
    this.tvTime = tvTime;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaiPaiBillRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are ignored, and the caller must add the
    // view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaiPaiBillRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to that container without
    // adding it. Adding happens just below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_dai_pai_bill_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaiPaiBillRecordLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cv_bill_record;
      // findChildViewById searches below rootView, not rootView itself. Its result is cast to the
      // declared type here, so a view with this id but another class throws ClassCastException.
      ConstraintLayout cvBillRecord = ViewBindings.findChildViewById(rootView, id);
      if (cvBillRecord == null) {
        break missingId;
      }

      id = R.id.rv_bill_param;
      RecyclerView rvBillParam = ViewBindings.findChildViewById(rootView, id);
      if (rvBillParam == null) {
        break missingId;
      }

      id = R.id.tv_bill_amount;
      TextView tvBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillAmount == null) {
        break missingId;
      }

      id = R.id.tv_bill_type;
      TextView tvBillType = ViewBindings.findChildViewById(rootView, id);
      if (tvBillType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new ItemDaiPaiBillRecordLayoutBinding((LinearLayout) rootView, cvBillRecord,
          rvBillParam, tvBillAmount, tvBillType, tvTime, tvTypeName);
    }
    // Reached only through a break. For example, if tv_time is absent, the first four lookups
    // succeed and id holds R.id.tv_time, so the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
