/*
 * Shows a full-screen guide overlay for one EvidenceGuideType, which arrives as its enum name in
 * the launching intent. Tapping the container stores false under a per-type show-tips preference
 * key and then closes the screen with a dialog-style exit animation.
 */
package com.qualador.opt.opt_evidence.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.opt.opt_evidence.R

class EntranceGuideActivity : BaseEvidenceActivity() {

  companion object {
    private const val EXTRA_STEP = "step"

    fun getIntent(context: Context, type: EvidenceGuideType): Intent {
      val intent = Intent(context, EntranceGuideActivity::class.java)
      intent.putExtra(EXTRA_STEP, type.name)
      return intent
    }
  }

  /**
   * Falls back to START when the extra is missing. A string that matches no constant makes valueOf
   * throw on first access.
   */
  private val type by lazy { EvidenceGuideType.valueOf(intent.getStringExtra(EXTRA_STEP) ?: EvidenceGuideType.START.name) }

  override fun finish() {
    super.finish()
    // Called after super.finish() so the dialog animation replaces the default exit transition.
    overridePendingTransition(R.anim.activity_dialog_in, R.anim.activity_dialog_out)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.evidence_activity_entrance_guide)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // Draws content under the transparent status bar and asks for dark status bar icons. This
      // flag needs API 23.
      window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
      window.statusBarColor = Color.TRANSPARENT
    }

    supportActionBar?.hide()

    // Every branch is empty, so the type does not change the screen here.
    when (type) {
      EvidenceGuideType.START -> {
      }
      EvidenceGuideType.PRODUCT_RECORD_LIST -> {
      }
      EvidenceGuideType.CHOOSE_RECORD_TYPE -> {
      }
      else -> {
      }
    }

    findViewById<FrameLayout>(R.id.container).setOnClickListener {
      // The key ends with the type name, for example evidence_show_tips_START, so each guide is
      // turned off independently.
      SharedPreUtils.getPreference().edit().putBoolean("evidence_show_tips_${type.name}", false).apply()
      onBackPressed()
    }

  }

}
