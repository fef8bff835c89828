/*
 * Plain holder that pairs a product's detail with its check report, both non-null.
 */
package com.qualador.opt.pop.product.detail.models

class PopProductDetailModelCollection(
    val productModel: PopProductDetailModel,
    val checkReportModel: PopProductCheckReportModel
)
