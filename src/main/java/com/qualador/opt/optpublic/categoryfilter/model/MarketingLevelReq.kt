/*
 * Marketing level request; the type defaults to 1 and the sub-category id to null.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class MarketingLevelReq(val marketingLevelType : Int = 1,
                             val subCategoryId : Int? = null)
