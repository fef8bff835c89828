// Stand-in for the Megvii FaceID liveness SDK: detection callbacks.
package com.megvii.lv5.sdk.manager;

import com.megvii.lv5.sdk.bean.MegliveLocalFileInfo;

public interface MegLiveDetectListener {
    void onDetectFinish(int code, String message, String bizToken);

    void onPreDetectFinish(int code, String message);

    void onLivenessFileCallback(String path);

    void onLivenessLocalFileCallBack(MegliveLocalFileInfo info);
}
