/*
 * Forwards id and status to NBidsOperationReq and declares no members.
 */
package com.qualador.opt.buyer.autobid.batchbid.net.model

class BidsUpdateStatusReq(id: Int, status: Int) : NBidsOperationReq(id, status)
