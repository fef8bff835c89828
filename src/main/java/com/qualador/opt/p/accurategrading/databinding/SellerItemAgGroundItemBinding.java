/*
 * Wraps the inflated seller_item_ag_ground_item layout and keeps direct, typed references to ten
 * of its child views, so callers do not repeat lookups. Both inflate overloads lead into bind.
 * bind resolves every child id under the root and builds an instance through the private
 * constructor only when all ten are found; otherwise it throws and names the absent id. Once
 * built, the references are final and are never resolved again, so the binding stays tied to the
 * one view tree it was given.
 */
package com.qualador.opt.p.accurategrading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.p.accurategrading.R;
import com.google.android.material.textview.MaterialTextView;

public final class SellerItemAgGroundItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * root to that type.
   */
  private final LinearLayout rootView;

  public final ImageView agGroundItemImag;

  public final MaterialTextView agItemContent;

  public final MaterialTextView agItemDesc;

  public final LinearLayoutCompat agItemEdit;

  public final MaterialTextView agItemIndex;

  public final View bottomLine;

  public final Space bottonSpace;

  public final RecyclerView childRecycler;

  public final FrameLayout frameIndex;

  public final Space spaceUpdate;

  /**
   * Private, so bind is the only way to obtain an instance; it stores each argument as given with
   * no null checks, because bind has already rejected any missing child.
   */
  private SellerItemAgGroundItemBinding(LinearLayout rootView,
      ImageView agGroundItemImag, MaterialTextView agItemContent,
      MaterialTextView agItemDesc, LinearLayoutCompat agItemEdit,
      MaterialTextView agItemIndex, View bottomLine, Space bottonSpace,
      RecyclerView childRecycler, FrameLayout frameIndex,
      Space spaceUpdate) {
    this.rootView = rootView;
    this.agGroundItemImag = agGroundItemImag;
    this.agItemContent = agItemContent;
    this.agItemDesc = agItemDesc;
    this.agItemEdit = agItemEdit;
    this.agItemIndex = agItemIndex;
    this.bottomLine = bottomLine;
    this.bottonSpace = bottonSpace;
    this.childRecycler = childRecycler;
    this.frameIndex = frameIndex;
    this.spaceUpdate = spaceUpdate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the layout's root are not turned into
   * layout params, and the caller must add the returned root to a container itself.
   */
  public static SellerItemAgGroundItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SellerItemAgGroundItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes produce matching layout params.
    // Attachment stays false and is done by hand below, so bind always receives the layout's own
    // root rather than the parent. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.seller_item_ag_ground_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SellerItemAgGroundItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is overwritten before every lookup, so at a break it holds exactly the id that just
      // failed. For example, if only child_recycler is absent, the first seven lookups pass and id
      // is R.id.child_recycler when control reaches the throw.
      id = R.id.ag_ground_item_imag;
      ImageView agGroundItemImag = ViewBindings.findChildViewById(rootView, id);
      if (agGroundItemImag == null) {
        break missingId;
      }

      id = R.id.ag_item_content;
      MaterialTextView agItemContent = ViewBindings.findChildViewById(rootView, id);
      if (agItemContent == null) {
        break missingId;
      }

      id = R.id.ag_item_desc;
      MaterialTextView agItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (agItemDesc == null) {
        break missingId;
      }

      id = R.id.ag_item_edit;
      LinearLayoutCompat agItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (agItemEdit == null) {
        break missingId;
      }

      id = R.id.ag_item_index;
      MaterialTextView agItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (agItemIndex == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.botton_space;
      Space bottonSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottonSpace == null) {
        break missingId;
      }

      id = R.id.child_recycler;
      RecyclerView childRecycler = ViewBindings.findChildViewById(rootView, id);
      if (childRecycler == null) {
        break missingId;
      }

      id = R.id.frame_index;
      FrameLayout frameIndex = ViewBindings.findChildViewById(rootView, id);
      if (frameIndex == null) {
        break missingId;
      }

      id = R.id.space_update;
      Space spaceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (spaceUpdate == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // view handed to bind is not a LinearLayout.
      return new SellerItemAgGroundItemBinding((LinearLayout) rootView, agGroundItemImag,
          agItemContent, agItemDesc, agItemEdit, agItemIndex, bottomLine, bottonSpace, childRecycler,
          frameIndex, spaceUpdate);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which layout id is absent; bind throws instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
