/*
 * Holds the boolean request options that SellerTaskBar turns into integer SellerTaskParam flags.
 */
package com.qualador.opt.optpublic.widget.dealtask

class MySellerTaskParam(
    val itemCode: String?,
    val isOpt: Boolean,
    val matchAttr: Boolean,
    val matchStableSaleTask: Boolean,
    val matchStableSaleCount: Boolean
)
