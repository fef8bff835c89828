// Stand-in for the Megvii FaceID liveness SDK: detection settings (only stored).
package com.megvii.lv5.sdk.manager;

public class MegLiveDetectConfig {
    private String bizToken;
    private String host;
    private String modelPath;

    public MegLiveDetectConfig() {
    }

    public void setBizToken(String bizToken) { this.bizToken = bizToken; }
    public String getBizToken() { return bizToken; }
    public void setHost(String host) { this.host = host; }
    public String getHost() { return host; }
    public void setModelPath(String modelPath) { this.modelPath = modelPath; }
    public String getModelPath() { return modelPath; }
}
