package com.qualador.optcase

import androidx.lifecycle.LiveData

import com.qualador.libservice.IService
import com.qualador.opt.optpublic.case_.KeyValueCase
import com.qualador.opt.optpublic.case_.UrlCase
import com.qualador.optcase.impl.CaseContentData

/**
 * 文案服务接口
 */
interface OptCaseService : IService {

    /**
     * 通过code获取文案内容（异步方式)，建议使用这种方式来获取文案
     * 是异步方式，只返回各种类型中可用的数据，如type=1，只返回key value的值；type=2 只返回text的值；type=3只返回url
     */
    fun getKeyValueByCode(code: String): LiveData<KeyValueCase>

    /**
     * 通过code获取文案内容（同步方式)，如轮播等，建议使用异步方式getKeyValueByCode来获取文案
     * 是同步方式，只返回各种类型中可用的数据，如type=1，只返回key value的值；type=2 只返回text的值；type=3只返回url
     */
    fun getKeyValue(code: String): KeyValueCase?

    /**
     * 通过code获取文案内容（同步方式）， 建议使用异步方式来获取文案
     * 是同步方式，只返回type=2的值；type=2 只返回text的值
     */
    fun getTextContent(code: String): String?

    /**
     * 通过code获取文案内容（同步方式）， 建议使用异步方式来获取文案
     * 是同步方式，只返回属性为type=3的值；它获取的是UrlCase中的值
     */
    fun getUrl(code: String): UrlCase?

    /**
     * 通过code获取文案内容（同步方式）， 文案内容可以有多种类型配置，一个code可能会有多个配置
     * 建议使用异步方式来获取文案
     * 是同步方式
     */
    fun getContent(code: String): CaseContentData?

}
