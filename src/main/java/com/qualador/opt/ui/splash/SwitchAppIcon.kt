/*
 * Chooses which of three splash activities is enabled by setting their PackageManager enabled
 * state, and records the choice in shared preferences. doChange is the entry point: a stored
 * "iconType" of 0 defers to the remote value for "app_icon_choice_android", which picks
 * SplashActivity or Splash2Activity, while any other stored value enables Splash3Activity.
 * enableSplash3 stores "iconType" 1 and the remote path stores 0, so later doChange calls follow
 * whichever path ran last. Every switch passes DONT_KILL_APP, so the process keeps running.
 */
package com.qualador.opt.ui.splash

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.mediarecoder.MediaRecorderManager
import com.qualador.opt.optpublic.case_.KeyValueCase
import com.qualador.opt.optpublic.case_.OptCaseManager

object SwitchAppIcon {
    fun doChange(context:Context){
        val ctx = context.applicationContext
        // A positive value from MediaRecorderManager.readRecordTime leaves every component state
        // unchanged.
        if (MediaRecorderManager.readRecordTime(ctx) > 0L) return
        // A missing preference reads as 0, which selects the remote-config path.
        val iconType = SharedPreUtils.getPreference().getInt("iconType", 0)
        if (iconType == 0 ) {
            enableIconNormal(context)
        } else {
            enableSplash3(context)
        }
    }

    fun enableIconNormal(applicationContext:Context){
        // observeForever has no lifecycle owner, so the observer removes itself after its first
        // value; LiveData delivers a value it already holds as soon as the observer is added.
        var keyValueCase:LiveData<KeyValueCase> = OptCaseManager.getKeyValueByCode("app_icon_choice_android")
        keyValueCase.observeForever(object :Observer<KeyValueCase>{
            override fun onChanged(kvc:KeyValueCase?) {
                // A null case, a null value or non-numeric text maps to 0 and so to Splash1, while
                // "1" maps to Splash2. Any other number, such as "2", changes no component but
                // still stores "iconType" 0.
                val iconType = kvc?.value?.toIntOrNull() ?: 0
                when(iconType){
                    0 -> {
                        enableSplash1(applicationContext)
                    }
                    1 -> {
                        enableSplash2(applicationContext)
                    }
                }
                SharedPreUtils.getPreference().edit().putInt("iconType", 0).apply()

                keyValueCase.removeObserver(this)
            }
        })

    }

    fun enableSplash1(context: Context){
        val packageManager = context.packageManager
        // getComponentEnabledSetting returns COMPONENT_ENABLED_STATE_DEFAULT for a component never
        // set at runtime, so the first call switches even when the manifest already enables
        // SplashActivity. Once the target is explicitly enabled, later calls skip the
        // PackageManager writes.
        if (PackageManager.COMPONENT_ENABLED_STATE_ENABLED != packageManager.getComponentEnabledSetting(ComponentName(context.packageName, "com.qualador.opt.ui.splash.SplashActivity"))) {
            // The other two are disabled before the target is enabled, so after this block the
            // target is the only one of the three explicitly enabled.
            packageManager.setComponentEnabledSetting(ComponentName(context, "com.qualador.opt.ui.splash.Splash2Activity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(ComponentName(context, "com.qualador.opt.ui.splash.Splash3Activity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(ComponentName(context, "com.qualador.opt.ui.splash.SplashActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
        SharedPreUtils.getPreference().edit().putInt("curIconType", 0).apply()
    }

    fun enableSplash2(context: Context){
        val packageManager = context.packageManager
        // Same check and order as enableSplash1, with Splash2Activity as the target.
        if (PackageManager.COMPONENT_ENABLED_STATE_ENABLED != packageManager.getComponentEnabledSetting(ComponentName(context.packageName, "com.qualador.opt.ui.splash.Splash2Activity"))) {
            packageManager.setComponentEnabledSetting(ComponentName(context, "com.qualador.opt.ui.splash.SplashActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(ComponentName(context, "com.qualador.opt.ui.splash.Splash3Activity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(ComponentName(context, "com.qualador.opt.ui.splash.Splash2Activity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
        SharedPreUtils.getPreference().edit().putInt("curIconType", 0).apply()
    }

    fun enableSplash3(context: Context){
        val packageManager = context.packageManager
        // Same pattern, with Splash3Activity as the target.
        if (PackageManager.COMPONENT_ENABLED_STATE_ENABLED != packageManager.getComponentEnabledSetting(ComponentName(context.packageName, "com.qualador.opt.ui.splash.Splash3Activity"))) {
            packageManager.setComponentEnabledSetting(ComponentName(context, "com.qualador.opt.ui.splash.SplashActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(ComponentName(context, "com.qualador.opt.ui.splash.Splash2Activity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(ComponentName(context, "com.qualador.opt.ui.splash.Splash3Activity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }

        // Storing "iconType" 1 makes the next doChange come straight back here instead of reading
        // the remote value.
        SharedPreUtils.getPreference().edit().putInt("iconType", 1).apply()
        SharedPreUtils.getPreference().edit().putInt("curIconType", 1).apply()
    }

}
