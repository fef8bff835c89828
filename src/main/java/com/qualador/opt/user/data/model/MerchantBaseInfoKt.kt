/*
 * Converts a MerchantBaseInfoResp response into the MerchantBaseInfo model. It flattens the nested
 * qualification and settleSetting blocks into top-level fields and builds a CorporationBaseInfo
 * from the qualification. The merchant name, ID card number and resident mobile are each taken by
 * passing their encrypted and plain forms to RSAUtils.decryptSafety. A separate extension compares
 * two models by their merchant ids.
 */
package com.qualador.opt.user.data.model

import com.qualador.framelibrary.utils.RSAUtils

/**
 * Null recyclerRiskLevel becomes "", a missing identityType becomes 0 and a missing
 * paymentMethod becomes 1. Other nullable fields are passed through as null.
 */
fun MerchantBaseInfoResp.asInfo(): MerchantBaseInfo {
          // The address and bank fields are read through qualification or settleSetting, so a
          // response without that block leaves them null rather than empty.
          return MerchantBaseInfo(
                    recyclerRiskLevel = this.recyclerRiskLevel ?: "",
                    merchantIdentify = this.merchantIdentify,
                    merchantId = this.merchantId,
                    newMerchantId = this.newMerchantId,
                    merchantName = RSAUtils.decryptSafety(this.merchantNameEncrypted, this
                            .merchantName),
                    address = this.qualification?.address,
                    idCardNo = RSAUtils.decryptSafety(this.qualification?.idCardNoEncrypted,
                            this.qualification?.idCardNo),
                    identityType = this.qualification?.identityType ?: 0,
                    residentMobile = RSAUtils.decryptSafety(this.qualification
                    ?.residentMobileEncrypted, this.qualification?.residentMobile),
                    bankAccount = this.settleSetting?.bankAccount,
                    bankName = this.settleSetting?.bankName,
                    bankAccountName = this.settleSetting?.bankAccountName,
                    paymentMethod = this.settleSetting?.paymentMethod ?: 1,
                    avatar = this.avatar,
                    merchantTypes = this.merchantTypes,
                    corpInfo = this.qualification?.let {
                              // The arguments are positional, so their order must match the
                              // CorporationBaseInfo constructor. corpInfo stays null whenever
                              // qualification is null, and decryptSafety is called again here for
                              // the merchant name instead of reusing the earlier result.
                              CorporationBaseInfo(
                                        RSAUtils.decryptSafety(this.merchantNameEncrypted,
                                                this.merchantName),
                                        //法人姓名
                                        it.organizationCodeNo,
                                        //信息码
                                        it.taxRegistrationNo,
                                        //税务登记证
                                        it.businessLicenceNo,
                                        //营业执照
                                        it.businessLicenceUrl,
                                        //营业执照翻拍件
                                        it.address,
                                        //地址
                                        it.qualificationExpiringSoon //是否临期
                                        )
                    },
                    billInformation = this.billInformation,
                    showSelfDeclarationFlag = this.showSelfDeclarationFlag
                    )
          }

          /**
           * Uses the same id-only test as MerchantBaseInfo.isSameUser, called as an extension.
           */
          fun MerchantBaseInfo.isBaseInfoSame(other: MerchantBaseInfo): Boolean {
                    return merchantId == other.merchantId && newMerchantId == other.newMerchantId
          }
