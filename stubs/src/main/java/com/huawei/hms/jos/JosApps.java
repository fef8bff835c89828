// Stand-in for HMS JOS (com.huawei.hms.jos.JosApps): gives the app-update client, which answers
// every check with "no update".
package com.huawei.hms.jos;

import android.content.Context;

public class JosApps {
    private JosApps() {
    }

    public static AppUpdateClient getAppUpdateClient(Context context) {
        return new AppUpdateClient();
    }
}
