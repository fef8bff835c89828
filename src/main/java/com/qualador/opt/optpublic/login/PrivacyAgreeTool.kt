/*
 * One-shot gate before a privacy-dependent action. With no checker set, the action runs at once.
 * Otherwise the checker decides when to run it, and running it clears the checker.
 */
package com.qualador.opt.optpublic.login

object PrivacyAgreeTool {

    internal var agreeChecker: ((onPrivacyAgree: () -> Unit) -> Unit)? = null

    fun agreePrivacy(onPrepare: () -> Unit) {
        if (agreeChecker == null) {
            onPrepare.invoke()
            return
        }
        agreeChecker?.invoke {
            onPrepare.invoke()
            agreeChecker = null
        }
    }

    fun setOnAgreeChecker(agreeChecker: ((onPrivacyAgree: () -> Unit) -> Unit)? = null) {
        this.agreeChecker = agreeChecker
    }
}
