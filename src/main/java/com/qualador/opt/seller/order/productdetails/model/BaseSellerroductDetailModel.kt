/*
 * Abstract base that makes subclasses multi-item adapter entities; its companion object is empty.
 */
package com.qualador.opt.seller.order.productdetails.model

import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class BaseSellerroductDetailModel :MultiItemEntity{
    companion object

}
