/*
 * Declares callbacks that report rationale acceptance or denial for a request code.
 */
package com.qualador.opt.ahs_permission.delegate

interface RationaleCallback {
    fun onRationaleAccepted(requestCode: Int)
    fun onRationaleDenied(requestCode: Int)
}
