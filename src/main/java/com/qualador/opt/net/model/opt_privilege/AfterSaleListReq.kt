package com.qualador.opt.net.model.opt_privilege

import androidx.annotation.Keep

/**
 * 售后服务 请求参数
 */
@Keep
data class AfterSaleListReq  (
    /**
     * 当前页码	int
     */
    val pageIndex:Int,
    /**
     * 排序规则	String
     */
    val sortBy:String? = null,
    /**
     * 加权标签类型
     */
    val weightTag:Int? = null,
    /**
     * 加权类型
     */
    val weightType:Int? = null,
    /**
     * 每页条数	int
     */
    val pageSize: Int = 20,
    /**
     * 是否启用分页	boolean
     */
    val paging: Boolean = true,
    /**
     * 加权批次	String
     */
    val batchNumber:String? = null,
    /**
     * 加权时间类型
     */
    var timeTag:Int? = 0,

    )
