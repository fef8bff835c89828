/*
 * Dismiss listener for ObneVio alerts whose onDismiss has an empty body.
 */
package com.qualador.opt.buyer.aftersalev2

import obnevio.ObneVio

class ProgressAlertDismissListener : ObneVio.DismissListener {
    override fun onDismiss() {

    }

}
