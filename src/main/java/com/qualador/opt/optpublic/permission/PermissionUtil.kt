/*
 * Builds and runs a runtime permission request from a list of PermissionItem entries, with one
 * identical flow for a FragmentActivity and for a Fragment. The items' display names are joined
 * into a rationale message, and their permission strings become the request list handed to
 * AhsPermission. The caller's callback runs only when every requested item comes back granted.
 * Permanently denied permissions produce a toast that names them through permissionNameMap.
 */
package com.qualador.opt.optpublic.permission

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.qualador.framelibrary.extension.toArrayList
import com.qualador.framelibrary.utils.showToast
import com.qualador.opt.ahs_permission.AhsPermission
import com.qualador.opt.ahs_permission.PermissionFloatModel
import com.qualador.opt.ahs_permission.PermissionRequestParam

/**
 * 获取权限使用 Fragment & FragmentActivity
 */

//权限被永久禁用时提示中使用的权限名称
val permissionNameMap = hashMapOf(
    "android.permission.CAMERA" to "相机",
    "android.permission.RECORD_AUDIO" to "录音",
    "android.permission.READ_EXTERNAL_STORAGE" to "存储",
    "android.permission.WRITE_EXTERNAL_STORAGE" to "存储"
)

//以下是需要的权限集合
val permissionCameraStorage = arrayListOf(
    PermissionItem("android.permission.CAMERA", "相机"),
    PermissionItem("android.permission.WRITE_EXTERNAL_STORAGE", "存储")
)

val permissionCameraAudio = arrayListOf(
    PermissionItem("android.permission.CAMERA", "相机"),
    PermissionItem("android.permission.RECORD_AUDIO", "录音")
)

val permissionStorage = arrayListOf(
    PermissionItem("android.permission.WRITE_EXTERNAL_STORAGE", "存储")
)

/**
 * Default list for both getPermission variants.
 */
val permissionCamera = arrayListOf(
    PermissionItem("android.permission.CAMERA", "相机")
)

//在activity中获取权限
fun FragmentActivity.getPermission(
    permissionItem: ArrayList<PermissionItem> = permissionCamera,
    hint: String = "为了正常使用扫描功能\n示例应用需要以下权限",
    callBack: () -> Unit
) {
    val builder = StringBuilder()
    builder.append(hint)
    builder.append("（")
    val permissions = arrayListOf<String>()
    permissionItem.forEach {
        builder.append(it.permissionName)
        builder.append("、")
        permissions.add(it.permission)
    }
    val permissionArray = permissions.toArrayList()
    // The builder already holds the hint and an opening bracket, so this check always passes and
    // drops the last character. With the default permissionCamera, "…（相机、" becomes "…（相机" and then
    // "…（相机）". With an empty list the bracket itself is removed, leaving the hint followed by "）".
    if (builder.isNotEmpty()) {
        builder.deleteCharAt(builder.length - 1)
    }
    builder.append("）")
    val message = builder.toString();
    // The same message serves as the rationale and as the body of the top float model titled
    // 权限使用说明.
    val permissionParam = PermissionRequestParam(permissionArray,
        rationale = message,
        topFloatModel = PermissionFloatModel("权限使用说明", message))
    AhsPermission.from(this)
        .param(permissionParam)
        .grantedCallback {
            // Compares the granted count with the requested item count. A partial grant, such as 1
            // of 2 for permissionCameraAudio, does not invoke callBack.
            if (it.size == permissionItem.size) {
                callBack()
            }
        }
        .deniedCallback { _, permanentlyDeniedPermissions, _ ->
            if (permanentlyDeniedPermissions.isNotEmpty()) {
                val deniedMessageBuilder = StringBuilder()
                permanentlyDeniedPermissions.forEach {
                    // Names come from permissionNameMap, not from the requested items. A
                    // permission missing from the map is appended as the text null, and both
                    // storage permissions map to 存储.
                    deniedMessageBuilder.append(permissionNameMap[it])
                    deniedMessageBuilder.append("、")
                }
                if (deniedMessageBuilder.isNotEmpty()) {
                    deniedMessageBuilder.deleteCharAt(deniedMessageBuilder.length - 1)
                }
                // The toast appears only when at least one permission is permanently denied;
                // ordinary denials end without any message.
                showToast("${deniedMessageBuilder}权限已经被永久禁用，请前往设置中打开。")
            }
        }
        .startRequest()
}

//在fragment中获取权限
fun Fragment.getPermission(
    permissionItem: ArrayList<PermissionItem> = permissionCamera,
    hint: String = "为了正常使用扫描功能\n示例应用需要以下权限",
    callBack: () -> Unit
) {
    // Mirrors the FragmentActivity version step for step, so a change to message building, the
    // granted check or the denied toast must be made in both.
    val builder = StringBuilder()
    builder.append(hint)
    builder.append("（")
    val permissions = arrayListOf<String>()
    permissionItem.forEach {
        builder.append(it.permissionName)
        builder.append("、")
        permissions.add(it.permission)
    }
    val permissionArray = permissions.toArrayList()
    if (builder.isNotEmpty()) {
        builder.deleteCharAt(builder.length - 1)
    }
    builder.append("）")
    val message = builder.toString();
    val permissionParam = PermissionRequestParam(permissionArray,
        rationale = message,
        topFloatModel = PermissionFloatModel("权限使用说明", message))
    AhsPermission.from(this)
        .param(permissionParam)
        .grantedCallback {
            if (it.size == permissionItem.size) {
                callBack()
            }
        }
        .deniedCallback { _, permanentlyDeniedPermissions, _ ->
            if (permanentlyDeniedPermissions.isNotEmpty()) {
                val deniedMessageBuilder = StringBuilder()
                permanentlyDeniedPermissions.forEach {
                    deniedMessageBuilder.append(permissionNameMap[it])
                    deniedMessageBuilder.append("、")
                }
                if (deniedMessageBuilder.isNotEmpty()) {
                    deniedMessageBuilder.deleteCharAt(deniedMessageBuilder.length - 1)
                }
                showToast("${deniedMessageBuilder}权限已经被永久禁用，请前往设置中打开。")
            }
        }
        .startRequest()
}
