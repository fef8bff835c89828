/*
 * Data for one package; only the numeric version id is non-null.
 */
package com.qualador.opt.rn.model

data class PkgModel(
    val pkgName: String?,
    val pkgVersion: String?,
    val pkgVersionId: Int,
    val displayName: String?,
    val resourcezip: String?
)
