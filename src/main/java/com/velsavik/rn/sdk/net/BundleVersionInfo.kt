/*
 * Describes one downloadable package version with its identifiers, flags and resource URL.
 */
package com.velsavik.rn.sdk.net

data class BundleVersionInfo(
    val description: String,
    val displayName: String,
    val enabled: Boolean,
    val needUpdate: Boolean,
    val pkgId: Int,
    val pkgName: String,
    val pkgVersion: String,
    val pkgVersionId: Int,
    val resourceUrl: String
) {
    /**
     * Replaces the generated data class string with one that wraps text fields in single quotes
     * and leaves numbers and booleans bare.
     */
    override fun toString(): String {
        return "BundleVersionInfo(description='$description', displayName='$displayName', enabled=$enabled, " +
                "needUpdate=$needUpdate, pkgId=$pkgId, pkgName='$pkgName', pkgVersion='$pkgVersion', " +
                "pkgVersionId=$pkgVersionId, resourceUrl='$resourceUrl')"
    }
}
