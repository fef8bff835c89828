/*
 * Collects the views of the dialog_privacy_agrement layout into one immutable object: a
 * LuBanButton, five TextViews, a LinearLayout, a FrameLayout and a NestedScrollView, under a
 * LinearLayout root. Both inflate overloads end in bind, which resolves the nine ids in sequence
 * and either returns a fully populated binding or throws a NullPointerException naming the first
 * missing id.
 */
package com.qualador.opt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.R;

public final class DialogPrivacyAgrementBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LuBanButton btnAccept;

  /**
   * Only needs to be a TextView or a subclass; any such widget at btn_accept_continue satisfies
   * the assignment in bind.
   */
  public final TextView btnAcceptContinue;

  public final TextView btnNotAccept;

  public final LinearLayout llStyle1;

  /**
   * Typed as FrameLayout, unlike llStyle1; the view at ll_style_2 must keep that type or bind
   * fails with ClassCastException.
   */
  public final FrameLayout llStyle2;

  public final NestedScrollView scrollView;

  public final TextView tvContent;

  public final TextView tvTitle;

  public final TextView tvVisitor;

  private DialogPrivacyAgrementBinding(LinearLayout rootView,
      LuBanButton btnAccept, TextView btnAcceptContinue,
      TextView btnNotAccept, LinearLayout llStyle1, FrameLayout llStyle2,
      NestedScrollView scrollView, TextView tvContent, TextView tvTitle,
      TextView tvVisitor) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnAcceptContinue = btnAcceptContinue;
    this.btnNotAccept = btnNotAccept;
    this.llStyle1 = llStyle1;
    this.llStyle2 = llStyle2;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvVisitor = tvVisitor;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogPrivacyAgrementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPrivacyAgrementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false, so root is always the layout's own top view; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_privacy_agrement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, a tree missing scroll_view stops after btn_accept, btn_accept_continue,
   * btn_not_accept, ll_style_1 and ll_style_2 were found, and the message names scroll_view;
   * tv_content and later ids are not searched.
   */
  public static DialogPrivacyAgrementBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_accept;
      LuBanButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_accept_continue;
      TextView btnAcceptContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptContinue == null) {
        break missingId;
      }

      id = R.id.btn_not_accept;
      TextView btnNotAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnNotAccept == null) {
        break missingId;
      }

      id = R.id.ll_style_1;
      LinearLayout llStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (llStyle1 == null) {
        break missingId;
      }

      id = R.id.ll_style_2;
      FrameLayout llStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (llStyle2 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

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

      id = R.id.tv_visitor;
      TextView tvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitor == null) {
        break missingId;
      }

      return new DialogPrivacyAgrementBinding((LinearLayout) rootView, btnAccept, btnAcceptContinue,
          btnNotAccept, llStyle1, llStyle2, scrollView, tvContent, tvTitle, tvVisitor);
    }
    // id still holds the lookup that returned null; getResourceName throws
    // Resources.NotFoundException if that id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
