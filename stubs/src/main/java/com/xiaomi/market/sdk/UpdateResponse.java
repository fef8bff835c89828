// Stand-in for the Xiaomi market update SDK: update details (null in every stand-in answer).
package com.xiaomi.market.sdk;

public class UpdateResponse {
    public String versionName;
    public int versionCode;
    public String updateLog;
}
