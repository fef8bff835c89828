/*
 * Builds and posts system notifications for push content and cancels the ones it posted.
 * obtainRouteIntent picks the activity a tap opens from jumpType and jumpLink. showNotify wraps
 * that intent in a PendingIntent keyed by messageId, builds a notification for the running API
 * level and posts it under messageId. Each posted id is kept in notificationIdSet so the clear
 * methods can cancel it later.
 */
package com.qualador.opt.im

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.qualador.opt.optpublic.home.main.message.MessageDetailActivity
import com.qualador.opt.optpublic.push.PushContentModel
import com.qualador.opt.optpublic.web.PjtWebActivity
import java.util.HashSet

object PushNotification {
    /**
     * In-memory record of ids posted by showNotify. It starts empty in each process, so
     * notifications posted before a restart are not tracked.
     */
    private val notificationIdSet = HashSet<Int>()

     /**
     * 清理所有消息
     */
   fun clearAllNotification(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Only ids recorded by showNotify are cancelled, and notifications posted through other
        // paths stay.
        for (id in notificationIdSet) {
            notificationManager.cancel(id)
        }
        notificationIdSet.clear()
    }

     /**
     * 清理指定消息
     */
    fun clearNotification(context: Context, id: Int) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(id)
        notificationIdSet.remove(id)
    }

    fun obtainRouteIntent(content: PushContentModel, context: Context): Intent {
        return when {
            // Only jumpType 2 with a non-blank jumpLink follows the link. Any other type, or a
            // blank link, falls through to the message detail screen.
            content.jumpType == 2 && !content.jumpLink.isNullOrBlank() -> {
                val uri = Uri.parse(content.jumpLink)
                when {
                    // A link without a scheme, such as a bare path, is handed to the system as a
                    // view intent.
                    uri.scheme == null -> {
                        Intent(Intent.ACTION_VIEW, uri)
                    }
                    // The prefix check matches both http and https, which open in PjtWebActivity
                    // with the push title. Any other scheme goes to the system view intent below.
                    uri.scheme!!.startsWith("http") -> {
                        Intent(context, PjtWebActivity::class.java).apply {
                            putExtras(PjtWebActivity.setArguments(content.title, content.jumpLink!!))
                        }
                    }
                    else -> {
                        Intent(Intent.ACTION_VIEW, uri)
                    }
                }
            }
            else -> {
                Intent(
                    context,
                    MessageDetailActivity::class.java
                ).apply {
                    putExtras(
                        MessageDetailActivity.setArgument(
                            content.title,
                            content.content,
                            content.messageType
                        )
                    )
                }
            }
        }
    }

      /**
     * 系统通知消息展示
     */
    fun showNotify(context: Context, content: PushContentModel) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent = obtainRouteIntent(content, context)
        // Assignment replaces any flags already on the intent. NEW_TASK lets the activity start
        // from a context that is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        var pendingIntent: PendingIntent? = null
        // The request code is the messageId, so each shown message keeps its own PendingIntent.
        // With FLAG_UPDATE_CURRENT, a repeated messageId replaces the older one's extras.
        // FLAG_IMMUTABLE supplies the mutability flag that API 31 and above require.
        pendingIntent = PendingIntent.getActivity(
            context, content.messageId,
            intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        /**
         * 设置channelId，channelName， 这里需要注意的是，如果当前的 channelId已经存在了，再修改相关的值是不会成功的，只有在创建的时候才会生效。
         */
        val channelId = "opt"
        val channelName: CharSequence = "opt"
        var notification: Notification? = null
        // Channels exist from API 26. The channel is created with low importance, so its
        // notifications make no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW
                )
            )
            val builder: Notification.Builder =
                Notification.Builder(context, channelId)
            builder.setColor(
                ContextCompat.getColor(context, R.color.colorPrimary))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The full-screen intent is set only from API 29, reusing the tap PendingIntent.
                builder.setFullScreenIntent(pendingIntent, true)
            }
            //小图标出错时改用应用图标
            try {
                notification = builder
                    .setChannelId(channelId)
                    .setContentTitle(content.title)
                    .setContentText(content.content)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.push_small)
                    .build()
            } catch (e: Exception) {
                // The retry reuses the same builder, so the color and full-screen intent set
                // before the try carry over and only the icon differs.
                notification = builder
                    .setChannelId(channelId)
                    .setContentTitle(content.title)
                    .setContentText(content.content)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setSmallIcon(context.applicationInfo.icon)
                    .build()
            }
        } else {
            // Below API 26 the compat builder is used, and the channel id has no effect on those
            // versions.
            val builder: NotificationCompat.Builder =
                NotificationCompat.Builder(context, channelId)
            builder.color =
                ContextCompat.getColor(context, R.color.colorPrimary)
            //小图标出错时改用应用图标
            try {
                notification = builder
                    .setContentTitle(content.title)
                    .setContentText(content.content)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.push_small)
                    .setAutoCancel(true)
                    .setShowWhen(true)
                    .build()
            } catch (r: Exception) {
                notification = builder
                    .setContentTitle(content.title)
                    .setContentText(content.content)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(context.applicationInfo.icon)
                    .setAutoCancel(true)
                    .setShowWhen(true)
                    .build()
            }
        }
        // The set keeps one entry per id. Calling notify with an existing messageId replaces that
        // notification rather than adding another.
        notificationIdSet.add(content.messageId)
        // Both branches assign notification unless build throws again, so the non-null assertion
        // holds whenever this line is reached.
        notificationManager.notify(content.messageId, notification!!)
    }
}
