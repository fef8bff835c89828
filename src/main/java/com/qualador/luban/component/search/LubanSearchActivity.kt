package com.qualador.luban.component.search

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts the default search screen by handing itself to an OptLubanSearchActivityDelegate.
 */
class LubanSearchActivity : AppCompatActivity() {

    private lateinit var searchDelegate: ILubanSearchActivityDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new delegate is built on every onCreate, so a recreated activity gets a fresh one.
        searchDelegate = OptLubanSearchActivityDelegate()
        searchDelegate.onCreate(this, savedInstanceState)
    }
}
