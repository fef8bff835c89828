/*
 * This is the shared row contract: each row exposes an integer type code that tells its kind.
 */
package com.qualador.opt.optpublic.inspectionreport

interface ProductDetailItem {
    val type: Int
}
