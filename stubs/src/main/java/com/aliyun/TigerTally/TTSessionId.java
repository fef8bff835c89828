// Stand-in for the Aliyun TigerTally (anti-bot) SDK: session id value (return type of the native
// method declared in the app's own com/aliyun/TigerTally/t/B.java).
package com.aliyun.TigerTally;

public class TTSessionId {
    public String sessionId;
    public long expireTime;

    public TTSessionId() {
    }

    public TTSessionId(String sessionId, long expireTime) {
        this.sessionId = sessionId;
        this.expireTime = expireTime;
    }
}
