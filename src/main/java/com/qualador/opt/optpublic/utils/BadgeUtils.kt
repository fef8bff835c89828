/*
 * Sets the unread count on the app's launcher icon. setCount is the only public entry point: it
 * picks a mechanism from Build.BRAND, and any brand it does not list falls back to a posted
 * notification. Each brand helper reads the app's launch component or package name, then sends a
 * broadcast or calls a content provider, and reports the outcome as a Boolean. Most helpers catch
 * exceptions and return false instead of throwing. The notification path posts one fixed-id
 * notification carrying the count, and for two brands it also runs that brand's own hook.
 */
package com.qualador.opt.optpublic.utils

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.AsyncQueryHandler
import android.content.ComponentName
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.ActivityController

object BadgeUtils {
    /**
     * Returns the launch activity's class name, or an empty string when the package has no launch
     * intent or that intent has no component; every caller treats empty as failure.
     */
    private fun getLauncherClassName(context: Context): String {
        return (getLauncherComponentName(context)?.className
            ?: "")
    }

    /**
     * Resolves the component of the package's launch intent, and gives null when the package
     * declares no launcher entry.
     */
    private fun getLauncherComponentName(context: Context): ComponentName? {
        return (context.packageManager.getLaunchIntentForPackage(context.packageName)?.component)
    }

    /**
     * Sends two broadcasts carrying the same count, one keyed by the flattened short component
     * string and one by package name. Returns false when there is no launch component or a send
     * throws.
     */
    private fun setHTCBadge(count: Int, context: Context): Boolean {
        return try {
            val componentName =
                getLauncherComponentName(context) ?: return false
            val intent = Intent("com.htc.launcher.action.SET_NOTIFICATION")
            intent.putExtra(
                "com.htc.launcher.extra.COMPONENT",
                componentName.flattenToShortString()
            )
            intent.putExtra("com.htc.launcher.extra.COUNT", count)
            context.sendBroadcast(intent)
            val intent2 = Intent("com.htc.launcher.action.UPDATE_SHORTCUT")
            intent2.putExtra("packagename", componentName.packageName)
            intent2.putExtra("count", count)
            context.sendBroadcast(intent2)
            true
        } catch (e: Exception) {
            LogUtils.e(e.message)
            false
        }
    }

    /**
     * Passes package, launch class and count in a Bundle to a provider call. The provider's reply
     * is ignored, so true only means the call did not throw.
     */
    private fun setHuaweiBadge(count: Int, context: Context): Boolean {
        try {
            val launcherClassName = getLauncherClassName(context)
            if (TextUtils.isEmpty(launcherClassName)) return false
            val bundle = Bundle()
            bundle.putString("package", context.packageName)
            bundle.putString("class", launcherClassName)
            bundle.putInt("badgenumber", count)
            context.contentResolver.call(
                Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                "change_badge",
                null,
                bundle
            )
            return true
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
        return false
    }

    /**
     * Shows the count through a notification, the route for brands without a dedicated helper. A
     * zero count cancels instead of posting. Otherwise a top activity is needed for the tap
     * intent, and without one the method returns false before anything is posted.
     */
    private fun setNotificationBadge(count: Int, context: Context): Boolean {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (count <= 0) {
            // Uses the same id as notify below, so cancelling removes the badge notification, and
            // a new count replaces the previous notification rather than adding another.
            notificationManager.cancel(10086)
            return true
        }
        // Channels exist only from API 26; creating a channel whose id already exists does not add
        // a second one, so repeating this on every call is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("badge", "badge", NotificationManager.IMPORTANCE_LOW)
            channel.setShowBadge(true)
            channel.setSound(null, null)
            channel.enableVibration(false)
            notificationManager.createNotificationChannel(channel)
        }
        val topActivity = ActivityController.getTopActivity()
            ?: return false
        // Tapping the notification launches an Intent for the class of whatever activity is on top
        // now; FLAG_IMMUTABLE is required for PendingIntents from API 31.
        val spendingIntent = PendingIntent.getActivity(
            context, 0, Intent(context, topActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The title is the app label, resolved through the label resource id in the package's
        // ApplicationInfo.
        val title = context.getString(
            context.packageManager
                .getPackageInfo(context.packageName, 0).applicationInfo.labelRes
        )
        // setNumber carries the count for launchers that read it from the notification. Sound is
        // null and the vibration pattern is a single zero, so a count update does not alert the
        // user.
        val notification = NotificationCompat.Builder(
            context, "badge"
        ).setContentTitle(title).setContentText("您有" + count + "条未读消息")
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setSmallIcon(R.mipmap.ic_launcher_round).setAutoCancel(true)
            .setContentIntent(spendingIntent).setChannelId("badge")
            .setNumber(count).setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL).setPriority(NotificationCompat.PRIORITY_LOW).setSound(null)
            .setVibrate(longArrayOf(0L)).build()
        // These run after build because the first hook alters this Notification object before
        // notify posts it; the second sends its own broadcast, and its result is ignored.
        if (Build.BRAND.contains("xiaomi", ignoreCase = true)) {
            setXiaomiBadge(count, notification)
        }
        if (Build.BRAND.contains("samsung", ignoreCase = true)) {
            setSamsungBadge(count, context)
        }
        notificationManager.notify(10086, notification)
        return true
    }

    /**
     * The count goes both as the string argument and in the bundle. A throw returns false, which
     * makes setCount try setOPPOBadgeByBroadcast.
     */
    private fun setOPPOBadge(count: Int, context: Context): Boolean {
        try {
            val bundle = Bundle()
            bundle.putInt("app_badge_count", count)
            context.contentResolver.call(
                Uri.parse("content://com.android.badge/badge"),
                "setAppBadgeCount",
                count.toString(),
                bundle
            )
            return true
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
        return false
    }

    /**
     * Sends the broadcast only when at least one receiver resolves for it; otherwise it calls the
     * same provider as setOPPOBadge, but with a null string argument. True means neither step
     * threw.
     */
    private fun setOPPOBadgeByBroadcast(count: Int, context: Context): Boolean {
        try {
            val intent = Intent("com.oppo.unsettledevent")
            intent.putExtra("packageName", context.packageName)
            intent.putExtra("number", count)
            intent.putExtra("upgradeNumber", count)
            val broadcasts = context.packageManager.queryBroadcastReceivers(intent, 0)

            if (broadcasts?.isNotEmpty() == true) {
                context.sendBroadcast(intent)
            } else {
                val bundle = Bundle()
                bundle.putInt("app_badge_count", count)
                context.contentResolver.call(
                    Uri.parse("content://com.android.badge/badge"),
                    "setAppBadgeCount", null, bundle
                )
            }
            return true
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
        return false
    }

    /**
     * Reached only from setNotificationBadge, alongside the posted notification. Sends one
     * broadcast with count, package and launch class, and returns false when no launch class is
     * found.
     */
    private fun setSamsungBadge(count: Int, context: Context): Boolean {
        try {
            val launcherClassName = getLauncherClassName(context)
            if (TextUtils.isEmpty(launcherClassName)) {
                return false
            }
            val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
            intent.putExtra("badge_count", count)
            intent.putExtra("badge_count_package_name", context.packageName)
            intent.putExtra("badge_count_class_name", launcherClassName)
            context.sendBroadcast(intent)
            return true
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
        return false
    }

    /**
     * Tries an asynchronous provider insert first. If building or starting the insert throws, it
     * falls back to a broadcast whose show flag is count > 0, e.g. count 0 sends SHOW_MESSAGE
     * false and MESSAGE "0".
     */
    private fun setSonyBadge(count: Int, context: Context): Boolean {
        val launcherClassName = getLauncherClassName(context)

        val isShow = count > 0
        if (TextUtils.isEmpty(launcherClassName)) {
            return false
        }
        return try {
            val values = ContentValues()
            values.put("badge_count", count)
            values.put("package_name", context.packageName)
            values.put("activity_name", launcherClassName)
            // startInsert queues the work on the handler's worker thread and returns at once, so
            // true does not mean the provider accepted the row. Errors raised after queueing never
            // reach this catch.
            val mSonyAsyncQueryHandler = SonyAsyncQueryHandler(context.contentResolver)
            mSonyAsyncQueryHandler.startInsert(
                0, null,
                Uri.parse("content://com.sonymobile.home.resourceprovider/badge"), values
            )
            true
        } catch (e: Exception) {
            try {
                val intent = Intent("com.sonyericsson.home.action.UPDATE_BADGE")
                intent.putExtra(
                    "com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE",
                    isShow
                )
                intent.putExtra(
                    "com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME",
                    launcherClassName
                )
                intent.putExtra(
                    "com.sonyericsson.home.intent.extra.badge.MESSAGE",
                    count.toString()
                )
                intent.putExtra(
                    "com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME",
                    context.packageName
                )
                context.sendBroadcast(intent)
                true
            } catch (ex: Exception) {
                ex.printStackTrace()
                false
            }
        }
    }

    /**
     * Sends one broadcast with package, launch class and count. From API 26 a raw flag value is
     * also added, and the lint suppression covers that literal.
     */
    @SuppressLint("WrongConstant")
    private fun setVivoBadge(count: Int, context: Context): Boolean {
        try {
            val launcherClassName = getLauncherClassName(context)
            if (TextUtils.isEmpty(launcherClassName)) return false

            val intent = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
            intent.putExtra("packageName", context.packageName)
            intent.putExtra("className", launcherClassName)
            intent.putExtra("notificationNum", count)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.addFlags(0x01000000 /*android.content.Intent.FLAG_RECEIVER_INCLUDE_BACKGROUND*/)
            }
            context.sendBroadcast(intent)
            return true
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
        return false
    }

    /**
     * Uses reflection to find a field and method that the public Notification API does not expose,
     * then sets the count on that inner object. Any lookup or invoke failure goes to LogUtils.e,
     * and the notification is still posted without the count.
     */
    private fun setXiaomiBadge(count: Int, notification: Notification) {
        try {
            val field = notification.javaClass.getDeclaredField("extraNotification")
            val extraNotification = field.get(notification)
            val method = extraNotification.javaClass.getDeclaredMethod(
                "setMessageCount",
                Int::class.javaPrimitiveType
            )
            method.invoke(extraNotification, count)
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    /**
     * Unlike the other provider helpers, success here needs a non-null Bundle back from the call,
     * so a provider that answers null yields false.
     */
    private fun setZukBadge(count: Int, context: Context): Boolean {
        try {
            val bundle = Bundle()
            bundle.putStringArrayList("app_shortcut_custom_id", ArrayList())
            bundle.putInt("app_badge_count", count)
            val uri = Uri.parse("content://com.android.badge/badge")
            return context.contentResolver.call(uri, "setAppBadgeCount", null, bundle) != null
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
        return false
    }

    /**
     * Rejects negative counts before fetching the context, then dispatches on the lowercased
     * brand. Each branch returns its helper's result directly, and any brand not listed goes to
     * setNotificationBadge.
     */
    fun setCount(count: Int): Boolean {
        if (count < 0) return false

        val context: Context = FrameCore.getContext()

        // The brand is matched exactly after lowercasing, unlike the contains checks in
        // setNotificationBadge, so a brand string with extra characters misses its branch here.
        when (Build.BRAND.lowercase()) {
            "huawei", "honor" -> return setHuaweiBadge(count, context)
            "oppo" -> {
                // setOPPOBadgeByBroadcast runs only when the first provider call threw.
                return if (setOPPOBadge(count, context)) {
                    true
                } else {
                    setOPPOBadgeByBroadcast(count, context)
                }
            }
            "vivo" -> return setVivoBadge(count, context)
            "lenovo" -> return setZukBadge(count, context)
            "sony" -> return setSonyBadge(count, context)
            "htc" -> return setHTCBadge(count, context)
        }
        return setNotificationBadge(count, context)
    }

    /**
     * Concrete subclass needed because AsyncQueryHandler is abstract; no completion callback is
     * overridden, so insert results are never observed.
     */
    class SonyAsyncQueryHandler(resolver: ContentResolver) : AsyncQueryHandler(resolver)
}
