/*
 * Broadcast receiver whose onReceive returns at once, taking no action for any intent.
 */
package com.qualador.opt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
