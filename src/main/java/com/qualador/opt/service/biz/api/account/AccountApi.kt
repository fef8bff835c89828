package com.qualador.opt.service.biz.api.account

import com.qualador.opt.service.base.OptPathURL
import com.qualador.opt.service.bean.AccountBindPhoneModel
import com.qualador.opt.service.bean.AccountBuyerAddressListModel
import com.qualador.opt.service.bean.AccountSellerAddress
import com.qualador.opt.service.bean.HistoryContractModel
import com.qualador.opt.service.bean.WareHouseModel
import com.qualador.opt.service.biz.provider.opt_router.OptRouter

interface AccountApi {
    // 设置界面
    @OptPathURL("phtapp://arouter/account/setting")
    fun getAccountSettingRouter(): OptRouter

    // 个人信息
    @OptPathURL("phtapp://arouter/account/personal_info")
    fun getPersonalInfoRouter(): OptRouter

    //重置密码
    @OptPathURL("phtapp://arouter/account/password/reset")
    fun getPasswordResetRouter(): OptRouter

    //绑定手机
    @OptPathURL("phtapp://arouter/account/bind/phone")
    fun getAccountBindPhoneRouter(model: AccountBindPhoneModel): OptRouter

    //消息订阅
    @OptPathURL("phtapp://arouter/account/msg_subscribe")
    fun getAccountMsgSubscribeRouter(): OptRouter

    // 卖家地址
    @OptPathURL("phtapp://arouter/account/seller-address")
    fun getAccountSellerAddressRouter(address: AccountSellerAddress): OptRouter

    // 卖家仓库地址
    @OptPathURL("phtapp://arouter/account/seller-shipping-warehouse-address")
    fun getAccountSellerWarehouseAddressRouter(warehouse: WareHouseModel): OptRouter

    // 买家收货地址
    @OptPathURL("phtapp://arouter/account/buyer_address")
    fun getAccountBuyerAddressRouter(): OptRouter

    // 买家收货地址 ,帶數據
    @OptPathURL("phtapp://arouter/account/buyer_address/list")
    fun getAccountBuyerAddressListRouter(model: AccountBuyerAddressListModel): OptRouter

    // 合同记录
    @OptPathURL("phtapp://arouter/account/contract")
    fun getAccountContractRouter(model: HistoryContractModel): OptRouter

    // 隐私列表
    @OptPathURL("phtapp://arouter/account/privacy-list")
    fun getPrivacyList(): OptRouter

    // 手机获取验证码
    @OptPathURL("phtapp://arouter/account/phone-verification-code")
    fun getPhoneVerifyCode(): OptRouter

    // 账户安全
    @OptPathURL("phtapp://arouter/account/safe")
    fun getSafeRouter(): OptRouter

    // 未登录进入setting页面
    @OptPathURL("phtapp://arouter/account/setting/nologin")
    fun getAccountNoLoginSettingRouter(): OptRouter

    // 关于我们
    @OptPathURL("phtapp://arouter/account/setting/aboutus")
    fun getAboutUsRouter(): OptRouter

}
