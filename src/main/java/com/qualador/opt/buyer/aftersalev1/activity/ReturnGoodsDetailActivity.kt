/*
 * Shows the details of one or more after-sale return orders and lets the buyer send the goods
 * back, either by delivering them in person or by shipping them with a photo of the shipping slip.
 * Work starts only after an after-sale control request succeeds and reports the feature as
 * available; otherwise a blocking dialog ends the screen. In new mode it loads the operation
 * centers for the return orders, selects the first one and lists the items from the intent. In
 * detail mode it fetches one saved return and replays its delivery style read-only. Both submit
 * paths fill the shared returnDeliverReq and lock the UI once the server answers with data.
 */
package com.qualador.opt.buyer.aftersalev1.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import obnevio.ObneVio
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.toArrayList
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.GlideLoader
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.goodspreview.GoodsViewPagerActivity
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev1.AfterSaleControlApi
import com.qualador.opt.buyer.aftersalev1.ApplyAfterSaleListRefreshEvent
import com.qualador.opt.buyer.aftersalev1.RemoteAfterSaleControlRepository
import com.qualador.opt.buyer.aftersalev1.activity.vm.ReturnGoodsDetailViewModel
import com.qualador.opt.buyer.aftersalev1.adapter.ReturnGoodsAddressAdapter
import com.qualador.opt.buyer.aftersalev1.adapter.ReturnGoodsAddressProductNumberAdapter
import com.qualador.opt.buyer.aftersalev1.entity.ReturnGoodsAddressEntity
import com.qualador.opt.buyer.aftersalev1.entity.ReturnGoodsListEntity
import com.qualador.opt.buyer.utils.FileUtils
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.aftersale.OperationReturnInfoResp
import com.qualador.opt.net.model.aftersale.QuotationReturnDeliverReq
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.permission.getPermission
import com.qualador.opt.optpublic.permission.getPermissionCameraStorage
import com.qualador.opt.optpublic.tools.uploader.MediaFileModel
import com.qualador.opt.optpublic.tools.uploader.UploadUtils
import com.qualador.opt.optpublic.utils.sp2px
import com.qualador.picpicker.Config
import com.qualador.picpicker.MediaPicker
import com.qualador.picpicker.OnPickResultCallback
import java.io.File
import kotlinx.coroutines.launch
import com.luck.picture.lib.entity.LocalMedia
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions

/**
 * Screen state lives in mutable fields, data for the centers and returnDeliverReq for the request,
 * which are overwritten in place as the user acts.
 */
class ReturnGoodsDetailActivity : BaseActivity() {
    /**
     * Starts with no addresses. getOperationCenter treats an empty returnAddress list as "not
     * loaded" and swaps in a new entity, so code must read this field again after loading rather
     * than keep the old object.
     */
    private var data = ReturnGoodsAddressEntity()
    private var productNumberAdapter: ReturnGoodsAddressProductNumberAdapter? = null
    /**
     * Kept as a field so the center adapter's callback, created before the dialog exists, can
     * dismiss it after a choice.
     */
    var centerDialog: ObneVio? = null

    /**
     * Read once from the extras. A missing list becomes empty, which leaves every returnOrderNos
     * list built from it empty too.
     */
    private val dataList: List<ReturnGoodsListEntity.ReturnGood> by lazy {
        intent?.extras?.getParcelableArrayList<ReturnGoodsListEntity.ReturnGood>(Companion.RETURN_GOODS_MODEL_LIST)
            ?.toMutableList() ?: arrayListOf<ReturnGoodsListEntity.ReturnGood>()
    }

    /**
     * Defaults to false, so a launch without extras runs in new-submission mode.
     */
    private val isFromDetail by lazy { intent?.extras?.getBoolean(Companion.RETURN_GOODS_FROM) ?: false }
    private val returnSerialNo by lazy { intent?.extras?.getString(Companion.RETURN_GOODS_NUMBER) ?: "" }

    companion object {
        private const val RETURN_GOODS_MODEL_LIST = "RETURN_GOODS_MODEL_LIST"
        private const val RETURN_GOODS_FROM = "RETURN_GOODS_FROM"
        private const val RETURN_GOODS_NUMBER = "RETURN_GOODS_NUMBER"

        /**
         * Builds the extras for this screen. The keys must match the lazy readers above, and
         * returnSerialNo is only read in detail mode.
         */
        @JvmStatic
        fun setArgument(
            dataList: List<ReturnGoodsListEntity.ReturnGood>,
            isFromDetail: Boolean = false,
            returnSerialNo: String = ""
        ) =
            Bundle().apply {
                putParcelableArrayList(RETURN_GOODS_MODEL_LIST, dataList.toArrayList())
                putBoolean(RETURN_GOODS_FROM, isFromDetail)
                putString(RETURN_GOODS_NUMBER, returnSerialNo)
            }

    }

    /**
     * Case-sensitive substring test on the whole path. For example, "a.png" passes and "A.PNG"
     * fails.
     */
    private fun checkPicAndVideo(path: String): Boolean {
        return path.contains("jpg")
                || path.contains("jpeg")
                || path.contains("png") || path.contains(
            "svg"
        )
    }

    /**
     * Built lazily on first use. Its callback treats the first picked item as a shipping-slip
     * photo and goes down the shipping path with isQueryFromDelivery left true, so the file is
     * checked, previewed and uploaded.
     */
    private val mediaPicker by lazy {
        MediaPicker(this)
            .setConfig(Config.ofSinglePickerConfig().apply {
                canTakePhoto = false
            })
            .setCallback(object : OnPickResultCallback() {
                override fun onResult(medias: List<LocalMedia>) {
                    super.onResult(medias)
                    // The realPath of the first chosen item is the only one used.
                    showReturnStyle(false, medias[0].realPath)
                }

            })
    }

    /**
     * AndroidViewModelFactory.create makes a new instance each time, so this lazy gives one view
     * model per activity instance, not one per ViewModelProvider scope.
     */
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application)
            .create(ReturnGoodsDetailViewModel::class.java)
    }

    /**
     * Holds the most recent uploader, replaced on every uploadImgVod call.
     */
    private var mUploadUtils: UploadUtils? = null
    /**
     * Shared by the self-send and shipping submits. Each path rewrites attachmentCodes, centerId,
     * returnOrderNos and deliverType before it sends the request.
     */
    private var returnDeliverReq = QuotationReturnDeliverReq()

    /**
     * The one switch for both delivery styles. isQueryFromDelivery true means the user is
     * submitting now and the network is used. False means replaying a saved return, so only the UI
     * changes. For example, detail mode with deliverType 2 calls (false, path, false, false): the
     * extension check is skipped, the image is shown, and afterLogisticsSendSubmit runs without an
     * upload.
     */
    private fun showReturnStyle(
        isSelfSend: Boolean,
        picOrVodPath: String,
        isQueryFromDelivery: Boolean = true,
        isPic: Boolean = true
    ) {
        // The extension check guards only freshly picked shipping images. Replayed server paths
        // pass isPic false.
        if (!isSelfSend && isPic && !checkPicAndVideo(picOrVodPath)) {
            ToastUtils.showToast("目前我们只支持jpg、jpeg、 png 、svg格式的图片上传")
            return
        }
        if (isSelfSend) {
            if (isQueryFromDelivery) {
                // Self-send carries no photo, and the request may still hold codes from an earlier
                // shipping attempt, so the codes are cleared.
                returnDeliverReq.attachmentCodes = null
                returnDeliverReq.centerId = data.getSelectCenterId()
                returnDeliverReq.returnOrderNos = dataList.map { it.returnSerialNo }.toList()
                returnDeliverReq.deliverType = 1
                showProgressLoading()
                // The UI switches to the locked self-send state only when the response has
                // non-null data. Otherwise the bottom buttons stay usable.
                viewModel.submitReturnDeliver(returnDeliverReq).observe(this, safeResultObserver {
                    if (it.data != null) {
                        afterSelfSendSubmit(isSelfSend)
                        // Same string event as in submitReturnDeliver, so listeners see both
                        // delivery styles alike.
                        EventBus.getDefault().post("BUYER_AFTER_SALE_RETURN_SUCCESS")
                        ToastUtils.showToast("发货成功")
                    }
                })
            } else {
                afterSelfSendSubmit(isSelfSend)
            }
        } else {
            // The style block is shown only for a non-blank path. A blank one hides it again.
            if (!picOrVodPath.isNullOrBlank())
                findViewById<LinearLayout>(R.id.ll_return_style).visible()
            else {
                findViewById<LinearLayout>(R.id.ll_return_style).gone()
            }
            // The preview loads before the upload starts, so the local file shows while the upload
            // runs.
            GlideLoader.loadRound(
                this,
                findViewById<ImageView>(R.id.iv_desc),
                picOrVodPath,
                R.drawable.default_btn_rect,
                ScreenUtils.dip2px(4F)
            )
            if (isQueryFromDelivery) {
                uploadImgVod(picOrVodPath)
            } else {
                afterLogisticsSendSubmit(isSelfSend, picOrVodPath)
            }
        }
    }

    /**
     * Locks the screen after a shipping submit or replay: hides the change-address link and the
     * bottom buttons so no second choice is possible. picOrVodPath is the uploaded URL after a
     * submit and the server filePath on replay.
     */
    private fun afterLogisticsSendSubmit(isSelfSend: Boolean, picOrVodPath: String) {
        findViewById<TextView>(R.id.tv_return_address_change).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_bottom_btn).gone()
        findViewById<LinearLayout>(R.id.ll_return_style).visible()
        // takeIf yields the first label only when isSelfSend is false, so false selects the
        // shipping label and true the self-send label.
        findViewById<TextView>(R.id.tv_send_type).text = ("物流发货".takeIf { !isSelfSend }
            ?: "自行送货")
        findViewById<ImageView>(R.id.iv_desc).visible()
        // Tapping the thumbnail opens the image viewer with a one-item list containing this path.
        findViewById<ImageView>(R.id.iv_desc).setOnClickListener {
            val intent = Intent(this, GoodsViewPagerActivity::class.java)
            intent.putExtras(
                GoodsViewPagerActivity.setArguments(
                    "",
                    listOf(picOrVodPath)
                )
            )
            startActivity(intent)
        }
        // The self-send explanation is hidden here because both states share the same view.
        findViewById<TextView>(R.id.tv_send_desc).gone()
    }

    /**
     * Mirror of afterLogisticsSendSubmit for self-send: the photo is replaced by the explanation
     * text, and the same views are hidden to lock the screen.
     */
    private fun afterSelfSendSubmit(isSelfSend: Boolean) {
        findViewById<TextView>(R.id.tv_send_desc).text =
            "您已选择自行送货，确认后请尽快将物品送至所选的运营中心，以免退货超时取消售后。"
        findViewById<ImageView>(R.id.iv_desc).gone()
        findViewById<TextView>(R.id.tv_send_desc).visible()
        findViewById<TextView>(R.id.tv_return_address_change).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_bottom_btn).gone()
        findViewById<LinearLayout>(R.id.ll_return_style).visible()
        findViewById<TextView>(R.id.tv_send_type).text = ("物流发货".takeIf { !isSelfSend }
            ?: "自行送货")
    }

    /**
     * type 1 opens the camera and type 2 the album. Any other value does nothing. If all four
     * permissions are already held it acts at once; otherwise it asks for the camera and storage
     * set and acts in that grant callback.
     */
    private fun imgVodChoiceWrapper(type: Int) {

        if (EasyPermissions.hasPermissions(
                this,
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        ) {
            when (type) {
                1 -> {//拍照
                    mediaPicker.capturePhoto()
                }
                2 -> {//相册选择
                    mediaPicker.pickImage()
                }
            }
        } else {
            val permission = getPermissionCameraStorage()
            getPermission(permission, getString(R.string.rationale_upload_img_vod)) {
                when (type) {
                    1 -> {//拍照
                        mediaPicker.capturePhoto()
                    }
                    2 -> {//相册选择
                        mediaPicker.pickImage()
                    }
                }
            }
        }
    }

    /**
     * New mode passes every intent item. Detail mode passes one item built from the saved return.
     */
    private fun initNumber(list: List<ReturnGoodsListEntity.ReturnGood>) {
        productNumberAdapter = ReturnGoodsAddressProductNumberAdapter(list)
        val product_recyclerview = findViewById<RecyclerView>(R.id.product_recyclerview)
        product_recyclerview.setHasFixedSize(true)
        // With nested scrolling off, the list scrolls with its parent instead of on its own.
        product_recyclerview.isNestedScrollingEnabled = false
        product_recyclerview.layoutManager = LinearLayoutManager(this)
        product_recyclerview.adapter = productNumberAdapter
        initProductInfo(list)
    }

    /**
     * Count is the number of list entries, not a sum of quantities. Total is each productPrice
     * converted to double and added up. A null list gives a count of 0 and a total of 0.0.
     */
    private fun initProductInfo(list: List<ReturnGoodsListEntity.ReturnGood>?) {
        val amount = list?.size ?: 0
        var totalPrice = 0.0
        list?.forEach {
            totalPrice += it.productPrice.toDouble()
        }
        //处理数量
        val tv_total_count = findViewById<TextView>(R.id.tv_total_count)
        val countStr = getString(R.string.return_goods_detail_totla, amount)
        val spanCount = SpannableString(countStr)
        // The bold span goes on the first place the count's digits appear in the formatted text.
        // For example, amount 3 bolds the first "3".
        val index = spanCount.indexOf(amount.toString())
        spanCount.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            index,
            index + amount.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv_total_count.text = spanCount
        //处理金额
        val tv_total_price = findViewById<TextView>(R.id.tv_total_price)
        // The text before the first '.' uses 16sp and the rest 14sp. If formatMoney gives
        // "128.00", "¥128" is larger and ".00" smaller.
        val priceAmountStr = "¥${totalPrice.formatMoney()}"
        val spanPrice = SpannableString(priceAmountStr)
        spanPrice.setSpan(
            AbsoluteSizeSpan(16f.sp2px().toInt()),
            0,
            spanPrice.indexOf('.'),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        spanPrice.setSpan(
            AbsoluteSizeSpan(14f.sp2px().toInt()),
            spanPrice.indexOf('.'),
            spanPrice.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        tv_total_price.text = spanPrice
    }

    /**
     * Nothing else is set up here. All view wiring waits for checkAfterSaleControl's result.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_goods_detail)
        checkAfterSaleControl()
    }

    /**
     * Runs the control request in uiScope. An error or an unavailable flag shows the dialog that
     * finishes the screen. Any other result type falls to the empty branch and leaves the views
     * unwired.
     */
    private fun checkAfterSaleControl() {
        uiScope.launch {
            when (val result = RemoteAfterSaleControlRepository(
                MyRetrofit.createService(AfterSaleControlApi::class.java)
            ).afterSaleControl(2)) {
                is Result.Error -> {
                    showAfterSaleControlDialog(result.msg)
                }
                is Result.Success -> {
                    if (!result.data.isAvailable) {
                        showAfterSaleControlDialog(result.data.msg)
                    } else {
                        initTopColumn()
                        if (!isFromDetail) {

                            // New mode: once centers are loaded, the selected one is shown. The
                            // change link is hidden when there is at most one center.
                            getOperationCenter(block = {
                                refreshCenterAddress(data.getSelectCenter())
                                if (data.returnAddress.size <= 1) {
                                    findViewById<TextView>(R.id.tv_return_address_change).gone()
                                }
                            })
                            // Runs at once, without waiting for the center request.
                            initNumber(dataList)
                        } else {
                            // Detail mode hides the submit buttons before the fetch, so no submit
                            // is possible while it loads.
                            findViewById<LinearLayout>(R.id.ll_bottom_btn).gone()
                            showProgressLoading()
                            viewModel.getReturnInfo(returnSerialNo)
                                .observe(this@ReturnGoodsDetailActivity, safeResultObserver {
                                    getReturnInfoSucceed(it.data)
                                })
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Loads centers only when none are cached and then runs block. Otherwise block runs at once.
     * An empty server list leaves data empty, so the next call requests again.
     */
    private fun getOperationCenter(block: (() -> Unit)? = null) {
        if (data.returnAddress.isEmpty()) {
            showProgressLoading()
            viewModel.getReturnCenterByOrder(dataList.map { it.returnSerialNo })
                .observe(
                    this,
                    safeResultObserver {
                        val centerModelList = it.data.centerModelList
                        val addressList =
                            centerModelList.map { item ->
                                ReturnGoodsAddressEntity.ReturnAddress(
                                    item.centerId,
                                    false,
                                    item.centerName,
                                    item.centerAddress,
                                    item.centerDeliverName,
                                    item.centerMobile
                                )
                            }
                                .toMutableList()
                        // Replaces the whole entity. Anything built after this, such as the sheet
                        // adapter, sees the new list.
                        data = ReturnGoodsAddressEntity(addressList)
                        if (data.returnAddress.size > 0) {
                            // The first center becomes the default choice. Every other entry keeps
                            // checked false from the mapping above.
                            data.returnAddress[0].checked = true
                        }
                        block?.invoke()
                    }
                )
        } else {
            block?.invoke()
        }
    }

    /**
     * Replays a saved return. A deliverType other than 1 or 2 shows no delivery style. A null
     * centerModel hides the address area, and null center fields become empty strings.
     */
    internal fun getReturnInfoSucceed(data: OperationReturnInfoResp) {
        when (data.deliverType) {
            1 -> {
                //自行送货
                showReturnStyle(true, "", false)
            }
            2 -> {
                //物流发货
                showReturnStyle(false, data.attachments[0].filePath, false, false)
            }
        }
        refreshCenterAddress(data.centerModel?.let {
            ReturnGoodsAddressEntity.ReturnAddress(
                it.centerId, false, it.centerName
                    ?: "", it.centerAddress ?: "", it.centerDeliverName
                    ?: "", it.centerMobile
                    ?: ""
            )
        })
        // Builds a single product row from productNo, amount and the serial number from the
        // intent, since detail mode has no intent list.
        initNumber(mutableListOf(ReturnGoodsListEntity.ReturnGood(data.productNo, data.amount, returnSerialNo)))
    }

    /**
     * Wires the static part of the screen. The tips text comes from the case-manager key and is
     * empty when the key is absent.
     */
    private fun initTopColumn() {
        //提示
        findViewById<TextView>(R.id.tv_description).text =
            OptCaseManager.getKeyValue("opt_apply_aftersale_detail_tips_android")?.value ?: ""
        findViewById<TextView>(R.id.tv_return_address_change).visibility =
            if (!isFromDetail) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_return_address_change).setOnClickListener {
            // Going through getOperationCenter means a tap before the centers load starts the
            // fetch first. Each tap inflates a new sheet and replaces centerDialog.
            getOperationCenter(block = {
                val contentView =
                    LayoutInflater.from(this).inflate(
                        R.layout.buyer_operation_center_bottom_sheet,
                        FrameLayout(this),
                        false
                    )
                val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
                val adapter = ReturnGoodsAddressAdapter(data).apply {
                    // Re-reads the selection from data after the adapter changes it, then closes
                    // the sheet.
                    onCenterChangeCallback = {
                        refreshCenterAddress(data.getSelectCenter())
                        centerDialog?.dismiss()
                    }
                }
                recyclerView.layoutManager = LinearLayoutManager(this)
                recyclerView.adapter = adapter
                centerDialog = ObneVio(this).apply {
                    setTitle("选择其他地址")
                    setContentView(contentView)
                }
                centerDialog?.show(window.decorView)
            })
        }
        findViewById<TextView>(R.id.tv_send_own).setOnClickListener {
            //自行送货
            showAlert()
        }
        // The sheet offers the camera or the album. It is dismissed right after a tap, without
        // waiting for the permission result.
        findViewById<TextView>(R.id.tv_send_delivery).setOnClickListener {
            //物流发货
            val obneVio = ObneVio(this).apply {
                setTitle("请上传完整的物流单照片")
            }
            val contentView =
                LayoutInflater.from(this)
                    .inflate(
                        R.layout.item_return_goods_detail_photo,
                        FrameLayout(this),
                        false
                    )
            contentView.findViewById<TextView>(R.id.tv_take_pic).setOnClickListener {
                getPermission(
                    hint = "为了正常使用相机功能\n星云集市需要以下权限"
                ) {
                    imgVodChoiceWrapper(1)
                }
                obneVio.dismiss()

            }
            contentView.findViewById<TextView>(R.id.tv_pick_album).setOnClickListener {
                getPermission(
                    hint = "为了正常使用相机功能\n星云集市需要以下权限"
                ) {
                    imgVodChoiceWrapper(2)
                }
                obneVio.dismiss()
            }
            obneVio.setContentView(contentView)
            obneVio.show(window.decorView)

        }
    }

    /**
     * A null address hides the area and clears the texts. The copy listener is rebound on each
     * call so it captures the latest address, joined as "address name phone".
     */
    private fun refreshCenterAddress(address: ReturnGoodsAddressEntity.ReturnAddress?) {
        findViewById<LinearLayout>(R.id.ll_address_area).visibility =
            if (address != null) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_operation_center_name).text = address?.title
        findViewById<TextView>(R.id.btn_copy_address).setOnClickListener {
            (address?.let { "${address.address} ${address.name} ${address.phone}" })?.clipboard(
                this
            )
        }
        findViewById<TextView>(R.id.tv_user_address_detail).text = address?.address
        findViewById<TextView>(R.id.tv_user_address_user_name).text = address?.name
        findViewById<TextView>(R.id.tv_user_address_user_phone).text = address?.phone
    }

    private fun showAfterSaleControlDialog(msg: String) {
        // Skips the dialog when the activity is already going away, since showing one there would
        // fail. The dialog cannot be cancelled, and its only button finishes the screen.
        if (!isDestroyed && !isFinishing) {
            AlertDialog.Builder(this).setCancelable(false)
                .setTitle(R.string.tips)
                .setMessage(msg)
                .setPositiveButton(R.string.has_konwn) { _: DialogInterface?, _: Int ->
                    finish()
                }
                .show()
        }
    }

    /**
     * Confirming starts the self-send submit. Cancelling only closes the dialog.
     */
    private fun showAlert() {
        AlertDialog.Builder(this).setTitle("自行送货")
            .setMessage("您已选择自行送货，确认后请尽快将物品送至所选的运营中心，以免退货超时取消售后。")
            .setPositiveButton("确认") { dialogInterface, _ ->
                dialogInterface.dismiss()
                showReturnStyle(
                    true,
                    ""
                )
            }.setNegativeButton("取消") { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    /**
     * Uploads one picked file. Per-item callbacks are empty, so only whole-batch success, failure
     * and progress affect the screen.
     */
    private fun uploadImgVod(vodImgPath: String) {
        showProgressLoading()
        val arrayList = ArrayList<MediaFileModel>()
        FileUtils.getMimeType(File(vodImgPath))
        val mediaFileModel =
            MediaFileModel(
                false,
                vodImgPath,
                vodImgPath,
                -1
            )
        arrayList.add(mediaFileModel)
        val uploadUtils = UploadUtils()
        uploadUtils.setFiles(arrayList)

                uploadUtils.setListener(object : UploadUtils.OnUploadListener {
                    override fun onItemFail(
                        fileName: String,
                        msg: String,
                        bucketName: String,
                        objectKey: String,
                        extra: Any?,
                        filePath: String,
                        callbackUrl: String,
                        callBackBody: String
                    ) {

                    }

                    override fun onItemSuccess(fileName: String, fileCode: String) {
                    }

                    override fun onUploadSucceed() {
                        // Listener callbacks are moved to the UI thread because they touch views
                        // and the shared request.
                        runOnUiThread {
                            submitAfterSaleInfo(uploadUtils.ossFilePathStrings)
                        }
                    }

                    override fun onUploadFailed(e: Throwable) {
                        runOnUiThread {
                            hideProgressLoading()
                            handleError(e)
                        }
                    }

                    override fun onUploadProgress(progress: Int, max: Int) {
                        runOnUiThread {
                            // Progress text is shown only while progress does not exceed max. For
                            // example, 1 of 1 still updates the text.
                            if (progress <= max) {
                                val statusText = "${getString(
                                    R.string.upload_tip,
                                    progress,
                                    max
                                )}"
                                showProgressLoading(statusText)
                            }
                        }
                    }
                })
        mUploadUtils = uploadUtils
        uploadUtils.uploadFilesMultiThreadRecord(application)
    }

    /**
     * Attachment codes drop null entries. The preview after success uses the first non-null URL
     * from the same upload result.
     */
    private fun submitAfterSaleInfo(imagePath: ArrayList<UploadUtils.OssFilePath>) {
        returnDeliverReq.attachmentCodes =
            imagePath.map { it.ossFilePathString }.filterNotNull()
        returnDeliverReq.centerId = data.getSelectCenterId()
        returnDeliverReq.returnOrderNos = dataList.map { it.returnSerialNo }.toList()
        returnDeliverReq.deliverType = 2
        submitReturnDeliver(returnDeliverReq) {
            afterLogisticsSendSubmit(
                false,
                imagePath.mapNotNull { it.url }
                    .first()
            )
        }
    }

    /**
     * Shared shipping submit. block runs only when the response carries non-null data, after the
     * success event and toast.
     */
    private fun submitReturnDeliver(
        returnDeliverReq: QuotationReturnDeliverReq,
        block: (() -> Unit)?
    ) {
        showProgressLoading()
        viewModel.submitReturnDeliver(returnDeliverReq).observe(this, safeResultObserver {
            if (it.data != null) {
                EventBus.getDefault().post("BUYER_AFTER_SALE_RETURN_SUCCESS")
                ToastUtils.showToast("发货成功")
                block?.invoke()
            }
        })
    }


    /**
     * Posts the refresh event so list screens can reload, then finishes without calling super.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(ApplyAfterSaleListRefreshEvent())
        finish()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

}
