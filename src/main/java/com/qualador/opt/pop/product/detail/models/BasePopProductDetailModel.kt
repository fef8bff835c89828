/*
 * Abstract base for multi-type list rows, whose subclasses must supply getItemType from
 * MultiItemEntity.
 */
package com.qualador.opt.pop.product.detail.models

import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class BasePopProductDetailModel : MultiItemEntity {

    companion object
}
