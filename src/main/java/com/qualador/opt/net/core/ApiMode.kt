package com.qualador.opt.net.core

/**
 * Api环境枚举类
 */
enum class ApiMode(val mode: Int, val modeName: String) {
    /**
     * These mode numbers match the URL indices in ApiConstant and the branches of getApiModeEnum.
     */
    PRODUCT(0, "product"),//生产
    TEST(1, "test"),//测试
    UAT(2, "uat"),//公测
    FAT(3, "fat"),//集成
    DEV(4, "dev"),//开发
    PREVIEW_PRODUCT(5, "preview_product")//预览环境
}
