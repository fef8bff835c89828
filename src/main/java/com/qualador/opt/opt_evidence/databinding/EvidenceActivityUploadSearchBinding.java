/*
 * Holds the views of the upload-search screen: a LinearLayoutCompat root with a RecyclerView, a
 * LubanSearchBar and a SwipeRefreshLayout. Either inflate overload inflates the layout and hands
 * the root to bind. bind resolves the three ids in alphabetical order and throws a
 * NullPointerException naming the first absent one.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualador.luban.component.search.LubanSearchBar;
import com.qualador.opt.opt_evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvidenceActivityUploadSearchBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final RecyclerView rvList;

  public final LubanSearchBar searchBar;

  public final SwipeRefreshLayout srlList;

  private EvidenceActivityUploadSearchBinding(LinearLayoutCompat rootView,
      RecyclerView rvList, LubanSearchBar searchBar,
      SwipeRefreshLayout srlList) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.searchBar = searchBar;
    this.srlList = srlList;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static EvidenceActivityUploadSearchBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached, so the caller adds
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  public static EvidenceActivityUploadSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evidence_activity_upload_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EvidenceActivityUploadSearchBinding bind(View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // If a view with the search_bar id exists but is of another type, this cast fails with
      // ClassCastException instead of the missing-view NullPointerException.
      LubanSearchBar searchBar = (LubanSearchBar) ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.srl_list;
      SwipeRefreshLayout srlList = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a
      // LinearLayoutCompat.
      return new EvidenceActivityUploadSearchBinding((LinearLayoutCompat) rootView, rvList,
          searchBar, srlList);
    }
    // Example: if rv_list exists but search_bar does not, search_bar is named and srl_list is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
