// Stand-in for the Honor push SDK (com.hihonor.push.sdk.HonorPushClient): reports Honor push as
// unsupported, so the app never initialises it; init only records the call. No network.
package com.hihonor.push.sdk;

import android.content.Context;

public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();

    private volatile boolean initialized;

    private HonorPushClient() {
    }

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public boolean checkSupportHonorPush(Context context) {
        return false;
    }

    public void init(Context context, boolean isAutoInitEnabled) {
        initialized = true;
    }

    public boolean isInitializedForTest() {
        return initialized;
    }
}
