// Stand-in for the Megvii FaceID liveness SDK: local liveness file info (never produced here).
package com.megvii.lv5.sdk.bean;

public class MegliveLocalFileInfo {
    public String filePath;
}
