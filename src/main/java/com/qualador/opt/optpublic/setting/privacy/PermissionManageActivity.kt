/*
 * Shows system permissions with their current grant state and rebuilds the list each time the
 * screen resumes. The list opens with a header, then camera, microphone and storage items, each
 * with a live grant check, then an optional install-packages item and a closing tail entry.
 * onCreate attaches an adapter with an empty list, and onResume replaces its data, so coming back
 * from system settings shows the updated states.
 */
package com.qualador.opt.optpublic.setting.privacy

import android.Manifest
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.qualador.opt.account.databinding.ActivityPermissionManageBinding
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.setting.privacy.adapter.PermissionManageAdapter
import com.qualador.opt.optpublic.setting.privacy.model.PermissionManageData
import com.qualador.opt.optpublic.setting.privacy.model.PermissionManageHeader
import com.qualador.opt.optpublic.setting.privacy.model.PermissionManageItem
import com.qualador.opt.optpublic.setting.privacy.model.PermissionManageTail

import permission.getPermissionGranted

class PermissionManageActivity : BaseActivity() {
    private lateinit var vb: ActivityPermissionManageBinding

    private fun getPermissions(): ArrayList<PermissionManageData> {
        val permissionList = arrayListOf<PermissionManageData>(
            PermissionManageHeader("为了向您提供更好的用户体验\n示例应用会在特定场景向您申请以下系统权限的授权"),
            PermissionManageItem(
                Manifest.permission.CAMERA, "相机权限", "用于扫描、拍照、录视频",
                getPermissionGranted(Manifest.permission.CAMERA),
                "为了向您提供更好的用户体验，示例应用需要申请相机权限，用于扫码、拍照、录制视频等场景，请赋予示例应用此权限。"
            ),
            PermissionManageItem(
                Manifest.permission.RECORD_AUDIO, "麦克风权限", "用于录视频时获取声音",
                getPermissionGranted(Manifest.permission.RECORD_AUDIO),
                "为了向您提供更好的用户体验，示例应用需要申请麦克风权限，用于录制视频的场景，请赋予示例应用此权限。"
            ),
            PermissionManageItem(
                Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限", "用于图片或视频的上传",
                getPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE),
                "为了向您提供更好的用户体验，示例应用需要申请存储权限，用于图片或视频的上传，请赋予示例应用此权限。"
            )
        )

        // The install permission is only listed while this app may request package installs
        if (packageManager.canRequestPackageInstalls()) {
            // This branch runs only when canRequestPackageInstalls is true, so the grant value
            // passed here is always true for this item.
            val item = PermissionManageItem(
                Manifest.permission.REQUEST_INSTALL_PACKAGES,
                "应用内安装其他应用权限",
                "用于跳转下载其他应用",
                packageManager.canRequestPackageInstalls(),
                "为了向您提供更好的用户体验，示例应用需要申请应用内安装其他应用权限，用于跳转下载及安装其他应用，请赋予示例应用此权限。"
            )
            permissionList.add(item)
        }
        // The tail is appended after the optional install item, so it stays last whether three or
        // four permission items precede it.
        permissionList.add(PermissionManageTail("系统权限管理"))

        return permissionList
    }

    private lateinit var mAdapter: PermissionManageAdapter

    private fun refreshPermissions() {
        // A new list is built on every call, so grant states are read again rather than kept from
        // an earlier pass.
        mAdapter.dataList = (
            getPermissions()
        )
        // A full refresh is used because the entry count can change between calls: five entries
        // without the install item, six with it.
        mAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityPermissionManageBinding.inflate(layoutInflater)
        setContentView(vb.root)
        // The list starts empty; onResume runs after onCreate and fills it.
        mAdapter = PermissionManageAdapter(ArrayList())

        vb.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PermissionManageActivity)
            adapter = mAdapter
        }
    }

    override fun onResume() {
        super.onResume()

        refreshPermissions()
    }
}
