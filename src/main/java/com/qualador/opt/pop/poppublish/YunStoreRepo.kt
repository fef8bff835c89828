/*
 * Wraps two YunStoreApi calls as flows: each method builds a request object from its one string
 * argument, makes the API call inside flowOfResult, and returns the resulting Flow of a
 * Result-wrapped BaseResponse.
 */
package com.qualador.opt.pop.poppublish

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.pop.poppublish.net.JdxYunStoreReq
import com.qualador.opt.pop.poppublish.net.YunPersonnelModel
import com.qualador.opt.pop.poppublish.net.YunStoreApi
import com.qualador.opt.pop.poppublish.net.YunStoreBindReq
import kotlinx.coroutines.flow.Flow

class YunStoreRepo(val api: YunStoreApi) {

    /**
     * 绑定云仓
     */
    fun bindYunPersonnel(ciphertext: String): Flow<Result<BaseResponse<YunPersonnelModel>>> {
        return flowOfResult {
            // The ciphertext goes into YunStoreBindReq unchanged.
            api.bindYunPersonnel(YunStoreBindReq(ciphertext))
        }
    }

    /**
     * 根据 jdxCode 查询信息
     */
    fun getJdxInfo(jdxCode: String): Flow<Result<BaseResponse<YunPersonnelModel>>> {
        return flowOfResult {
            api.getJdxInfo(JdxYunStoreReq(jdxCode))
        }
    }
}
