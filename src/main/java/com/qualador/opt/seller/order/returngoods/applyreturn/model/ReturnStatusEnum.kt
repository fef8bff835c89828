/*
 * Pairs each return-goods status with the integer code it carries.
 */
package com.qualador.opt.seller.order.returngoods.applyreturn.model

enum class ReturnStatusEnum(val status: Int) {
	ALL_RETURN(-1),
	PENDINGRETURNREVIEW(1),
	WAIT_RETURN(2),
	HAD_RETURN(8),
	HAD_CANCEL(16),
	RETURNING(5),
}
