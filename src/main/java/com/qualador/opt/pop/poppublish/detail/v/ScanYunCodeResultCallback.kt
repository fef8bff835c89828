/*
 * A result callback that resumes the suspended continuation through safeResume with the scanned
 * string; ScanYunCodeCancelAction resumes the same kind of continuation with an empty string
 * instead.
 */
package com.qualador.opt.pop.poppublish.detail.v

import com.qualador.opt.optpublic.utils.safeResume

import kotlinx.coroutines.CancellableContinuation

internal class ScanYunCodeResultCallback(private val continuation: CancellableContinuation<String>): Function1<String, Unit> {

    override fun invoke(it: String) {
        continuation.safeResume(it)
    }
}
