/*
 * Binds the self-price methods layout, layout_confirm_sale_self_methods, which holds three
 * FrameLayouts, two RadioButtons and two TextViews under a LinearLayout root. The root is stored
 * twice, as rootView and as llSelfPriceMethods, so getRoot and that field give the same view.
 * inflate feeds bind, and bind checks each child id in order, throwing on the first one that is
 * missing.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class LayoutConfirmSaleSelfMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSelfHighPrompt;

  @NonNull
  public final FrameLayout flSelfHighTab;

  @NonNull
  public final FrameLayout flSelfLowTab;

  /**
   * Same object as rootView. bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final LinearLayout llSelfPriceMethods;

  @NonNull
  public final RadioButton rbSelfHighTab;

  @NonNull
  public final RadioButton rbSelfLowTab;

  @NonNull
  public final TextView tvSelfHighTabTag;

  @NonNull
  public final TextView tvSelfLowTabTag;

  private LayoutConfirmSaleSelfMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSelfHighPrompt, @NonNull FrameLayout flSelfHighTab,
      @NonNull FrameLayout flSelfLowTab, @NonNull LinearLayout llSelfPriceMethods,
      @NonNull RadioButton rbSelfHighTab, @NonNull RadioButton rbSelfLowTab,
      @NonNull TextView tvSelfHighTabTag, @NonNull TextView tvSelfLowTabTag) {
    this.rootView = rootView;
    this.flSelfHighPrompt = flSelfHighPrompt;
    this.flSelfHighTab = flSelfHighTab;
    this.flSelfLowTab = flSelfLowTab;
    this.llSelfPriceMethods = llSelfPriceMethods;
    this.rbSelfHighTab = rbSelfHighTab;
    this.rbSelfLowTab = rbSelfLowTab;
    this.tvSelfHighTabTag = tvSelfHighTabTag;
    this.tvSelfLowTabTag = tvSelfLowTabTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmSaleSelfMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and no container supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmSaleSelfMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's root and not parent. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.layout_confirm_sale_self_methods, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to be the layout's LinearLayout root, holding the seven child ids checked
   * below.
   */
  @NonNull
  public static LayoutConfirmSaleSelfMethodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If rb_self_low_tab is missing, the three FrameLayout lookups and rb_self_high_tab succeed,
    // and the break runs with id = R.id.rb_self_low_tab. Neither tag TextView is looked up, and
    // the exception names rb_self_low_tab.
    missingId: {
      id = R.id.fl_self_high_prompt;
      FrameLayout flSelfHighPrompt = ViewBindings.findChildViewById(rootView, id);
      if (flSelfHighPrompt == null) {
        break missingId;
      }

      id = R.id.fl_self_high_tab;
      FrameLayout flSelfHighTab = ViewBindings.findChildViewById(rootView, id);
      if (flSelfHighTab == null) {
        break missingId;
      }

      id = R.id.fl_self_low_tab;
      FrameLayout flSelfLowTab = ViewBindings.findChildViewById(rootView, id);
      if (flSelfLowTab == null) {
        break missingId;
      }

      // findChildViewById searches the children of rootView and not rootView itself, so this field
      // takes the root directly. There is no null check here, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llSelfPriceMethods = (LinearLayout) rootView;

      id = R.id.rb_self_high_tab;
      RadioButton rbSelfHighTab = ViewBindings.findChildViewById(rootView, id);
      if (rbSelfHighTab == null) {
        break missingId;
      }

      id = R.id.rb_self_low_tab;
      RadioButton rbSelfLowTab = ViewBindings.findChildViewById(rootView, id);
      if (rbSelfLowTab == null) {
        break missingId;
      }

      id = R.id.tv_self_high_tab_tag;
      TextView tvSelfHighTabTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfHighTabTag == null) {
        break missingId;
      }

      id = R.id.tv_self_low_tab_tag;
      TextView tvSelfLowTabTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfLowTabTag == null) {
        break missingId;
      }

      // rootView is cast again for the root field, which gives the same object as
      // llSelfPriceMethods.
      return new LayoutConfirmSaleSelfMethodsBinding((LinearLayout) rootView, flSelfHighPrompt,
          flSelfHighTab, flSelfLowTab, llSelfPriceMethods, rbSelfHighTab, rbSelfLowTab,
          tvSelfHighTabTag, tvSelfLowTabTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
