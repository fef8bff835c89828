/*
 * A cancel action that resumes the suspended continuation through safeResume with an empty string,
 * so the waiting caller receives an empty value for a cancelled scan.
 */
package com.qualador.opt.pop.poppublish.detail.v

import com.qualador.opt.optpublic.utils.safeResume

import kotlinx.coroutines.CancellableContinuation

internal class ScanYunCodeCancelAction(private val continuation: CancellableContinuation<String>): Function0<Unit> {

    override fun invoke() {
        continuation.safeResume("")
    }
}
