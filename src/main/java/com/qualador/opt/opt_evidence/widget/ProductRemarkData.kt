/*
 * Holds one product's item number and its list of remarks.
 */
package com.qualador.opt.opt_evidence.widget

class ProductRemarkData(
    /**
     * 商品编号
     */
    val itemNo: String,

    /**
     * 备注列表
     */
    val stampList: List<String>
)
