// Stand-in for the Xiaomi market update SDK: answer of XiaomiUpdateAgent.update.
package com.xiaomi.market.sdk;

public interface XiaomiUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
