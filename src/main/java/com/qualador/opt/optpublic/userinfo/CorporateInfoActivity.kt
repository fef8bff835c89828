/*
 * Shows a merchant's verified identity, either personal or enterprise, chosen by the identityType
 * extra read from the launch Intent. onCreate inflates the layout, shows only the section for that
 * type, then asks MerchantDetailViewModel for the merchant-entry detail. The result observer fills
 * in just that same section. The progress indicator shown before the request is hidden on both the
 * error and the success path. ID card numbers are masked before they are displayed.
 */
package com.qualador.opt.optpublic.userinfo

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.imageloader.core.ImageOptions
import com.qualador.imageloader.load
import com.qualador.opt.account.R
import com.qualador.opt.optpublic.base.BaseActivity
import kotlinx.android.synthetic.main.activity_corporation_info.*

/**
 * 公司信息
 */
class CorporateInfoActivity : BaseActivity() {

    companion object {
        // 默认无，0个人认证，1企业认证
        // 发送身份类型
        @JvmStatic
        fun setArguments(identityType: Int = -1): Bundle {
            // With the default -1, neither branch in onCreate nor in the result observer matches,
            // so section visibility stays as the layout defines it and no fields are filled.
            val bundle = Bundle()
            bundle.putInt("identityType", identityType)
            return bundle
        }
    }

    private val identityType by lazy {
        // Falls back to -1 when the Intent has no extras or no such key.
        intent?.extras?.getInt("identityType", -1) ?: -1
    }

    private val merchantDetailViewModel by lazy {
        ViewModelProvider(this).get(MerchantDetailViewModel::class.java)
    }

    private fun getMerchantEntryDetail() {
        showProgressLoading()
        merchantDetailViewModel.getMerchantEntryDetail().observe(this, safeResultObserver({ error ->
            hideProgressLoading()
            handleError(error)
        }) { result ->
            hideProgressLoading()
            // When the data is empty nothing is written, so the views keep their layout text.
            if (!result.dataIsEmpty) {
                when (identityType) {
                    0 -> {
                        person_name.text = result.data.personalInfo?.name
                        person_idcard.text = result.data.personalInfo?.idCardNo?.let { hideIdCardNumber(it) }
                    }
                    1 -> {
                        corporation_name.text = result.data.enterpriseInfo?.name
                        orgCode_name.text = result.data.enterpriseInfo?.credential?.orgCode
                        start_time.text = result.data.enterpriseInfo?.credential?.businessStartDate
                        end_time.text = result.data.enterpriseInfo?.credential?.businessEndDate
                        company_owner_name.text = result.data.enterpriseInfo?.credential?.legalPerson
                        company_owner_idcard.text = result.data.enterpriseInfo?.credential?.legalPersonIdCard?.let { hideIdCardNumber(
                            it
                        ) }
                        iv_image.load(result.data.enterpriseInfo?.businessLicenseImage.toString()) {
                            diskCacheStrategy = ImageOptions.DiskCache.ALL
                        }
                    }
                }
            }
        })
    }

    /**
     * 隐藏身份证中间数字
     * @param str 身份证号码
     * @return 脱敏后的身份证号码
     */
    private fun hideIdCardNumber(str: String): String {
        return if (str.isBlank()) {
            str
        } else {
            // Keeps the first and last character around a fixed run of 16 asterisks, whatever the
            // input length: 110101199001011234 becomes 1****************4, and a one-character
            // string such as 7 becomes 7****************7.
            str.toCharArray()[0] + "****************" + str.toCharArray()[str.length - 1]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_corporation_info)
        when (identityType) {
            0 -> {
                fl_iv.gone()
                ll_company.gone()
                ll_person.visible()
            }
            1 -> {
                fl_iv.visible()
                ll_company.visible()
                ll_person.gone()
            }
        }
        getMerchantEntryDetail()
    }
}
