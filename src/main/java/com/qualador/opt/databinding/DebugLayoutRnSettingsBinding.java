/*
 * Gives typed access to the nine named views of the debug_layout_rn_settings layout: a
 * SwitchCompat, three MaterialButtons, a TextInputEditText, a RadioGroup and three RadioButtons.
 * An instance comes from inflate, which inflates and optionally attaches before delegating, or
 * from bind on an existing root. bind checks the ids one after another and throws on the first
 * absent one, so every field of a returned binding is non-null and never reassigned.
 */
package com.qualador.opt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class DebugLayoutRnSettingsBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The view at button_auto must be a SwitchCompat or a subclass; findChildViewById casts without
   * checking, so another widget type fails with ClassCastException at the assignment in bind.
   */
  public final SwitchCompat buttonAuto;

  public final MaterialButton buttonReload;

  public final MaterialButton buttonReset;

  public final TextInputEditText editRn;

  /**
   * Each radio button is found by its own id under the root, not through radioGroup, so all three
   * ids must exist somewhere beneath the root.
   */
  public final RadioButton radioButton1;

  public final RadioButton radioButton2;

  public final RadioButton radioButton3;

  public final RadioGroup radioGroup;

  public final MaterialButton saveEdit;

  private DebugLayoutRnSettingsBinding(LinearLayout rootView,
      SwitchCompat buttonAuto, MaterialButton buttonReload,
      MaterialButton buttonReset, TextInputEditText editRn,
      RadioButton radioButton1, RadioButton radioButton2,
      RadioButton radioButton3, RadioGroup radioGroup,
      MaterialButton saveEdit) {
    this.rootView = rootView;
    this.buttonAuto = buttonAuto;
    this.buttonReload = buttonReload;
    this.buttonReset = buttonReset;
    this.editRn = editRn;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioGroup = radioGroup;
    this.saveEdit = saveEdit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DebugLayoutRnSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DebugLayoutRnSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout's own root; parent, when
    // given, only shapes its layout params until addView runs.
    View root = inflater.inflate(R.layout.debug_layout_rn_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With the ids below checked in sequence, a layout lacking radioButton2 and save_edit fails
   * naming radioButton2, since the block breaks at the first null before save_edit is searched.
   */
  public static DebugLayoutRnSettingsBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.button_auto;
      SwitchCompat buttonAuto = ViewBindings.findChildViewById(rootView, id);
      if (buttonAuto == null) {
        break missingId;
      }

      id = R.id.button_reload;
      MaterialButton buttonReload = ViewBindings.findChildViewById(rootView, id);
      if (buttonReload == null) {
        break missingId;
      }

      id = R.id.button_reset;
      MaterialButton buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.edit_rn;
      TextInputEditText editRn = ViewBindings.findChildViewById(rootView, id);
      if (editRn == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.save_edit;
      MaterialButton saveEdit = ViewBindings.findChildViewById(rootView, id);
      if (saveEdit == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a wrong root type surfaces as
      // ClassCastException only when no view is missing.
      return new DebugLayoutRnSettingsBinding((LinearLayout) rootView, buttonAuto, buttonReload,
          buttonReset, editRn, radioButton1, radioButton2, radioButton3, radioGroup, saveEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
