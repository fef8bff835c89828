package com.qualador.opt.optpublic.setting.personinfo.model

/**
 * description：账号绑定实体对象
 */
data class AccountAssociateModel(var id: Int = 0,
                                 var platformName: String = "",
                                 var form: String = "",
                                 var name: String = "",
                                 var status: Int = 0,
                                 var isBind: Boolean = false,
                                 var statusName: String = "")
