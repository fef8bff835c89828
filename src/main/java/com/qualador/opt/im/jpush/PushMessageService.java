/*
 * Receives callbacks from the JPush SDK and acts on a few of them. Most other callbacks are only
 * logged or passed to the superclass. Every arriving notification goes to the shared
 * PushMessageProcess.INSTANCE. An opened notification whose extras carry a msgType key also goes
 * there, while one carrying only a url key opens a web page activity. Custom messages and
 * registration are relayed as local broadcasts that carry their own action strings.
 */
package com.qualador.opt.im.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.qualador.opt.im.PushMessageProcess;
import com.qualador.opt.optpublic.web.PjtWebActivity;
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity;

import org.json.JSONObject;

public class PushMessageService extends JPushMessageReceiver {
    private static final String TAG = "PushMessageService";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        // Only the message text of the CustomMessage is relayed, under the extra key msg. Its
        // title and extras are not forwarded to whatever receiver listens for this action.
        Intent i = new Intent("com.jiguang.demo.message");
        i.putExtra("msg", customMessage.message);
        context.sendBroadcast(i);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageArrived] " + notificationMessage);
        // Every arriving notification is forwarded without filtering, and PushMessageProcess
        // decides what to do with it. The context is not passed along.
        PushMessageProcess.INSTANCE.onMessageArrived(notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageOpened] " + notificationMessage);
        // With no extras there is nothing to route on, so tapping such a notification only
        // produces the log line above.
        if (TextUtils.isEmpty(notificationMessage.notificationExtras)){
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(notificationMessage.notificationExtras);

            // The msgType key is checked first and wins over url. Extras holding both keys go only
            // to PushMessageProcess, and no web page opens.
            if (jsonObject.has("msgType")) {
                PushMessageProcess.INSTANCE.onMessageOpened(notificationMessage);
            } else if (jsonObject.has("url")) {

                // Open the url from the extras in the web page
                String title = notificationMessage.notificationTitle;
                // optString does not throw, so the value is read as text whatever its JSON type.
                // An empty value is stopped by the check below, and no activity starts.
                String url = jsonObject.optString("url");

                if (!TextUtils.isEmpty(url)) {
                    Bundle bundle =WebViewActivity.setArguments(title,url,true,"false",false);

                    Intent intent =new Intent(context,PjtWebActivity.class);
                    intent.putExtras(bundle);
                    // A receiver's context is not an Activity, so NEW_TASK is needed for
                    // startActivity from here. CLEAR_TOP finishes any activities above an existing
                    // PjtWebActivity in that task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Malformed JSON in the extras, or a failure to start the activity, is only printed.
            // The tap is then ignored.
            e.printStackTrace();
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        // This extra tells which notification button was pressed. The chain below matches three
        // values, and each branch, including the fallback for unknown values, only logs.
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);

    }

    /**
     * The alias, mobile number, tag and tag-check result callbacks add nothing to the superclass
     * behaviour. They only delegate to it.
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);

    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
    }
    // 接收注册ID
    @Override
    public void onRegister(Context context, String s) {
        Log.e(TAG, "[onRegister] " + s);
        // The registration ID in s is only logged. This broadcast carries no extras, so listeners
        // learn only that registration happened.
        Intent i = new Intent("com.jiguang.demo.register");
        context.sendBroadcast(i);
    }
}
