package com.qualador.opt.buyer.autobid.index.model

import androidx.annotation.Keep

/**
 * Defaults of 0 and an empty string let this be built without arguments.
 */
@Keep
data class AbiProduceResultDataRespModel(
    val id: Int = 0,
    val name: String = ""
)

//    id	IDs	int	数据Id
//    name	名称	string
