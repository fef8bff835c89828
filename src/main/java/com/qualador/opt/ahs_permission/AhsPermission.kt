/*
 * Wraps EasyPermissions for permission status checks and a dialog that leads to the app settings
 * screen, and hands out PermissionBuilder request chains. The settings flow takes two calls:
 * startAppSettings shows the dialog, then the host must pass its onActivityResult results to
 * onActivityResult here so they reach the caller's lambda.
 */
package com.qualador.opt.ahs_permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

object AhsPermission {

    /**
     * 跳转到APP的设置界面
     */
    @JvmStatic
    fun startAppSettings(activity: Activity, param: AppSettingDialogParam) {
        val appSettingsDialog = AppSettingsDialog.Builder(activity)
                .setNegativeButton(param.negativeButtonText)
                .setPositiveButton(param.positiveButtonText)
                .setTitle(param.title)
                .setRationale(param.rationale)
                .build()
        appSettingsDialog.show()
    }

    @JvmStatic
    fun startAppSettings(fragment: Fragment, param: AppSettingDialogParam) {
        val appSettingsDialog = AppSettingsDialog.Builder(fragment)
                .setNegativeButton(param.negativeButtonText)
                .setPositiveButton(param.positiveButtonText)
                .setTitle(param.title)
                .setRationale(param.rationale)
                .build()
        appSettingsDialog.show()
    }

    /**
     * Any other request code is ignored, so the host can pass every result it receives.
     */
    @JvmStatic
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, onAppSetting: (Int, Intent?) -> Unit) {
        // request code of the app settings dialog
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            onAppSetting(resultCode, data)
        }
    }

    /**
     * 判断权限是否被拒绝
     */
    @JvmStatic
    fun isPermissionDenied(permission: String, activity: Activity): Boolean {
        return EasyPermissions.somePermissionDenied(activity, permission)
    }

    /**
     * 判断权限是否是永久拒绝，勾选了不再提示
     */
    @JvmStatic
    fun isPermissionPermanentlyDenied(permission: String, activity: Activity): Boolean {
        // The single permission is wrapped in a one-element list because this library call takes a
        // list.
        return EasyPermissions.somePermissionPermanentlyDenied(activity, mutableListOf(permission))
    }

    /**
     * 判断一组权限是否都获取
     */
    @JvmStatic
    fun hasPermissions(context: Context, permissions: List<String>): Boolean {
        // The list is spread into the library's vararg parameter.
        return EasyPermissions.hasPermissions(context, *permissions.toTypedArray())
    }

    /**
     * 获取没有被永久拒绝的权限
     */
    @JvmStatic
    fun getNotPermanentlyDeniedPermissions(permissions: List<String>, activity: Activity): List<String> {
        // Example: for [CAMERA, LOCATION] with only LOCATION permanently denied, this returns
        // [CAMERA] and getPermanentlyDeniedPermissions returns [LOCATION]. Input order is kept,
        // and an empty input gives an empty list.
        return permissions.filter { !isPermissionPermanentlyDenied(it, activity) }
    }

    /**
     * 获取已经被永久拒绝的权限
     */
    @JvmStatic
    fun getPermanentlyDeniedPermissions(permissions: List<String>, activity: Activity): List<String> {
        return permissions.filter { isPermissionPermanentlyDenied(it, activity) }
    }

    @JvmStatic
    fun from(fragment: Fragment): PermissionBuilder<Fragment> {
        return PermissionBuilder(fragment)
    }

    @JvmStatic
    fun from(activity: FragmentActivity): PermissionBuilder<FragmentActivity> {
        return PermissionBuilder(activity)
    }
}
