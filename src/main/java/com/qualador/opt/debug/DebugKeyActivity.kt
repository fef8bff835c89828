/*
 * Activity that places either a preference screen or a fragment named by the EXT_FRAGMENT extra
 * into binding.settings. SettingsFragment loads root_preferences and listens for preference
 * changes only while it is resumed. Changing user_developer_majia copies the new value into
 * AppStatus.isVestBagForAuditors and routes to /vestBag/main.
 */
package com.qualador.opt.debug

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceFragmentCompat
import com.qualador.opt.R
import com.qualador.opt.databinding.SettingsActivityBinding
import com.qualador.opt.optpublic.AppStatus
import com.qualador.opt.optpublic.base.BaseActivity
import com.alibaba.android.arouter.launcher.ARouter

class DebugKeyActivity : BaseActivity() {

    private lateinit var binding: SettingsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val extraFragment = intent?.getStringExtra("EXT_FRAGMENT")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing intent or a missing extra both fall back to SettingsFragment.
        if (extraFragment == null) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(binding.settings.id, SettingsFragment())
                    .commit()
        } else {
            // The extra must hold a fully qualified Fragment subclass name. The class is loaded by
            // that name, and the FragmentManager instantiates it with null arguments and no tag.
            supportFragmentManager.beginTransaction()
                    .replace(binding.settings.id, Class.forName(extraFragment) as Class<out Fragment>, null, null)
                    .commit()
        }
    }

    companion object

    class SettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey)
        }

        /**
         * Unregistering here pairs with the registration in onResume, so the listener never stays
         * attached while the screen is paused.
         */
        override fun onPause() {
            super.onPause()
            preferenceManager.sharedPreferences.unregisterOnSharedPreferenceChangeListener(
                    this)
        }

        /**
         * Changes made while the fragment is paused are not seen by this listener.
         */
        override fun onResume() {
            super.onResume()
            preferenceManager.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
        }

        /**
         * Only user_developer_majia triggers a reaction, and an unset value reads as false. The
         * flag is stored before navigating, so it is already set when /vestBag/main starts.
         * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance of the target.
         */
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
            if (key == "user_developer_majia") {
               AppStatus.isVestBagForAuditors = sharedPreferences.getBoolean(key,false)
                ARouter.getInstance().build("/vestBag/main")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(requireActivity())
            }
        }
    }
}
