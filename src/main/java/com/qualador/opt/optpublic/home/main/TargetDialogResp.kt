/*
 * Plain holder for a dialog's jump link, picture URL, need flag and type, with @Keep.
 */
package com.qualador.opt.optpublic.home.main

import androidx.annotation.Keep

@Keep
class TargetDialogResp(
    val jumpLink: String? = null,
    val need: Boolean = false,
    val pictureUrl: String? = null,
    val type: Int = 8
)
