package com.velsavik.rn.sdk.net

object RepositoryHelper {

    /**
     * 获取 Dubai 网络请求 实例
     *
     * @param host 网络请求根路径
     */
    fun getDubaiRepositoryIApiService(host: String = DominConfig.dubaiHost): IApiService {
        // RetrofitManager implements IApiService, so the cached manager is returned directly.
        return NetHelperFactory.netHelper.getRetrofitManager(host)
    }
}
