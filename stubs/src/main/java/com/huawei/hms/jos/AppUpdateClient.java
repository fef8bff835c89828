// Stand-in for the HMS JOS / Huawei update SDK app-update client: checkAppUpdate always answers
// "no update" (status extra only: no fail cause, no update info), posted to the main thread as the
// real answer arrives later; showUpdateDialog shows nothing. No network.
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    /** "status" extra of the answer: no upgrade information (stand-in value). */
    public static final int STATUS_NO_UPGRADE_INFO = 3;

    AppUpdateClient() {
    }

    public void checkAppUpdate(Context context, final CheckUpdateCallBack callBack) {
        if (callBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent answer = new Intent();
                answer.putExtra("status", STATUS_NO_UPGRADE_INFO);
                callBack.onUpdateInfo(answer);
            }
        });
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
    }
}
