package com.qualador.opt.optpublic.permission

import android.os.Build

/**
 * Permission lists for getPermission, chosen for the running Android version.
 *
 * From Android 13 (API 33) WRITE_EXTERNAL_STORAGE is never granted to apps targeting 33+, so
 * picking pictures / videos asks for READ_MEDIA_IMAGES and READ_MEDIA_VIDEO instead; older
 * versions keep WRITE_EXTERNAL_STORAGE (which includes read access).
 */

private const val READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES"
private const val READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO"

private fun storageItems(): List<PermissionItem> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        listOf(
            PermissionItem(READ_MEDIA_IMAGES, "照片"),
            PermissionItem(READ_MEDIA_VIDEO, "视频")
        )
    } else {
        listOf(PermissionItem("android.permission.WRITE_EXTERNAL_STORAGE", "存储"))
    }

/** 相机 */
fun getPermissionCamera(): ArrayList<PermissionItem> =
    arrayListOf(PermissionItem("android.permission.CAMERA", "相机"))

/** 存储（Android 13+: 照片、视频） */
fun getPermissionStorage(): ArrayList<PermissionItem> = ArrayList(storageItems())

/** 相机 + 存储（Android 13+: 相机、照片、视频） */
fun getPermissionCameraStorage(): ArrayList<PermissionItem> =
    ArrayList(getPermissionCamera() + storageItems())
