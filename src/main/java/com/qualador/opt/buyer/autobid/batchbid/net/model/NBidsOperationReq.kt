/*
 * Open request pairing a product id with a status that stays mutable after construction.
 */
package com.qualador.opt.buyer.autobid.batchbid.net.model

open class NBidsOperationReq(val productId: Int, var status: Int) : NBaseBidOperateReq()
