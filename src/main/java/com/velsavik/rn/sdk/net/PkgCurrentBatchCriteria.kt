/*
 * Holds the query values for the current package batch; toString prints all four fields and quotes
 * the two strings.
 */
package com.velsavik.rn.sdk.net

data class PkgCurrentBatchCriteria(val environment: Int,val nativeAppVersion: String, val pkgName: String, val cachedPkgVersionId: Int) {
    override fun toString(): String {
        return "PkgCurrentBatchCriteria(environment=$environment, nativeAppVersion='$nativeAppVersion', pkgName='$pkgName', cachedPkgVersionId=$cachedPkgVersionId)"
    }
}
