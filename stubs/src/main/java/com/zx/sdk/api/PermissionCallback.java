// Stand-in for the ZX ID SDK: answer of ZXManager.checkPermission.
package com.zx.sdk.api;

public interface PermissionCallback {
    void onAuthorized();

    void onUnauthorized();
}
