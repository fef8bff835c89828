/*
 * Shows its layout and at once opens an alert dialog whose only button finishes the activity.
 */
package com.qualador.opt.p.accurategrading

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.qualador.opt.optpublic.base.BaseActivity

/**
 * 筛选空
 */
class PickEmptyActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seller_activity_ag_pick_empty)

        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.seller_ag_is_empty_state_msg_dialog)
        builder.setPositiveButton(R.string.seller_ag_is_empty_state_dialog) { dialog, _ ->
            finish()
            dialog.dismiss()
        }
        // The dialog stays cancelable by default, so closing it with Back or an outside tap leaves
        // the activity open.
        builder.show()
    }
}
