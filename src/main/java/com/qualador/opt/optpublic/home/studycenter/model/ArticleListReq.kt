/*
 * Request parameters for an article list in a school channel, paged by default; only
 * classificationId may be null.
 */
package com.qualador.opt.optpublic.home.studycenter.model

import androidx.annotation.Keep

@Keep
class ArticleListReq(
        val schoolChannelId: Int = 0,
        val classificationId: Int? = 0,
        val pageIndex: Int = 0,
        val pageSize: Int = 0,
        val paging: Boolean = true)
