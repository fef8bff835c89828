/*
 * Request with an article id and a nullable useful flag; asUsefulEnum maps that flag to three
 * states.
 */
package com.qualador.opt.optpublic.home.studycenter.model

import androidx.annotation.Keep

@Keep
class CommentReq(
    val articleId: Int = 0,
    val useful: Boolean? = null)
