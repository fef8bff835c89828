/*
 * Gives typed access to the layout_home_fix_header layout. Its LinearLayout root holds three
 * numbered groups of step views (frame, number, text and prompt), line images for steps two and
 * three, a sale counter shown through a TurnTextView, and several LinearLayout rows. Callers can
 * create it through either inflate overload or directly through bind; every path ends in bind.
 * bind checks twenty child ids in a fixed order and throws, naming the first one that is absent.
 * The root doubles as llFixHeader, so getRoot and that field return the same object.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.widget.TurnTextView;

public final class LayoutHomeFixHeaderBinding implements ViewBinding {
  /**
   * Identical to llFixHeader; it is kept private behind getRoot to satisfy the ViewBinding
   * interface.
   */
  private final LinearLayout rootView;

  public final FrameLayout flStep1;

  public final FrameLayout flStep2;

  public final FrameLayout flStep3;

  public final ImageView ivHomeTitle;

  public final ImageView ivStep2Line;

  public final ImageView ivStep3Line;

  public final LinearLayout llAuctionIntroduce;

  /**
   * Never looked up by id: bind assigns the root itself here, so this field and getRoot share one
   * instance.
   */
  public final LinearLayout llFixHeader;

  public final LinearLayout llSaleCount;

  public final LinearLayout llUpgradeUnlock;

  public final TextView tvHomeLink;

  /**
   * The lookup in bind infers its type from this declaration. A view with this id that is not a
   * TurnTextView raises ClassCastException at that assignment instead of the missing-view error.
   */
  public final TurnTextView tvSaleCount;

  public final TextView tvStep1Num;

  public final TextView tvStep1Prompt;

  public final TextView tvStep1Text;

  public final TextView tvStep2Num;

  public final TextView tvStep2Prompt;

  public final TextView tvStep2Text;

  public final TextView tvStep3Num;

  public final TextView tvStep3Prompt;

  public final TextView tvStep3Text;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view. That means none of these arguments is null.
   */
  private LayoutHomeFixHeaderBinding(LinearLayout rootView,
      FrameLayout flStep1, FrameLayout flStep2, FrameLayout flStep3,
      ImageView ivHomeTitle, ImageView ivStep2Line, ImageView ivStep3Line,
      LinearLayout llAuctionIntroduce, LinearLayout llFixHeader,
      LinearLayout llSaleCount, LinearLayout llUpgradeUnlock,
      TextView tvHomeLink, TurnTextView tvSaleCount, TextView tvStep1Num,
      TextView tvStep1Prompt, TextView tvStep1Text, TextView tvStep2Num,
      TextView tvStep2Prompt, TextView tvStep2Text, TextView tvStep3Num,
      TextView tvStep3Prompt, TextView tvStep3Text) {
    this.rootView = rootView;
    this.flStep1 = flStep1;
    this.flStep2 = flStep2;
    this.flStep3 = flStep3;
    this.ivHomeTitle = ivHomeTitle;
    this.ivStep2Line = ivStep2Line;
    this.ivStep3Line = ivStep3Line;
    this.llAuctionIntroduce = llAuctionIntroduce;
    this.llFixHeader = llFixHeader;
    this.llSaleCount = llSaleCount;
    this.llUpgradeUnlock = llUpgradeUnlock;
    this.tvHomeLink = tvHomeLink;
    this.tvSaleCount = tvSaleCount;
    this.tvStep1Num = tvStep1Num;
    this.tvStep1Prompt = tvStep1Prompt;
    this.tvStep1Text = tvStep1Text;
    this.tvStep2Num = tvStep2Num;
    this.tvStep2Prompt = tvStep2Prompt;
    this.tvStep2Text = tvStep2Text;
    this.tvStep3Num = tvStep3Num;
    this.tvStep3Prompt = tvStep3Prompt;
    this.tvStep3Text = tvStep3Text;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutHomeFixHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutHomeFixHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout params. Attachment is done manually
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_fix_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHomeFixHeaderBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Order decides which id is reported. If fl_step2 and tv_step3_text are both missing, the
    // second check breaks out first, and the message names fl_step2.
    missingId: {
      id = R.id.fl_step1;
      FrameLayout flStep1 = ViewBindings.findChildViewById(rootView, id);
      if (flStep1 == null) {
        break missingId;
      }

      id = R.id.fl_step2;
      FrameLayout flStep2 = ViewBindings.findChildViewById(rootView, id);
      if (flStep2 == null) {
        break missingId;
      }

      id = R.id.fl_step3;
      FrameLayout flStep3 = ViewBindings.findChildViewById(rootView, id);
      if (flStep3 == null) {
        break missingId;
      }

      id = R.id.iv_home_title;
      ImageView ivHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTitle == null) {
        break missingId;
      }

      id = R.id.iv_step2_line;
      ImageView ivStep2Line = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2Line == null) {
        break missingId;
      }

      id = R.id.iv_step3_line;
      ImageView ivStep3Line = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3Line == null) {
        break missingId;
      }

      id = R.id.ll_auction_introduce;
      LinearLayout llAuctionIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (llAuctionIntroduce == null) {
        break missingId;
      }

      // This cast sits between lookups, so it runs only after the first seven views were found. A
      // root of another type throws ClassCastException here, before the remaining thirteen ids are
      // checked.
      LinearLayout llFixHeader = (LinearLayout) rootView;

      id = R.id.ll_sale_count;
      LinearLayout llSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (llSaleCount == null) {
        break missingId;
      }

      id = R.id.ll_upgrade_unlock;
      LinearLayout llUpgradeUnlock = ViewBindings.findChildViewById(rootView, id);
      if (llUpgradeUnlock == null) {
        break missingId;
      }

      id = R.id.tv_home_link;
      TextView tvHomeLink = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLink == null) {
        break missingId;
      }

      id = R.id.tv_sale_count;
      // Same typing rule as the field: a plain TextView under this id fails the implicit cast to
      // TurnTextView.
      TurnTextView tvSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleCount == null) {
        break missingId;
      }

      id = R.id.tv_step1_num;
      TextView tvStep1Num = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Num == null) {
        break missingId;
      }

      id = R.id.tv_step1_prompt;
      TextView tvStep1Prompt = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Prompt == null) {
        break missingId;
      }

      id = R.id.tv_step1_text;
      TextView tvStep1Text = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Text == null) {
        break missingId;
      }

      id = R.id.tv_step2_num;
      TextView tvStep2Num = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Num == null) {
        break missingId;
      }

      id = R.id.tv_step2_prompt;
      TextView tvStep2Prompt = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Prompt == null) {
        break missingId;
      }

      id = R.id.tv_step2_text;
      TextView tvStep2Text = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Text == null) {
        break missingId;
      }

      id = R.id.tv_step3_num;
      TextView tvStep3Num = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3Num == null) {
        break missingId;
      }

      id = R.id.tv_step3_prompt;
      TextView tvStep3Prompt = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3Prompt == null) {
        break missingId;
      }

      id = R.id.tv_step3_text;
      TextView tvStep3Text = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3Text == null) {
        break missingId;
      }

      // This cast cannot fail once control gets here, since the same root was already cast to
      // LinearLayout for llFixHeader.
      return new LayoutHomeFixHeaderBinding((LinearLayout) rootView, flStep1, flStep2, flStep3,
          ivHomeTitle, ivStep2Line, ivStep3Line, llAuctionIntroduce, llFixHeader, llSaleCount,
          llUpgradeUnlock, tvHomeLink, tvSaleCount, tvStep1Num, tvStep1Prompt, tvStep1Text,
          tvStep2Num, tvStep2Prompt, tvStep2Text, tvStep3Num, tvStep3Prompt, tvStep3Text);
    }
    // Converts the id kept at the break into its full resource name, for example
    // package:id/tv_step1_prompt, so the exception pinpoints the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
