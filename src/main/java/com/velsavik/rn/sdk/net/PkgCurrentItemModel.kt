/*
 * Pairs a package name with its cached package version id.
 */
package com.velsavik.rn.sdk.net

data class PkgCurrentItemModel(val cachedPkgVersionId: Int, val pkgName: String)
