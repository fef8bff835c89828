/*
 * The category id defaults to 1 only when omitted; passing null keeps null.
 */
package com.qualador.opt.optpublic.home.main.preload

class PreLoadCategoryModel(
    val defaultCategoryId: Int? = 1,
    val documentNo: String
)
