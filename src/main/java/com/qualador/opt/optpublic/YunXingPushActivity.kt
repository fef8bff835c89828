/*
 * Activity whose only behavior is inflating activity_yun_xing_push in onCreate.
 */
package com.qualador.opt.optpublic

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class YunXingPushActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yun_xing_push)

    }

}
