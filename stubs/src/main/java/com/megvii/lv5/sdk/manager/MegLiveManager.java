// Stand-in for the Megvii FaceID liveness SDK (com.megvii.lv5.sdk.manager.MegLiveManager): face
// verification is unavailable. startDetect answers onPreDetectFinish with CODE_UNAVAILABLE (never
// 1000 = success) and never calls onDetectFinish. No camera, no network.
package com.megvii.lv5.sdk.manager;

import android.content.Context;

public class MegLiveManager {
    /** Pre-detect code of this stand-in: liveness detection unavailable (not a success code). */
    public static final int CODE_UNAVAILABLE = -1;
    public static final String MESSAGE_UNAVAILABLE = "face verification unavailable (stand-in SDK)";

    private static final MegLiveManager INSTANCE = new MegLiveManager();

    private MegLiveManager() {
    }

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    public void startDetect(Context context, MegLiveDetectConfig config, MegLiveDetectListener listener) {
        if (listener != null) {
            listener.onPreDetectFinish(CODE_UNAVAILABLE, MESSAGE_UNAVAILABLE);
        }
    }
}
