package com.qualador.opt.pop.product.productlist.popenum

//上架状态 -1全部 1已上架  2已下架 3草稿
enum class POPBatchStatusEnum(val status: Int) {
    /**
     * -1 is the "all" filter, outside the 1–3 range.
     */
    STATUS_ALL(-1),
    STATUS_IN_SALE(1),
    STATUS_SOLD_OUT(2),
    STATUS_IN_REMOVED(3)
}
