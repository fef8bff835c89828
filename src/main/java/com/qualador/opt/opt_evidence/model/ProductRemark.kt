/*
 * Builds a ProductRemarkInfo from the scanned or edited names and converts it to a
 * ProductRemarkReq. When productName is null or empty, both the name and the level take their
 * original values, even if levelName is set: productName "" with levelName "A" yields
 * originalLevelName. A null productNo or videoId becomes an empty string.
 */
package com.qualador.opt.opt_evidence.model

import com.qualador.opt.http_server.db.model.ProductRemarkInfo

/**
 * When no product name is given, both name and level fall back to the original values.
 */
fun buildProductRemarkInfo(
    qualityName: String?,
    productName: String?,
    levelName: String?,
    originalProductName: String?,
    skuName: String?,
    originalLevelName: String?,
    productNo: String?=null,
    videoId:String?=null
) =
    ProductRemarkInfo(
        productNo = productNo?:"",
        productName = if (productName.isNullOrEmpty()) originalProductName else productName,
        levelName = if (productName.isNullOrEmpty()) originalLevelName else levelName,
        skuName = skuName,
        qualityName = qualityName,
        videoId = videoId ?: ""
    )

/**
 * Copies the six remark fields into the request unchanged, so the empty-string defaults set by
 * buildProductRemarkInfo carry through.
 */
fun com.qualador.opt.http_server.db.model.ProductRemarkInfo.transRemarkReq() =
    com.qualador.opt.http_server.service.model.api.ProductRemarkReq(
        videoId = videoId,
        productNo = productNo,
        productName = productName,
        levelName = levelName,
        skuName = skuName,
        qualityName = qualityName
    )
