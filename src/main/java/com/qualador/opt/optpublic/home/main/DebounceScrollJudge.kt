/*
 * Throttles handler calls: invoking runs the handler only if 10 ms have passed since its last run
 * or force is true, so the first call always runs.
 */
package com.qualador.opt.optpublic.home.main

class DebounceScrollJudge {
    private var time = 0L
    private var interval = 10

    operator fun invoke(force: Boolean = false, handler: () -> Unit) {
        if(System.currentTimeMillis() - time >= interval || force) {
            handler()
            time = System.currentTimeMillis()
        }
    }
}
