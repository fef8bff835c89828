package com.raldabex.qrcodescanner

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity

/**
 * Lets the user type a code instead of scanning it. The hint comes from the "EDIT_TIPS" extra;
 * the typed code is returned under "BAR_CODE".
 */
class InputSerialNoActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_serial_no)
        val input = findViewById<EditText>(R.id.et_serial_no)
        input.hint = intent.getStringExtra("EDIT_TIPS")
        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra("BAR_CODE", input.text.toString().trim()))
            finish()
        }
    }
}
