/*
 * Trampoline activity that forwards its title, link and newweb extras to PjtWebActivity and then
 * finishes, so it does not stay on screen.
 */
package com.qualador.opt.optpublic.web

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class AhsRouterWebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        val title = bundle?.getString("title") ?: ""
        val link = bundle?.getString("link") ?: ""
        val newWeb = bundle?.getString("newweb") ?: ""
        // Missing extras become empty strings, so a blank or absent link just closes this screen.
        if (link.isNullOrBlank()) {
            finish()
            return
        }
        val intent = Intent(this, com.qualador.opt.optpublic.web.PjtWebActivity::class.java)
        intent.putExtras(com.qualador.opt.optpublic.web.PjtWebActivity.setArguments(title, link, false, newWeb))
        // This replaces every other flag on the forwarding Intent.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        this.finish()
    }
}
