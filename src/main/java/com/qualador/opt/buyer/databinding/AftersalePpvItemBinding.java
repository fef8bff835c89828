/*
 * Binds the aftersale_ppv_item layout to typed fields: a PjtEditText, two Buttons, three
 * ImageViews, an AppCompatImageView, a TextView and several container layouts, all under a
 * LinearLayout root. inflate creates the tree and always ends in bind. bind looks up fourteen ids
 * in a fixed order and gives up at the first one that is absent, throwing a NullPointerException
 * with its resource name. The root is exposed twice, through getRoot and through the root field.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.widget.actionlayout.PjtEditText;
import com.qualador.opt.buyer.R;

public final class AftersalePpvItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same view in the root field.
   */
  private final LinearLayout rootView;

  /**
   * The lookup result is cast to LinearLayout on assignment, so a view of another type with this
   * id throws ClassCastException rather than the missing-id error.
   */
  public final LinearLayout aftersalePpvItemFl;

  public final RelativeLayout aftersalePpvItemRl;

  public final ConstraintLayout clPpvName;

  public final FrameLayout flIcHelp;

  public final AppCompatImageView ivPpvHelp;

  public final Button ppvAftersaaleDisableFlag;

  public final ImageView ppvAftersaleDisableFlag;

  public final ImageView ppvAftersaleFlag;

  public final ImageView ppvFlagImgv;

  public final Button ppvLastselectedFlag;

  public final TextView ppvNameTv;

  public final PjtEditText ppvReasonEdt;

  public final LinearLayout ppvReasonView;

  /**
   * Found by id among the root's descendants, so it is never the same view as root or rootView.
   */
  public final LinearLayout ppvRoot;

  /**
   * Filled by casting the root view, not by lookup, so it is always the same object as rootView.
   */
  public final LinearLayout root;

  private AftersalePpvItemBinding(LinearLayout rootView,
      LinearLayout aftersalePpvItemFl, RelativeLayout aftersalePpvItemRl,
      ConstraintLayout clPpvName, FrameLayout flIcHelp,
      AppCompatImageView ivPpvHelp, Button ppvAftersaaleDisableFlag,
      ImageView ppvAftersaleDisableFlag, ImageView ppvAftersaleFlag,
      ImageView ppvFlagImgv, Button ppvLastselectedFlag,
      TextView ppvNameTv, PjtEditText ppvReasonEdt,
      LinearLayout ppvReasonView, LinearLayout ppvRoot,
      LinearLayout root) {
    this.rootView = rootView;
    this.aftersalePpvItemFl = aftersalePpvItemFl;
    this.aftersalePpvItemRl = aftersalePpvItemRl;
    this.clPpvName = clPpvName;
    this.flIcHelp = flIcHelp;
    this.ivPpvHelp = ivPpvHelp;
    this.ppvAftersaaleDisableFlag = ppvAftersaaleDisableFlag;
    this.ppvAftersaleDisableFlag = ppvAftersaleDisableFlag;
    this.ppvAftersaleFlag = ppvAftersaleFlag;
    this.ppvFlagImgv = ppvFlagImgv;
    this.ppvLastselectedFlag = ppvLastselectedFlag;
    this.ppvNameTv = ppvNameTv;
    this.ppvReasonEdt = ppvReasonEdt;
    this.ppvReasonView = ppvReasonView;
    this.ppvRoot = ppvRoot;
    this.root = root;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AftersalePpvItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AftersalePpvItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent is used only for layout parameters; a true
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.aftersale_ppv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AftersalePpvItemBinding bind(View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that was not
    // found and skips all later lookups. If only ppv_name_tv is absent, ten lookups succeed and
    // the message names ppv_name_tv.
    missingId: {
      id = R.id.aftersale_ppv_item_fl;
      LinearLayout aftersalePpvItemFl = ViewBindings.findChildViewById(rootView, id);
      if (aftersalePpvItemFl == null) {
        break missingId;
      }

      id = R.id.aftersale_ppv_item_rl;
      RelativeLayout aftersalePpvItemRl = ViewBindings.findChildViewById(rootView, id);
      if (aftersalePpvItemRl == null) {
        break missingId;
      }

      id = R.id.cl_ppv_name;
      ConstraintLayout clPpvName = ViewBindings.findChildViewById(rootView, id);
      if (clPpvName == null) {
        break missingId;
      }

      id = R.id.fl_ic_help;
      FrameLayout flIcHelp = ViewBindings.findChildViewById(rootView, id);
      if (flIcHelp == null) {
        break missingId;
      }

      id = R.id.iv_ppv_help;
      AppCompatImageView ivPpvHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivPpvHelp == null) {
        break missingId;
      }

      // ppv_aftersaale_disable_flag and ppv_aftersale_disable_flag are two separate ids, one bound
      // to a Button and the next to an ImageView; both must be present.
      id = R.id.ppv_aftersaale_disable_flag;
      Button ppvAftersaaleDisableFlag = ViewBindings.findChildViewById(rootView, id);
      if (ppvAftersaaleDisableFlag == null) {
        break missingId;
      }

      id = R.id.ppv_aftersale_disable_flag;
      ImageView ppvAftersaleDisableFlag = ViewBindings.findChildViewById(rootView, id);
      if (ppvAftersaleDisableFlag == null) {
        break missingId;
      }

      id = R.id.ppv_aftersale_flag;
      ImageView ppvAftersaleFlag = ViewBindings.findChildViewById(rootView, id);
      if (ppvAftersaleFlag == null) {
        break missingId;
      }

      id = R.id.ppv_flag_imgv;
      ImageView ppvFlagImgv = ViewBindings.findChildViewById(rootView, id);
      if (ppvFlagImgv == null) {
        break missingId;
      }

      id = R.id.ppv_lastselected_flag;
      Button ppvLastselectedFlag = ViewBindings.findChildViewById(rootView, id);
      if (ppvLastselectedFlag == null) {
        break missingId;
      }

      id = R.id.ppv_name_tv;
      TextView ppvNameTv = ViewBindings.findChildViewById(rootView, id);
      if (ppvNameTv == null) {
        break missingId;
      }

      id = R.id.ppv_reason_edt;
      PjtEditText ppvReasonEdt = ViewBindings.findChildViewById(rootView, id);
      if (ppvReasonEdt == null) {
        break missingId;
      }

      id = R.id.ppv_reason_view;
      LinearLayout ppvReasonView = ViewBindings.findChildViewById(rootView, id);
      if (ppvReasonView == null) {
        break missingId;
      }

      id = R.id.ppv_root;
      LinearLayout ppvRoot = ViewBindings.findChildViewById(rootView, id);
      if (ppvRoot == null) {
        break missingId;
      }

      // Needs no null check because this is the root itself cast to LinearLayout; a root of
      // another type throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      return new AftersalePpvItemBinding((LinearLayout) rootView, aftersalePpvItemFl,
          aftersalePpvItemRl, clPpvName, flIcHelp, ivPpvHelp, ppvAftersaaleDisableFlag,
          ppvAftersaleDisableFlag, ppvAftersaleFlag, ppvFlagImgv, ppvLastselectedFlag, ppvNameTv,
          ppvReasonEdt, ppvReasonView, ppvRoot, root);
    }
    // getResourceName gives the id in package:type/entry form, so the message points at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
