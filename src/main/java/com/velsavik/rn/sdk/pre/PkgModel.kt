package com.velsavik.rn.sdk.pre

/**
 * One components.json entry naming a bundle package, its version and its resource zip.
 */
data class PkgModel(
    val pkgName: String?,
    val pkgVersion: String?,
    val pkgVersionId: Int,
    val displayName: String?,
    val resourcezip: String?
)
