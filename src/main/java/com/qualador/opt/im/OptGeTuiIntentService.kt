/*
 * Receives GeTui SDK callbacks but acts only on pass-through messages; the other callbacks log or
 * do nothing. Each payload is parsed as JSON into a PushContentModel. Depending on whether the app
 * is in front and on the model's flags, it is then shown as an in-app swipe dialog, a system
 * notification, both, or neither, and the message counts are refreshed afterwards. Tapping the
 * dialog goes through a login check, opens the jump link and reports the click two seconds later
 * on the main thread.
 */
package com.qualador.opt.im

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.libservice.ServiceManager
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.home.main.message.observer.MessageService
import com.qualador.opt.optpublic.push.PushContentModel
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.widget.SwipeDismissDialog
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import timber.log.Timber

class OptGeTuiIntentService : GTIntentService() {

    internal val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun onReceiveServicePid(context: Context?, pid: Int) {
    }

    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage?) {
        msg ?: return
        context ?: return
        // Decodes the raw payload bytes as UTF-8.
        val payload = String(msg.payload)  //透传消息
        Timber.d("透传消息，payload：$payload")

        var messageModel: PushContentModel? = null
        // A parse error is swallowed and treated like a null result, so a malformed payload is
        // dropped without showing anything or refreshing counts.
        try {
            messageModel = GsonUtils.GsonToBean(payload, PushContentModel::class.java)
        } catch (e: Exception) {
        }
        if (messageModel == null) return

        // In front, the dialog needs isNeedNotify to be the string "1", while the system
        // notification needs isNeedPush to be the integer 1. In the background, the notification
        // shows whatever the flags say.
        if (ActivityController.isAppInFront()) {//App在前台
            if (messageModel.isNeedNotify == "1") {//展示push
                showNotify(ActivityController.getTopActivity(), messageModel)
            }
            if (messageModel.isNeedPush == 1) {//展示系统通知栏push
                showPush(context, messageModel)
            }
        } else {//APP在后台
            showPush(context, messageModel)
        }

        // A failed count refresh is only logged, so it cannot affect the notifications already
        // shown.
        try {
            ServiceManager.getService(MessageService::class.java).updateMsgCounts()
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    override fun onReceiveClientId(context: Context?, clientid: String) {
        Timber.d("onReceiveClientId -> clientid = $clientid")
    }

    override fun onReceiveOnlineState(context: Context?, online: Boolean) {
        Timber.d("用户推送在线状态：$online")
    }

    override fun onReceiveCommandResult(context: Context?, cmdMessage: GTCmdMessage?) {
    }

    override fun onNotificationMessageArrived(
        context: Context?,
        msg: GTNotificationMessage?
    ) {
    }

    override fun onNotificationMessageClicked(
        context: Context?,
        msg: GTNotificationMessage?
    ) {
    }

    private fun showPush(context: Context?, pushModel: PushContentModel) {
        context ?: return
        PushNotification.showNotify(context, pushModel)
    }

    private fun showNotify(activity: Activity?, messageModel: PushContentModel) {
        activity ?: return
        // The dialog uses this service as its context but is shown over the top activity. With no
        // top activity, nothing is shown.
        val dialog = SwipeDismissDialog(this)
        dialog.show(activity,
            messageModel.title,
            messageModel.content) {
            OptGeTuiUtil.checkLogin {
                //跳转
                messageModel.jumpLink.asUri()?.let {
                    it.launch()
                }

                // Posted to the main looper two seconds after the jump, sending the template ID
                // and the title as push_id and push_name.
                handler.postDelayed({
                    SensorSet.trackPushClick(
                        "push_type" to "push",
                        "push_id" to messageModel.joinTemplateId,
                        "push_name" to messageModel.title)
                }, 2 * 1000L)
            }
        }
    }
}
