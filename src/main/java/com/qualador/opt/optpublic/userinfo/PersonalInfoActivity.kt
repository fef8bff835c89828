/*
 * Shows the signed-in merchant's profile page (masked phone, name, text avatar, certification
 * label and address prompts) and routes taps to address and certification flows. onCreate renders
 * the cached MerchantBaseInfo from OptUserService at once, and every onResume refreshes it,
 * re-fetches the entry detail through MerchantDetailViewModel and re-checks which addresses need
 * completing. An avatar change runs from a crop result in onActivityResult, through an OSS upload,
 * to UploadAvatarPresenter, whose success callback reloads the base info and redraws the page. The
 * entry-detail callback stores merchantDetailModel and isPersonal, which onClick later reads to
 * pick the certification destination.
 */
package com.qualador.opt.optpublic.userinfo

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.libservice.lazyService
import com.qualador.luban.widget.DotView
import com.qualador.luban.widget.TextAvatarView
import com.qualador.opt.account.R
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.oss.ALiYunOssUploader
import com.qualador.opt.net.oss.MyOssCompletedCallBack
import com.qualador.opt.net.oss.MyOssProgressCallBack
import com.qualador.opt.net.oss.NOssCallBackResp
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.tools.imagecrop.ImageCropActivity
import com.qualador.opt.optpublic.utils.ExtensionUtil
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.bean.AccountBuyerAddressListModel
import com.qualador.opt.service.bean.AccountSellerAddress
import com.qualador.opt.service.bean.WareHouseModel
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import com.qualador.opt.user.OptUserService
import com.qualador.opt.user.data.model.MerchantBaseInfo
import kotlin.collections.toMutableList
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import timber.log.Timber

class PersonalInfoActivity : BaseActivity(), View.OnClickListener, UploadAvatarContract.View {

    /**
     * Set on every entry-detail result; while it is still null, tapping the certification row does
     * nothing.
     */
    private var merchantDetailModel: MerchantDetailModel? = null

    /**
     * True when the last non-empty entry detail had identityType 0; only the certification click
     * in onClick reads it.
     */
    private var isPersonal: Boolean = false

    /**
     * Built on first use and bound to this activity as its view, so its callbacks land in
     * showLoading, toastMsg and the UploadAvatar methods.
     */
    private val uploadAvatarPresenter: UploadAvatarContract.Presenter by lazy {
        UploadAvatarPresenter().apply { attachView(this@PersonalInfoActivity) }
    }

    /**
     * Obtained through ViewModelProvider, so one instance lives across configuration changes for
     * this activity.
     */
    private val merchantDetailViewModel: MerchantDetailViewModel by lazy {
        ViewModelProvider(this).get(MerchantDetailViewModel::class.java)
    }

    private val userService: OptUserService by lazyService(OptUserService::class.java)

    /**
     * Fixed string that identifies this screen to BaseActivity.
     */
    override fun getScreenUrl(): String {
        return "PersonalInfoActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_info)
        initView()
        // Fills the views from cached data right away, before the refresh started in onResume
        // returns.
        onUserInfoLoaded(userService.merchantBaseInfo)
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.ll_setting_reject_goods).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llBuyDeliveryAddress).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_id_card).setOnClickListener(this)
    }

    /**
     * Shared by onCreate, updateInfo and UploadAvatarSuccess, so each refresh rewrites every field
     * and also re-binds the seller warehouse click listener.
     */
    private fun onUserInfoLoaded(info: MerchantBaseInfo) {
        val phone = info.billInformation
        // A null mobile leaves the text null, so the row shows blank.
        findViewById<TextView>(R.id.tv_phone_num).text =
            info.residentMobile?.let { hidePhoneNumber(it) }
        // A null or empty merchant name falls back to a fixed default, which also feeds the text
        // avatar.
        val name =
            if (info.merchantName.isNullOrEmpty()) "尊敬的优品汇商家" else info.merchantName
        findViewById<TextView>(R.id.tv_name).text = name
        findViewById<TextAvatarView>(R.id.civ_avatar).setText(name)

        // Only when the merchant's properties flag isPop are the seller warehouse address row and
        // its divider shown.
        val isPop = userService.merchantProperties.isPop
        findViewById<View>(R.id.divider_above_ship_address).visibility =
            if (isPop) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.ll_setting_seller_ship_address).apply {
            visibility = if (isPop) View.VISIBLE else View.GONE
            setOnClickListener {
                SensorSet.trackPersonalInfoDeliveryAddress(it)
                OptServiceGenerator
                    .apply { setNetExecutor(RouterExecutor()) }
                    .generateApi(AccountApi::class.java)
                    .getAccountSellerWarehouseAddressRouter(WareHouseModel())
                    .launch()
            }
        }

        // The dot shows if the self-declaration flag is set or the corporate qualification expires
        // soon; a null corpInfo counts as false.
        findViewById<DotView>(R.id.dot_id_card).visibility = if (
            info.showSelfDeclarationFlag || info.corpInfo?.qualificationExpiringSoon == true
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Uploads the cropped image file at this local path to OSS; the URL it returns is passed on to
     * the presenter to save as the avatar.
     */
    private fun uploadAliYun(url: String) {
        ALiYunOssUploader(application)
            .uploadFileToOss(
                url,
                object : MyOssProgressCallBack<PutObjectRequest> {
                    override fun onProgress(
                        req: Any?,
                        request: PutObjectRequest,
                        currentSize: Long,
                        totalSize: Long
                    ) {
                        // Logs progress as a fraction, e.g. 512 of 2048 bytes gives 0.25.
                        Timber.d("upload image ${currentSize.toDouble() / totalSize}")
                    }
                },
                object : MyOssCompletedCallBack<PutObjectRequest> {
                    override fun onFailed(
                        req: Any?,
                        params: PutObjectRequest?,
                        ex: java.lang.Exception
                    ) {
                        // OSS callbacks may arrive off the main thread, so toast and loading
                        // changes are posted to the UI thread.
                        runOnUiThread {
                            ToastUtils.showToast("上传失败，请重新上传 \n ${ex.message}")
                            hideProgressLoading()
                        }
                    }

                    override fun onSucceed(
                        req: Any?,
                        params: PutObjectRequest,
                        result: NOssCallBackResp.Data
                    ) {
                        runOnUiThread {
                            hideProgressLoading()
                            // Upload success only hides the OSS loading; saving the avatar URL is
                            // a second step whose outcome arrives in UploadAvatarSuccess or
                            // UploadAvatarFailed.
                            uploadAvatarPresenter.uploadAvatar(result.url)
                            ToastUtils.showToast("上传成功")
                        }
                    }
                },
                null
            )
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun toastMsg(msg: String?) {
        ToastUtils.showToast(msg!!)
    }

    /**
     * After the avatar is saved, fetches fresh base info and redraws the page with it.
     */
    override fun UploadAvatarSuccess() {
        userService.updateMerchantBaseInfo().observe(this) {
            onUserInfoLoaded(it)
        }
    }

    override fun UploadAvatarFailed(e: Throwable) {
        handleError(e)
        hideProgressLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result carrying data with request code 1001 is handled; its crop path goes
        // straight to the upload.
        if (resultCode == Activity.RESULT_OK) {
            data?.also { intent ->
                when (requestCode) {
                    1001 -> {
                        val cropImagePath =
                            ImageCropActivity.fetchResult(intent)
                        uploadAliYun(cropImagePath)
                    }
                }
            }
        }
    }

    /**
     * Verified shows grey text naming the personal or enterprise merchant type; otherwise blue
     * text marks it unverified.
     */
    private fun bindIdCard(textView: TextView, showVerified: Boolean, isPersonal: Boolean, isExpire:Boolean = false) {
        if (showVerified) {
            textView.setTextColor(Color.parseColor("#FF9E9E9E"))
            textView.text = if (isPersonal) "个人商家" else "企业商家"
        } else {
            textView.setTextColor(Color.parseColor("#FF4A90E2"))
            textView.text = "未认证"
        }
    }

    /**
     * Each address row logs a sensor event, then opens its destination through a router request
     * built by AccountApi.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_setting_reject_goods -> {
                SensorSet.trackPersonalInfoSellerAddress(view)
                // The router executor is set right before generateApi, the same way in all three
                // address entries.
                OptServiceGenerator
                    .apply { setNetExecutor(RouterExecutor()) }
                    .generateApi(AccountApi::class.java)
                    .getAccountSellerAddressRouter(AccountSellerAddress())
                    .launch()
            }
            R.id.llBuyDeliveryAddress -> {
                SensorSet.trackPersonalInfoBuyerAddress(view)
                OptServiceGenerator
                    .apply { setNetExecutor(RouterExecutor()) }
                    .generateApi(AccountApi::class.java)
                    .getAccountBuyerAddressListRouter(AccountBuyerAddressListModel())
                    .launch()
            }
            R.id.ll_id_card -> {
                SensorSet.trackPersonalInfoCertification(view)
                // Without a loaded model or with an empty entryStatus list, the tap only logs the
                // event.
                if (!merchantDetailModel?.entryStatus.isNullOrEmpty()) {
                    // Only the first entryStatus value decides the route.
                    val status: Int? = merchantDetailModel?.entryStatus?.let { it.toMutableList() }?.get(0)
                    // Status 2 or 0 goes to native identity verification, the same values that
                    // show the unverified label.
                    if (status == 2 || status == 0) {
                        ExtensionUtil.goSign(
                            this,
                            ExtensionUtil.generateNativeUrl(
                                "user_center_identity_verify"
                            )
                        )
                    } else {
                        // Otherwise, merchants who still need to complete qualification go to the
                        // corporate info screen, whatever their type.
                        if (merchantDetailModel?.needCompleteQualification() == true) {
                            DeepLinkContract.toReactNativeMainWithBundle("CorporateInfoScreen")
                        } else {
                            // Fully certified merchants branch on the type from the last entry
                            // detail: personal opens the web identity page, enterprise opens
                            // corporate info.
                            if(isPersonal) {
                                WebApi.INSTANCE.identityAuth.asUri()?.launch()
                            } else{
                                DeepLinkContract.toReactNativeMainWithBundle("CorporateInfoScreen")
                            }
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onStop() {
        // Calls the presenter before the superclass; if no upload ran yet, this first creates the
        // lazy presenter.
        uploadAvatarPresenter.onStop()
        super.onStop()
    }

    /**
     * Runs three separate loads on each return to the page, so changes made in address or
     * certification flows show up here.
     */
    override fun onResume() {
        super.onResume()
        updateInfo()
        getMerchantEntryDetail()
        getAddressIsNeedSupply()
    }

    /**
     * 是否需要补充地址
     */

    private fun getAddressIsNeedSupply() {
        // Only a Result.Success changes the labels; any other result leaves them as they were.
        merchantDetailViewModel.getAddressIsNeedSupply().observe(this) {
            if (it is Result.Success) {
                // Each flag sets its own label, the recycler address for the buyer row and the
                // supplier address for the seller row: true shows the prompt text, false clears
                // it.
                it.data.data.needSupplyRecyclerAddress.let {
                    if (it){
                        findViewById<TextView>(R.id.tv_perfect_address_buy).text = "去完善"
                    }else{
                        if (!it)
                        findViewById<TextView>(R.id.tv_perfect_address_buy).text = ""
                    }

                }
                it.data.data.needSupplySupplierAddress.let {
                    if (it){
                        findViewById<TextView>(R.id.tv_perfect_address_seller).text = "去完善"
                    }else{
                        if (!it){
                            findViewById<TextView>(R.id.tv_perfect_address_seller).text = ""
                        }
                    }

                }

            }
        }
    }


    /**
     * 个人/企业商家 认证
     * */

    private fun getMerchantEntryDetail() {
        // The first lambda given to safeResultObserver shows the unverified label; the second gets
        // the result and chooses the label.
        merchantDetailViewModel.getMerchantEntryDetail().observe(
            this@PersonalInfoActivity,
            safeResultObserver({

                val id_card = findViewById<TextView>(R.id.tv_id_card)
                bindIdCard(id_card, showVerified = false, isPersonal = false)


            }) {

                // Stored before the empty check, so onClick always sees the latest result.
                merchantDetailModel = it.data

                // An empty result shows unverified as enterprise and leaves isPersonal unchanged.
                if (!it.dataIsEmpty) {

                    val isPersonal = (it.data.identityType == 0)


                    this.isPersonal = isPersonal

                    // An empty entryStatus list leaves the label as it was.
                    if (it.data.entryStatus.isNotEmpty()) {
                        when (it.data.entryStatus.toMutableList()[0]) {
                            2, 0 -> {
                                val id_card = findViewById<TextView>(R.id.tv_id_card)
                                bindIdCard(id_card, showVerified = false, isPersonal = it.data.identityType == 0)
                            }
                            else -> {
                                if (it.data.needCompleteQualification()) {
                                    findViewById<TextView>(R.id.tv_id_card).apply {
                                        text = "去完善"
                                        setTextColor(Color.parseColor("#4A90E2"))
                                    }

                                } else {
                                    val id_card = findViewById<TextView>(R.id.tv_id_card)
                                    bindIdCard(id_card, showVerified = true, isPersonal = it.data.identityType == 0)
                                }
                            }
                        }
                    }

                } else {
                    val id_card = findViewById<TextView>(R.id.tv_id_card)
                    bindIdCard(id_card, showVerified = false, isPersonal = false)
                }
            }
        )
    }


    /**
     * Same refresh path as UploadAvatarSuccess, run on each resume.
     */
    private fun updateInfo() {
        userService.updateMerchantBaseInfo().observe(this) {
            onUserInfoLoaded(it)
        }
    }


    /**
     * Numbers shorter than 11 characters are returned as they are.
     */
    private fun hidePhoneNumber(phoneNumber: String): String {
        if (phoneNumber.length < 11) return phoneNumber
        val builder = StringBuilder()
        for (i in 0..3) {
            builder.append("*")
        }
        val replaceStr: String = builder.toString()
        // Replaces indexes 3 to 6 with four stars, e.g. 13812345678 becomes 138****5678.
        return phoneNumber.replaceRange(3, 7, replaceStr)
    }

    companion object


}
