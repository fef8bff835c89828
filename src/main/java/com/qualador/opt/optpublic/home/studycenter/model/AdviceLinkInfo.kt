/*
 * Holds one advice link's address, icon URL, id and name; all are strings that default to empty.
 */
package com.qualador.opt.optpublic.home.studycenter.model

import androidx.annotation.Keep

@Keep
data class AdviceLinkInfo(val link: String = "",
        val linkIconUrl: String = "",
        val linkId: String = "",
        val linkName: String = "")
