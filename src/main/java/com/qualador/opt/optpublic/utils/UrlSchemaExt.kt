/*
 * Turns strings into Uris and starts screens from them. asUri cleans a string before parsing it.
 * OptRouter.launch passes a route's path and data to the router service. Uri.launch builds an
 * Intent, sending web schemes to the in-app web screen and every other scheme to ACTION_VIEW. It
 * then starts the Intent from the given activity or the application context, but only if some
 * activity can handle it.
 */
package com.qualador.opt.optpublic.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import com.qualador.framelibrary.FrameCore
import com.qualador.libservice.ServiceManager
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.launchForOneResult
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optrouter.IRouterService
import com.qualador.opt.service.biz.provider.opt_router.OptRouter

fun String.asUri(): Uri? {
    return try {
        Uri.parse(trimStart().trimEnd().replace("optapp://", "phtapp://"))
    } catch (e: Exception) {
        null
    }
}

fun OptRouter.launch(activity: Activity? = null) {
    runInMain {
        val routerService =
            ServiceManager.getService(IRouterService::class.java)

        // With an activity, the activity overload of intentTo is used; without one, only path and
        // data are passed.
        activity?.let {
            routerService.intentTo(it, path, data)
        } ?: run {
            routerService.intentTo(path, data)
        }
    }
}

fun Uri.launch(
    activity: Activity? = ActivityController.getTopActivity(),
    onResult: ((ActivityResult) -> Unit)? = null,
    bundle: Bundle? = null,
    flags: Int? = null,
    requestCode: Int? = null,
) {
    val mContext = activity ?: FrameCore.getContext()
    val intent = Intent().apply {
        bundle?.let {
            putExtras(it)
        }
        // Any scheme that starts with http, https included, opens in PjtWebActivity with the full
        // Uri text under WEB_URL_KEY instead of ACTION_VIEW.
        if (this@launch.scheme?.startsWith("http") == true) {
            val startUrl = this@launch.toString()
            component = ComponentName(mContext, PjtWebActivity::class.java)
            putExtra("WEB_URL_KEY", startUrl)
        } else {
            action = Intent.ACTION_VIEW
            data = this@launch
        }
        // setFlags replaces any flags already on the Intent instead of adding to them.
        flags?.let {
            setFlags(it)
        }
    }
    runInMain {
        val packageManager = mContext.packageManager
        // From API 23, MATCH_ALL also counts activities that lack the default category; older
        // versions see only default ones.
        val resolveInfoList =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)
            } else {
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            }

        // When nothing resolves the Intent, nothing starts and the caller gets no signal.
        if (resolveInfoList.isEmpty()) {
            return@runInMain
        } else {
            if (activity != null) {
                // onResult is used only with a ComponentActivity; otherwise it is dropped, and
                // requestCode chooses between startActivityForResult and startActivity.
                if (onResult != null && activity is ComponentActivity) {
                    activity.launchForOneResult(SimpleActivityContract(), intent, onResult)
                } else {
                    if (requestCode != null) {
                        activity.startActivityForResult(intent, requestCode)
                    } else {
                        activity.startActivity(intent)
                    }
                }
            } else {
                // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK,
                )
                FrameCore.getContext().startActivity(intent)
            }
        }
    }
}
