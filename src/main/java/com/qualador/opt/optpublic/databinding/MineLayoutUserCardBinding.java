/*
 * Maps the views of the user-card layout onto typed final fields, so callers reach each child
 * without repeated id lookups. Both inflate methods build the view tree and hand its root to bind.
 * bind resolves every required child by id in a fixed order and fails on the first one that is
 * absent. One child is an included card: MinePrettyAuctionVipCardBinding.bind builds its binding,
 * and that binding is stored here as a nested object rather than as a view. Instances never change
 * after construction, and getRoot returns the LinearLayout that bind received.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.widget.DotView;
import com.qualador.luban.widget.TextAvatarView;
import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.home.main.mine.widget.LiangJiActivityView;
import com.google.android.material.textview.MaterialTextView;

public final class MineLayoutUserCardBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the view it receives to LinearLayout only after all
   * lookups succeed, so a root of another type fails there with ClassCastException, not with the
   * missing-view error.
   */
  private final LinearLayout rootView;

  /**
   * Each public field from here on is final and non-null once bind returns, because bind rejects
   * every null lookup before it calls the constructor.
   */
  public final ImageView businessArrow;

  public final ConstraintLayout clRoot;

  public final FrameLayout dividerBelowFunds;

  public final DotView dotTransactionBill;

  public final FrameLayout flFunds;

  public final TextAvatarView ivAvatar;

  public final ImageView labelScoreArrow;

  public final LiangJiActivityView liangjiActivityView;

  public final LinearLayoutCompat llBoxLabel;

  public final LinearLayoutCompat llFundsBothBuyer;

  public final LinearLayoutCompat llFundsBothBuyerSeller;

  public final LinearLayoutCompat llFundsBothSeller;

  public final LinearLayoutCompat llFundsJustBuyer;

  public final LinearLayout llLabelBusiness;

  public final LinearLayout llLabelPartner;

  public final LinearLayout llLabelPop;

  public final LinearLayoutCompat llTransactionBill;

  public final ImageView partnerArrow;

  /**
   * Holds the binding of the included card, not a view. The view found under pretty_auction_vip is
   * reachable as prettyAuctionVip.getRoot(), and its own children are reached through that
   * binding's fields.
   */
  public final MinePrettyAuctionVipCardBinding prettyAuctionVip;

  public final LinearLayoutCompat sellerAmountArea0;

  public final LinearLayout toLogin;

  public final MaterialTextView tvBothBuyerBalance;

  public final MaterialTextView tvBothBuyerBalanceTitle;

  public final MaterialTextView tvBothSellerBalance;

  public final MaterialTextView tvBothSellerBalanceTitle;

  public final MaterialTextView tvBuyerBalanceAmount;

  public final TextView tvBuyerOpenWallet;

  public final MaterialTextView tvFundsSingleLineTitle;

  public final TextView tvLabelBusiness;

  public final TextView tvLabelPartner;

  public final TextView tvLabelPop;

  public final TextView tvLabelScore;

  public final TextView tvNew;

  public final TextView tvUsername;

  public final TextView tvUsernameCenter;

  public final View viewAnchor;

  /**
   * Private, so instances come only from bind. It stores each argument unchanged and checks
   * nothing itself; bind must already have rejected nulls.
   */
  private MineLayoutUserCardBinding(LinearLayout rootView, ImageView businessArrow,
      ConstraintLayout clRoot, FrameLayout dividerBelowFunds,
      DotView dotTransactionBill, FrameLayout flFunds,
      TextAvatarView ivAvatar, ImageView labelScoreArrow,
      LiangJiActivityView liangjiActivityView, LinearLayoutCompat llBoxLabel,
      LinearLayoutCompat llFundsBothBuyer, LinearLayoutCompat llFundsBothBuyerSeller,
      LinearLayoutCompat llFundsBothSeller, LinearLayoutCompat llFundsJustBuyer,
      LinearLayout llLabelBusiness, LinearLayout llLabelPartner,
      LinearLayout llLabelPop, LinearLayoutCompat llTransactionBill,
      ImageView partnerArrow, MinePrettyAuctionVipCardBinding prettyAuctionVip,
      LinearLayoutCompat sellerAmountArea0, LinearLayout toLogin,
      MaterialTextView tvBothBuyerBalance, MaterialTextView tvBothBuyerBalanceTitle,
      MaterialTextView tvBothSellerBalance, MaterialTextView tvBothSellerBalanceTitle,
      MaterialTextView tvBuyerBalanceAmount, TextView tvBuyerOpenWallet,
      MaterialTextView tvFundsSingleLineTitle, TextView tvLabelBusiness,
      TextView tvLabelPartner, TextView tvLabelPop, TextView tvLabelScore,
      TextView tvNew, TextView tvUsername, TextView tvUsernameCenter,
      View viewAnchor) {
    this.rootView = rootView;
    this.businessArrow = businessArrow;
    this.clRoot = clRoot;
    this.dividerBelowFunds = dividerBelowFunds;
    this.dotTransactionBill = dotTransactionBill;
    this.flFunds = flFunds;
    this.ivAvatar = ivAvatar;
    this.labelScoreArrow = labelScoreArrow;
    this.liangjiActivityView = liangjiActivityView;
    this.llBoxLabel = llBoxLabel;
    this.llFundsBothBuyer = llFundsBothBuyer;
    this.llFundsBothBuyerSeller = llFundsBothBuyerSeller;
    this.llFundsBothSeller = llFundsBothSeller;
    this.llFundsJustBuyer = llFundsJustBuyer;
    this.llLabelBusiness = llLabelBusiness;
    this.llLabelPartner = llLabelPartner;
    this.llLabelPop = llLabelPop;
    this.llTransactionBill = llTransactionBill;
    this.partnerArrow = partnerArrow;
    this.prettyAuctionVip = prettyAuctionVip;
    this.sellerAmountArea0 = sellerAmountArea0;
    this.toLogin = toLogin;
    this.tvBothBuyerBalance = tvBothBuyerBalance;
    this.tvBothBuyerBalanceTitle = tvBothBuyerBalanceTitle;
    this.tvBothSellerBalance = tvBothSellerBalance;
    this.tvBothSellerBalanceTitle = tvBothSellerBalanceTitle;
    this.tvBuyerBalanceAmount = tvBuyerBalanceAmount;
    this.tvBuyerOpenWallet = tvBuyerOpenWallet;
    this.tvFundsSingleLineTitle = tvFundsSingleLineTitle;
    this.tvLabelBusiness = tvLabelBusiness;
    this.tvLabelPartner = tvLabelPartner;
    this.tvLabelPop = tvLabelPop;
    this.tvLabelScore = tvLabelScore;
    this.tvNew = tvNew;
    this.tvUsername = tvUsername;
    this.tvUsernameCenter = tvUsernameCenter;
    this.viewAnchor = viewAnchor;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a container and stays detached,
   * so the caller must add getRoot() to a parent itself.
   */
  public static MineLayoutUserCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater even when not attaching, so the inflater can build layout
   * params suited to that parent; attachment is done separately by addView. When attachToParent is
   * true, parent must not be null, because addView is called on it directly.
   */
  public static MineLayoutUserCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater returns this layout's own root instead of
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.mine_layout_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing, the exception is
    // thrown while the new root is already attached to parent.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id, in the order of the fields, and returns a
   * binding only when all of them are present. Otherwise it throws NullPointerException naming the
   * first absent id. rootView must be the root of this layout.
   */
  public static MineLayoutUserCardBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the failing resource id,
    // skips the return and falls through to the error code below.
    missingId: {
      id = R.id.business_arrow;
      // The lookup is generic and its result is assigned to ImageView without a check, so a view
      // of another type under this id fails with ClassCastException rather than producing null.
      ImageView businessArrow = ViewBindings.findChildViewById(rootView, id);
      if (businessArrow == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.divider_below_funds;
      FrameLayout dividerBelowFunds = ViewBindings.findChildViewById(rootView, id);
      if (dividerBelowFunds == null) {
        break missingId;
      }

      id = R.id.dot_transaction_bill;
      DotView dotTransactionBill = ViewBindings.findChildViewById(rootView, id);
      if (dotTransactionBill == null) {
        break missingId;
      }

      id = R.id.fl_funds;
      FrameLayout flFunds = ViewBindings.findChildViewById(rootView, id);
      if (flFunds == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      TextAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.label_score_arrow;
      ImageView labelScoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (labelScoreArrow == null) {
        break missingId;
      }

      id = R.id.liangji_activity_view;
      LiangJiActivityView liangjiActivityView = ViewBindings.findChildViewById(rootView, id);
      if (liangjiActivityView == null) {
        break missingId;
      }

      id = R.id.ll_box_label;
      LinearLayoutCompat llBoxLabel = ViewBindings.findChildViewById(rootView, id);
      if (llBoxLabel == null) {
        break missingId;
      }

      id = R.id.ll_funds_both_buyer;
      // The four funds groups and the later funds text views are all required, so the layout must
      // contain every one of them even if only some are shown at a time.
      LinearLayoutCompat llFundsBothBuyer = ViewBindings.findChildViewById(rootView, id);
      if (llFundsBothBuyer == null) {
        break missingId;
      }

      id = R.id.ll_funds_both_buyer_seller;
      LinearLayoutCompat llFundsBothBuyerSeller = ViewBindings.findChildViewById(rootView, id);
      if (llFundsBothBuyerSeller == null) {
        break missingId;
      }

      id = R.id.ll_funds_both_seller;
      LinearLayoutCompat llFundsBothSeller = ViewBindings.findChildViewById(rootView, id);
      if (llFundsBothSeller == null) {
        break missingId;
      }

      id = R.id.ll_funds_just_buyer;
      LinearLayoutCompat llFundsJustBuyer = ViewBindings.findChildViewById(rootView, id);
      if (llFundsJustBuyer == null) {
        break missingId;
      }

      id = R.id.ll_label_business;
      LinearLayout llLabelBusiness = ViewBindings.findChildViewById(rootView, id);
      if (llLabelBusiness == null) {
        break missingId;
      }

      id = R.id.ll_label_partner;
      LinearLayout llLabelPartner = ViewBindings.findChildViewById(rootView, id);
      if (llLabelPartner == null) {
        break missingId;
      }

      id = R.id.ll_label_pop;
      LinearLayout llLabelPop = ViewBindings.findChildViewById(rootView, id);
      if (llLabelPop == null) {
        break missingId;
      }

      id = R.id.ll_transaction_bill;
      LinearLayoutCompat llTransactionBill = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionBill == null) {
        break missingId;
      }

      id = R.id.partner_arrow;
      ImageView partnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (partnerArrow == null) {
        break missingId;
      }

      id = R.id.pretty_auction_vip;
      // Looked up as a plain View because it serves only as the root handed to the nested binding
      // below.
      View prettyAuctionVip = ViewBindings.findChildViewById(rootView, id);
      if (prettyAuctionVip == null) {
        break missingId;
      }
      // The nested bind can throw NullPointerException for one of the card's own children before
      // any later lookup here runs. In that case the reported id belongs to the included card, not
      // to this layout.
      MinePrettyAuctionVipCardBinding binding_prettyAuctionVip = MinePrettyAuctionVipCardBinding.bind(prettyAuctionVip);

      id = R.id.seller_amount_area0;
      LinearLayoutCompat sellerAmountArea0 = ViewBindings.findChildViewById(rootView, id);
      if (sellerAmountArea0 == null) {
        break missingId;
      }

      id = R.id.to_login;
      LinearLayout toLogin = ViewBindings.findChildViewById(rootView, id);
      if (toLogin == null) {
        break missingId;
      }

      id = R.id.tv_both_buyer_balance;
      MaterialTextView tvBothBuyerBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBothBuyerBalance == null) {
        break missingId;
      }

      id = R.id.tv_both_buyer_balance_title;
      MaterialTextView tvBothBuyerBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBothBuyerBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_both_seller_balance;
      MaterialTextView tvBothSellerBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBothSellerBalance == null) {
        break missingId;
      }

      id = R.id.tv_both_seller_balance_title;
      MaterialTextView tvBothSellerBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBothSellerBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_buyer_balance_amount;
      MaterialTextView tvBuyerBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_buyer_open_wallet;
      TextView tvBuyerOpenWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerOpenWallet == null) {
        break missingId;
      }

      id = R.id.tv_funds_single_line_title;
      MaterialTextView tvFundsSingleLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFundsSingleLineTitle == null) {
        break missingId;
      }

      id = R.id.tv_label_business;
      TextView tvLabelBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBusiness == null) {
        break missingId;
      }

      id = R.id.tv_label_partner;
      TextView tvLabelPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPartner == null) {
        break missingId;
      }

      id = R.id.tv_label_pop;
      TextView tvLabelPop = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPop == null) {
        break missingId;
      }

      id = R.id.tv_label_score;
      TextView tvLabelScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelScore == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_username_center;
      TextView tvUsernameCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameCenter == null) {
        break missingId;
      }

      id = R.id.view_anchor;
      // The last required lookup. It is typed only as View, so any view type under view_anchor is
      // accepted.
      View viewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchor == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The cast requires the layout's root to
      // be a LinearLayout.
      return new MineLayoutUserCardBinding((LinearLayout) rootView, businessArrow, clRoot,
          dividerBelowFunds, dotTransactionBill, flFunds, ivAvatar, labelScoreArrow,
          liangjiActivityView, llBoxLabel, llFundsBothBuyer, llFundsBothBuyerSeller,
          llFundsBothSeller, llFundsJustBuyer, llLabelBusiness, llLabelPartner, llLabelPop,
          llTransactionBill, partnerArrow, binding_prettyAuctionVip, sellerAmountArea0, toLogin,
          tvBothBuyerBalance, tvBothBuyerBalanceTitle, tvBothSellerBalance, tvBothSellerBalanceTitle,
          tvBuyerBalanceAmount, tvBuyerOpenWallet, tvFundsSingleLineTitle, tvLabelBusiness,
          tvLabelPartner, tvLabelPop, tvLabelScore, tvNew, tvUsername, tvUsernameCenter,
          viewAnchor);
    }
    // Converts the stored id into its full resource name. Example: if tv_new is the first missing
    // view, every lookup through tv_label_score succeeded, id holds R.id.tv_new, and the name has
    // the form package:id/tv_new.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException, so code that wants to catch a missing-view
    // failure from bind or inflate must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
