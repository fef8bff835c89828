/*
 * Request for a paged list of recent after-sale records; only pageIndex must be given.
 */
package com.qualador.opt.net.model.opt_privilege

import androidx.annotation.Keep

@Keep
data class RecentAfterSaleListReq(
    val pageIndex: Int, //	页码
    val pageSize: Int = 20, //	每页显示数量
    val paging: Boolean = true,//是否分页，true：分页；false:不分页
    var productSourceId: Int? = 105, //货品单类型过滤
)
