/*
 * Adds a debug-tool entry that opens a bottom-sheet dialog for choosing the RN domain value held
 * by NewOPTRNService. When the dialog is shown, it reads the current domain and checks the
 * matching radio button. Each later change maps the checked button back to a domain string and
 * stores it through updateDomain. The three buttons map to "2", "1" and "0" in order, and any
 * other stored value opens on the third button.
 */
package com.qualador.opt.debug

import android.app.Activity
import android.widget.RadioButton
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.qualador.debugtool.model.IKit
import com.qualador.libservice.ServiceManager
import com.qualador.opt.R
import com.qualador.opt.databinding.DebugLayoutRnSettingsBinding
import com.qualador.opt.optpublic.rn.NewOPTRNService

class RnKit : IKit.ToolKit("RN配置", R.drawable.ic_debug_react, 0) {

    /**
     * Runs on every tap of the tool entry and builds a new dialog each time, so the selection
     * always reflects what the service holds at that moment.
     */
    override fun onClick(context: Activity) {
        MaterialDialog(context, BottomSheet()).title(text = "RN 配置")
            .customView(R.layout.debug_layout_rn_settings, null, false, false, true)
            .show {
                // All wiring sits in onShow so that the custom view from debug_layout_rn_settings
                // is already inflated when it is bound.
                onShow {

                    // bind() wraps the view the dialog already inflated instead of inflating a
                    // second copy.
                    val binding = DebugLayoutRnSettingsBinding.bind(getCustomView())

                    val dialogView = binding.root
                    val tagActivity = context
                    val radioButton1 = dialogView.findViewById<RadioButton>(R.id.radioButton1)
                    val radioButton2 = dialogView.findViewById<RadioButton>(R.id.radioButton2)
                    val radioButton3 = dialogView.findViewById<RadioButton>(R.id.radioButton3)

                    val domain = ServiceManager.getService(NewOPTRNService::class.java).getDomain()
                    // Each branch calls check, so the group always opens with one button selected;
                    // an unknown or empty domain falls to radioButton3, the same as "0".
                    when (domain) {
                        "2" -> binding.radioGroup.check(radioButton1.id)
                        "1" -> binding.radioGroup.check(radioButton2.id)
                        "0" -> binding.radioGroup.check(radioButton3.id)
                        else -> binding.radioGroup.check(radioButton3.id)
                    }


                    // The listener is registered after the initial check, so showing the dialog
                    // does not itself call updateDomain.
                    binding.radioGroup.setOnCheckedChangeListener { group, checkId ->
                        val selectedRadioButton = dialogView.findViewById<RadioButton>(checkId)
                        // This is the inverse of the mapping above; for example, tapping
                        // radioButton2 stores "1".
                        val domain = when (selectedRadioButton.id) {
                            radioButton1.id -> "2"
                            radioButton2.id -> "1"
                            radioButton3.id -> "0"
                            else -> "0"
                        }
                        // The service is looked up again on each change rather than reusing the
                        // earlier lookup.
                        ServiceManager.getService(NewOPTRNService::class.java).updateDomain(domain)
                        binding.radioGroup.check(selectedRadioButton.id)
                        Toast.makeText(
                            tagActivity,
                            "Selected: ${selectedRadioButton.id}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }


                    binding.buttonReload.setOnClickListener {
                    }
                }
            }
    }
}
