/*
 * Binds the item_abi_list_item layout, a LinearLayout root with a descendant LinearLayout, a title
 * TextView, a subtitle TextView and a CheckBox, to typed fields. Both inflate overloads parse the
 * layout and pass its top view to bind. bind looks up the four children in turn and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAbiListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A descendant found by id and distinct from the root, since the lookup only searches below the
   * root.
   */
  public final LinearLayout abiIndexItemLl;

  public final TextView abiIndexItemSubtitle;

  public final TextView abiIndexItemTitle;

  public final CheckBox abiIndexItemTitleCk;

  /**
   * Only bind calls this, after all four lookups have returned non-null.
   */
  private ItemAbiListItemBinding(LinearLayout rootView,
      LinearLayout abiIndexItemLl, TextView abiIndexItemSubtitle,
      TextView abiIndexItemTitle, CheckBox abiIndexItemTitleCk) {
    this.rootView = rootView;
    this.abiIndexItemLl = abiIndexItemLl;
    this.abiIndexItemSubtitle = abiIndexItemSubtitle;
    this.abiIndexItemTitle = abiIndexItemTitle;
    this.abiIndexItemTitleCk = abiIndexItemTitleCk;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAbiListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  public static ItemAbiListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_abi_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAbiListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.abi_index_item_ll;
      LinearLayout abiIndexItemLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (abiIndexItemLl == null) {
        break missingId;
      }

      id = R.id.abi_index_item_subtitle;
      TextView abiIndexItemSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (abiIndexItemSubtitle == null) {
        break missingId;
      }

      id = R.id.abi_index_item_title;
      TextView abiIndexItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (abiIndexItemTitle == null) {
        break missingId;
      }

      id = R.id.abi_index_item_title_ck;
      // Cast to CheckBox, so the element with this id must be a CheckBox or a subclass, or bind
      // fails with ClassCastException.
      CheckBox abiIndexItemTitleCk = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (abiIndexItemTitleCk == null) {
        break missingId;
      }

      return new ItemAbiListItemBinding((LinearLayout) rootView, abiIndexItemLl,
          abiIndexItemSubtitle, abiIndexItemTitle, abiIndexItemTitleCk);
    }
    // The id left by the failed step is turned into its resource name, e.g. the full name of
    // abi_index_item_title_ck if only the CheckBox is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
