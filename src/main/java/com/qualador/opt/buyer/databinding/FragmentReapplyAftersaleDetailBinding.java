/*
 * Binds R.layout.fragment_reapply_aftersale_detail, whose root must be a LinearLayout, and exposes
 * its required children as fields: an EditText, a NestedScrollView, several LinearLayout
 * containers and TextViews, and two views typed only as View. The inflate overloads inflate
 * without attaching and hand the root to bind. bind looks each id up below the root in a fixed
 * order and calls the private constructor once all are found. The root appears twice in the
 * result, as getRoot and as reapplyAftersaleRoot, and both refer to the same object. Any missing
 * id ends binding with a NullPointerException carrying that id's resource name.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class FragmentReapplyAftersaleDetailBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot and also stored as reapplyAftersaleRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout additionalLayout;

  @NonNull
  public final EditText afterSaleInfoProblemDespEt;

  @NonNull
  public final TextView afterSaleInfoProblemDespEtCount;

  @NonNull
  public final TextView foldButton;

  @NonNull
  public final LinearLayout foldContent;

  /**
   * Typed as plain View, so any view type at guide_place_holder satisfies bind, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View guidePlaceHolder;

  @NonNull
  public final LinearLayout llEvidence;

  @NonNull
  public final LinearLayout llQuestionDesc;

  @NonNull
  public final TextView llQuestionDescTitle;

  @NonNull
  public final LinearLayout reapplyAfterrsaleLl;

  @NonNull
  public final LinearLayout reapplyAfterrsaleMainInfoContainer;

  @NonNull
  public final NestedScrollView reapplyAftersaleNsv;

  /**
   * Same object as rootView; it is never searched for by id, so it can never cause the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout reapplyAftersaleRoot;

  /**
   * Typed as plain View, so bind accepts whatever view type sits at submit_btn.
   */
  @NonNull
  public final View submitBtn;

  /**
   * Only bind calls this, after every required lookup has succeeded, so each field is non-null.
   */
  private FragmentReapplyAftersaleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalLayout, @NonNull EditText afterSaleInfoProblemDespEt,
      @NonNull TextView afterSaleInfoProblemDespEtCount, @NonNull TextView foldButton,
      @NonNull LinearLayout foldContent, @NonNull View guidePlaceHolder,
      @NonNull LinearLayout llEvidence, @NonNull LinearLayout llQuestionDesc,
      @NonNull TextView llQuestionDescTitle, @NonNull LinearLayout reapplyAfterrsaleLl,
      @NonNull LinearLayout reapplyAfterrsaleMainInfoContainer,
      @NonNull NestedScrollView reapplyAftersaleNsv, @NonNull LinearLayout reapplyAftersaleRoot,
      @NonNull View submitBtn) {
    this.rootView = rootView;
    this.additionalLayout = additionalLayout;
    this.afterSaleInfoProblemDespEt = afterSaleInfoProblemDespEt;
    this.afterSaleInfoProblemDespEtCount = afterSaleInfoProblemDespEtCount;
    this.foldButton = foldButton;
    this.foldContent = foldContent;
    this.guidePlaceHolder = guidePlaceHolder;
    this.llEvidence = llEvidence;
    this.llQuestionDesc = llQuestionDesc;
    this.llQuestionDescTitle = llQuestionDescTitle;
    this.reapplyAfterrsaleLl = reapplyAfterrsaleLl;
    this.reapplyAfterrsaleMainInfoContainer = reapplyAfterrsaleMainInfoContainer;
    this.reapplyAftersaleNsv = reapplyAftersaleNsv;
    this.reapplyAftersaleRoot = reapplyAftersaleRoot;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReapplyAftersaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReapplyAftersaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the inflated LinearLayout for bind while still
    // applying the parent's layout params.
    View root = inflater.inflate(R.layout.fragment_reapply_aftersale_detail, parent, false);
    // A true attachToParent assumes a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReapplyAftersaleDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each assignment to id precedes its lookup, so a break leaves id naming the absent view; e.g.
    // if fold_button is missing, the three lookups before it succeed, the fourth breaks, and the
    // message names fold_button.
    missingId: {
      id = R.id.additional_layout;
      LinearLayout additionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalLayout == null) {
        break missingId;
      }

      // The result is cast to EditText on assignment, so a view of another type at this id fails
      // with ClassCastException instead of the missing-view message.
      id = R.id.after_sale_info_problem_desp_et;
      EditText afterSaleInfoProblemDespEt = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleInfoProblemDespEt == null) {
        break missingId;
      }

      id = R.id.after_sale_info_problem_desp_et_count;
      TextView afterSaleInfoProblemDespEtCount = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleInfoProblemDespEtCount == null) {
        break missingId;
      }

      id = R.id.fold_button;
      TextView foldButton = ViewBindings.findChildViewById(rootView, id);
      if (foldButton == null) {
        break missingId;
      }

      id = R.id.fold_content;
      LinearLayout foldContent = ViewBindings.findChildViewById(rootView, id);
      if (foldContent == null) {
        break missingId;
      }

      id = R.id.guide_place_holder;
      View guidePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (guidePlaceHolder == null) {
        break missingId;
      }

      id = R.id.ll_evidence;
      LinearLayout llEvidence = ViewBindings.findChildViewById(rootView, id);
      if (llEvidence == null) {
        break missingId;
      }

      id = R.id.ll_question_desc;
      LinearLayout llQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionDesc == null) {
        break missingId;
      }

      id = R.id.ll_question_desc_title;
      TextView llQuestionDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionDescTitle == null) {
        break missingId;
      }

      id = R.id.reapply_afterrsale_ll;
      LinearLayout reapplyAfterrsaleLl = ViewBindings.findChildViewById(rootView, id);
      if (reapplyAfterrsaleLl == null) {
        break missingId;
      }

      id = R.id.reapply_afterrsale_main_info_container;
      LinearLayout reapplyAfterrsaleMainInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (reapplyAfterrsaleMainInfoContainer == null) {
        break missingId;
      }

      id = R.id.reapply_aftersale_nsv;
      NestedScrollView reapplyAftersaleNsv = ViewBindings.findChildViewById(rootView, id);
      if (reapplyAftersaleNsv == null) {
        break missingId;
      }

      // Taken directly from rootView by cast rather than searched below it, so this step adds no
      // missing-view check; a root that is not a LinearLayout fails here with ClassCastException
      // before submit_btn is looked up.
      LinearLayout reapplyAftersaleRoot = (LinearLayout) rootView;

      id = R.id.submit_btn;
      View submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // reapplyAftersaleRoot and the cast rootView passed first are the same LinearLayout.
      return new FragmentReapplyAftersaleDetailBinding((LinearLayout) rootView, additionalLayout,
          afterSaleInfoProblemDespEt, afterSaleInfoProblemDespEtCount, foldButton, foldContent,
          guidePlaceHolder, llEvidence, llQuestionDesc, llQuestionDescTitle, reapplyAfterrsaleLl,
          reapplyAfterrsaleMainInfoContainer, reapplyAftersaleNsv, reapplyAftersaleRoot,
          submitBtn);
    }
    // The id still holds the value set just before the lookup that failed, and getResourceName
    // maps it to a readable qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
