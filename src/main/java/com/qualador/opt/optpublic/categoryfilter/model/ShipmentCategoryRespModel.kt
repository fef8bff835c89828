/*
 * Holds one node of a category tree for shipments, with a count, id, level and name; child nodes
 * of the same type nest in subNode, which defaults to null.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class ShipmentCategoryRespModel(/*品类数量*/
                                     val nodeCount: Int = 0,/*品类id*/
                                     val nodeId: Int = 0,/*节点级别*/
                                     val nodeLevel: Int = 0,/*品类名称*/
                                     val nodeName: String = "",/*下级品类*/
                                     val subNode: List<ShipmentCategoryRespModel>? = null)
