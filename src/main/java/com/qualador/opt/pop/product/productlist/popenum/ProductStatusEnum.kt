/*
 * Pairs each product status code with a scene code. Scene codes repeat: statuses 9, 90 and 91 all
 * map to 203, and 1 and 30 both map to 201.
 */
package com.qualador.opt.pop.product.productlist.popenum

enum class ProductStatusEnum(val status: Int, val scene:Int) {
    STATUS_ALL(0,210),
    STATUS_IN_SALE(1,201),
    STATUS_WAIT_BUYER_PAYMENT(2,207),
    STATUS_GENERATION_DELIVERY(3,204),
    STATUS_HAD_SEND(4,205),
    STATUS_HAD_SETTLED(5,208),
    STATUS_HAD_RETURNED(6,209),
    STATUS_IN_REMOVED(7,206),
    STATUS_WAIT_PUBLISH(9,203),
    STATUS_WAIT_PUBLISH_AUDIT(90,203),
    STATUS_WAIT_PUBLISH_AUDIT_FAIL(91,203),
    STATUS_UN_SALE_WAIT_BIDING(20,200),
    STATUS_IN_SALE_PARMA(30,201)
 }
