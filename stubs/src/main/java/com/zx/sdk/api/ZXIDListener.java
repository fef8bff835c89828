// Stand-in for the ZX ID SDK: answer of ZXManager.getZXID.
package com.zx.sdk.api;

public interface ZXIDListener {
    void onSuccess(ZXID zxid);

    void onFailed(int code, String message);
}
