/*
 * Collects a request's parameters and callbacks through chained setters. On startRequest it passes
 * them all to PermissionRequestFragment, using the Activity or Fragment entry point according to
 * the host's runtime type. PermissionRequestParam must be set before startRequest. Every callback
 * is optional and reaches PermissionRequestFragment as null when unset. Setters may be called in
 * any order, and calling one again replaces the earlier value.
 */
package com.qualador.opt.ahs_permission

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.qualador.opt.ahs_permission.delegate.RationaleCallback

/**
 * T is unchecked. AhsPermission.from creates builders only for Fragment and FragmentActivity, but
 * any other host built through this constructor reaches the exception in startRequest.
 */
class PermissionBuilder<T>(private val host: T) {

    /**
     * Null until param() is called.
     */
    private var permissionRequestParam: PermissionRequestParam? = null

    private var permissionGrantedCallback: (
    /** 同意了的权限 */
    (permissions: List<String>) -> Unit)? = null

    private var permissionDeniedCallback: (
    /** 被用户拒绝，可以继续请求并且下次勾选了不再提示之前 */
    (denyPermissions: List<String>,
    /** 被用户拒绝，下次勾选了不再提示，这种情况下不能再请求权限 */
     permanentlyDenyPermissions: List<String>,
    /** 无效的权限申请 */
     invalidPermissions: List<String>) -> Unit)? = null

    /** 第一次拒绝权限的回调，这个时候可以提示用户为什么要授权 */
    private var rationaleCallback: RationaleCallback? = null

    private var appSettingResultCallback: (() -> Unit)? = null

    private var permissionCloseCallback: (() -> Unit)? = null

    /**
     * Each setter stores its argument and returns this so calls can be chained.
     */
    fun grantedCallback(permissionGrantedCallback: (permissions: List<String>) -> Unit): PermissionBuilder<T> {
        this.permissionGrantedCallback = permissionGrantedCallback
        return this
    }

    fun deniedCallback(permissionDeniedCallback: (denyPermissions: List<String>, permanentlyDenyPermissions: List<String>, invalidPermissions: List<String>) -> Unit): PermissionBuilder<T> {
        this.permissionDeniedCallback = permissionDeniedCallback
        return this
    }

    fun rationaleCallback(rationaleCallback: RationaleCallback): PermissionBuilder<T> {
        this.rationaleCallback = rationaleCallback
        return this
    }

    fun appSettingResultCallback(appSettingResultCallback: (() -> Unit)): PermissionBuilder<T> {
        this.appSettingResultCallback = appSettingResultCallback
        return this
    }

    fun param(permissionRequestParam: PermissionRequestParam): PermissionBuilder<T> {
        this.permissionRequestParam = permissionRequestParam
        return this
    }

    fun permissionCloseCallback(permissionCloseCallback: (() -> Unit)): PermissionBuilder<T> {
        this.permissionCloseCallback = permissionCloseCallback
        return this
    }

    fun startRequest() {
        // Without a param, no request starts and a RuntimeException is thrown.
        val requestParams = permissionRequestParam ?: throw RuntimeException("参数不能为空")
        if (host is FragmentActivity) {
            PermissionRequestFragment.startFromActivity(host as FragmentActivity, requestParams,
                    permissionGrantedCallback, permissionDeniedCallback, rationaleCallback, appSettingResultCallback, permissionCloseCallback)
        } else if (host is Fragment) {
            PermissionRequestFragment.startFromFragment(host as Fragment, requestParams,
                    permissionGrantedCallback, permissionDeniedCallback, rationaleCallback, appSettingResultCallback, permissionCloseCallback)
        } else {
            throw UnsupportedOperationException("暂时只支持在Fragment和Activity中申请权限")
        }
    }
}
