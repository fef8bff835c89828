package com.qualador.opt.optpublic.permission

//权限类
data class PermissionItem(val permission: String, val permissionName: String)
