/*
 * Lets the user complete a product's detail before publishing: it loads a FillDetailModel either
 * from a draft or from an existing item, depending on the relaunch_mode extra, and shows it
 * through FillProductDetailAdapter in a RecyclerView. Photo taps lead to a retried OSS upload, a
 * preview, or a PhotoTaker session whose queue comes from mapToDescription. IMEI text is held in
 * editImei and committed on keyboard hide through updateImeiText, and the view model's IMEI check
 * flow writes the result back into imeiInfo. Every data load, IMEI result or upload reruns
 * checkBtnConfirmIsEnable, which gates the confirm buttons. Confirming either re-edits the item
 * and opens the confirm-sale screen, or opens FillProductNoV2Activity, optionally after a
 * cloud-store contract check and a personnel QR scan.
 */
package com.qualador.opt.pop.poppublish.detail.v

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import camera.PhotoTaker
import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.libservice.ServiceManager
import com.qualador.luban.button.LuBanButton
import com.qualador.luban.component.qualityreport.QualityReportV3
import com.qualador.luban.component.qualityreport.QualityReportViewV3
import com.qualador.luban.goodspreview.GoodsGroupModel
import com.qualador.luban.goodspreview.GoodsTracker
import com.qualador.luban.goodspreview.GoodsViewPagerActivity
import com.qualador.luban.goodspreview.PicturesModel
import com.qualador.opt.net.model.buyer.cloudNotAvailable
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.onError
import com.qualador.opt.net.oss.ALiYunOssUploader
import com.qualador.opt.net.oss.MyOssCompletedCallBack
import com.qualador.opt.net.oss.MyOssProgressCallBack
import com.qualador.opt.net.oss.NOssCallBackResp
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.BaseErrorHandler
import com.qualador.opt.optpublic.base.DefaultTextWatcher
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.buyerhome.productdetail.SoftKeyBoardListener
import com.qualador.opt.optpublic.home.main.publish.data.PublishViewModel
import com.qualador.opt.optpublic.jdx.JdxSubAccountManager
import com.qualador.opt.optpublic.permission.getPermission
import com.qualador.opt.optpublic.permission.getPermissionCameraStorage
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.tools.consult.ConsultTool
import com.qualador.opt.optpublic.tools.qrcode.scanQrCode
import com.qualador.opt.optpublic.utils.KeyboardUtils
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.pop.poppublish.detail.m.ChildProperty
import com.qualador.opt.pop.poppublish.detail.m.FillDetailModel
import com.qualador.opt.pop.poppublish.detail.m.PhotoProperty
import com.qualador.opt.pop.poppublish.detail.viewmodel.PopFillProductViewModel
import com.qualador.opt.pop.poppublish.detail.viewmodel.YunStoreViewModel
import com.qualador.opt.pop.poppublish.net.InspectionPictures
import com.qualador.opt.pop.poppublish.net.PictureStrategyType
import com.qualador.opt.pop.poppublish.net.ReeditProductReq
import com.qualador.opt.pop.poppublish.net.StrategyPictures
import com.qualador.opt.pop.poppublish.net.YunPersonnelModel
import com.qualador.opt.user.OptUserService
import com.qualador.opt.pop.R
import com.rensalia.button.widget.OptWrapperButton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.greenrobot.eventbus.Subscribe
import photo.PhotoDescription
import com.alibaba.sdk.android.oss.model.PutObjectRequest

/**
 * productModel, adapter and bindProductNo are shared by most handlers, and the observed and
 * listened flags keep registrations single when onNewIntent reruns setup.
 */
class PopFillProductDetailInfoV2Activity : BaseActivity() {

    companion object {
        var viewStore: ViewModelStoreOwner? = null
        /**
         * Builds the extras for draft mode, where getData loads by draft id and initView shows the
         * self or cloud-store button rows; a null jdxCode makes the jdxCode getter return an empty
         * string.
         */
        fun setDraftArguments(draftId: String, jdxCode: String?) = Bundle().apply {
            putString("draft_id", draftId)
            putString("jdx_code", jdxCode)
            putBoolean("relaunch_mode", false)
        }

        /**
         * 跳转到重新发布商品依赖当前商品的详细信息
         */
        fun setItemArguments(itemNo: String, itemCode: String? = null) = Bundle().apply {
            // item_code may be null; it is sent as sku to getProductDetailByItem and as itemCode
            // in ReeditProductReq.
            putString("item_no", itemNo)
            putString("item_code", itemCode)
            putBoolean("relaunch_mode", true)
        }
    }

    /**
     * These view models are created on first use and scoped to this activity, whose store is also
     * exposed through viewStore.
     */
    private val viewModel: PopFillProductViewModel by lazy {
        ViewModelProvider(this).get(PopFillProductViewModel::class.java)
    }

    private val yunStoreViewModel: YunStoreViewModel by lazy {
        ViewModelProvider(this).get(YunStoreViewModel::class.java)
    }

    private val publishViewModel: PublishViewModel by lazy {
        ViewModelProvider(this).get(PublishViewModel::class.java)
    }

    /**
     * Receives the value FillProductNoV2Activity returns. It is passed back on the next entry to
     * that screen, and it picks the item-based edit URL in the quality report sheet.
     */
    private var bindProductNo: String? = null

    /**
     * 是否已经打开编辑的键盘
     */
    private var keyboardHasShow: Boolean = false
    //云仓code
    private val jdxCode get() = intent?.getStringExtra("jdx_code") ?: ""

    /**
     * initView and listenerKeyboard run again from onNewIntent, so these flags keep the IMEI flow,
     * the merchant info and the keyboard listener registered once per instance.
     */
    private var imeiObserved = false
    private var merchantInfoObserved = false
    private var keyboardListened = false

    /**
     * Read from the current intent on each access, so it follows setIntent in onNewIntent; a
     * missing extra means draft mode.
     */
    private val relaunchMode get() = intent.getBooleanExtra("relaunch_mode", false)

    /**
     * Stays null until the first load finishes, and each later load replaces it with a new adapter
     * built from the new model.
     */
    internal var adapter: FillProductDetailAdapter? = null

    /**
     * 是否开通工厂云仓
     */
    private var isCloudStore = ServiceManager.getService(OptUserService::class.java)
        .merchantProperties
        .getBoolean("isCloudStore")

    /**
     * Null until getData delivers; most handlers return early or skip their work while it is null.
     */
    private var productModel: FillDetailModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Holds the latest created instance for other screens to reach its ViewModelStore. It is
        // cleared when that instance is destroyed.
        viewStore = this
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pop_activity_fill_product_detail_v2)
        // Subscribes this instance, so popPublishFinishEvent can close the screen.
        registerEventBus()
        initView()
        listenerKeyboard()
        getData()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The intent is replaced so getDraftId, getItemNo, getItemCode, relaunchMode and jdxCode
        // read the new extras.
        setIntent(intent)
        // Reruns setup so the button rows and listeners match the new mode, then reloads the data.
        initView()
        listenerKeyboard()
        getData()
    }

    override fun onDestroy() {
        // The identity check keeps an older instance's destroy from clearing a reference to a
        // newer instance.
        if (viewStore === this) viewStore = null
        super.onDestroy()
    }

    @Subscribe
    fun popPublishFinishEvent(string: String) {
        // Every String posted on the bus reaches this method, but only this exact value closes the
        // screen.
        if (string == "PopProductPublishFinishEvent") {
            finish()
        }
    }

    /**
     * Latest IMEI text from the watcher. It stays null until the first edit and is committed only
     * when the keyboard hides.
     */
    private var editImei: String? = null

    /**
     * Disables all three buttons outright. It runs at the end of initView and in each
     * updateImeiText, so the buttons stay off until checkBtnConfirmIsEnable runs again.
     */
    private fun setConfirmDisable() {
        findViewById<OptWrapperButton>(R.id.btn_confirm).setButtonDisable(true)
        findViewById<OptWrapperButton>(R.id.btn_yun).setButtonDisable(true)
        findViewById<OptWrapperButton>(R.id.btn_confirm_self).setButtonDisable(true)
    }

    /**
     * Photo check: only properties with needTakePicture are inspected, and any child among them
     * without an uploaded httpUrl fails the check.
     */
    internal fun checkBtnConfirmIsEnable() {
        var photoNormal = true
        productModel?.photoProperty?.forEach {
            if (it.needTakePicture) it.childProperties.forEach { photo ->
                //照片规范不通过
                if (photo.httpUrl.isNullOrBlank()) {
                    photoNormal = false
                }
            }
        }
        val imei = productModel?.imeiInfo?.imei
        val length = imei?.length ?: 0
        // A null errorBlock counts as blocking, so any errorMsg with no errorBlock value marks the
        // IMEI as wrong.
        val isImeiError = productModel?.imeiInfo?.errorMsg != null &&
                (productModel?.imeiInfo?.errorBlock ?: true)
        // Example: a 9-character IMEI fails on a phone, which needs 10, but passes on any other
        // product, which needs 5.
        val lengthLimit = if (productModel?.productInfoModel?.isPhone == true) 10 else 5
        val inputAreaNormal = length >= lengthLimit && !isImeiError
        // True when the IMEI or the photos fail the check, so it feeds setButtonDisable directly,
        // and any blank photo or short or rejected IMEI disables all three buttons.
        val inputOrPhotoInvalid = !inputAreaNormal || !photoNormal

        // With no adapter yet this is false, so only the IMEI and the photos decide.
        val waitMark = adapter?.containsWaitMarkItem() ?: false
        // Unmarked photos take precedence over the model's own tips, which use the same 10 and 5
        // length limits as above. The tips are null while productModel is null.
        val errorTips =
            if (waitMark) "请拍摄所有照片并完成标记" else productModel?.getContentValidTips(10, 5)
        findViewById<OptWrapperButton>(R.id.btn_confirm).setButtonDisable(inputOrPhotoInvalid || waitMark)
        findViewById<OptWrapperButton>(R.id.btn_yun).setButtonDisable(inputOrPhotoInvalid || waitMark)
        findViewById<OptWrapperButton>(R.id.btn_confirm_self).setButtonDisable(inputOrPhotoInvalid || waitMark)
        // The alert text is set on all three buttons whether or not they end up disabled.
        findViewById<OptWrapperButton>(R.id.btn_yun).setDisableAlertText(errorTips)
        findViewById<OptWrapperButton>(R.id.btn_confirm).setDisableAlertText(errorTips)
        findViewById<OptWrapperButton>(R.id.btn_confirm_self).setDisableAlertText(errorTips)
    }

    private fun getData() {
        showProgressLoading()
        // Captured before the reload, so an IMEI typed against the previous model survives when
        // the reloaded model has none. On the first load it is null.
        val recordImei = productModel?.imeiInfo?.imei
        // Both branches return something observable, so the single observe call below attaches to
        // whichever request was made.
        if (relaunchMode) {
            viewModel.getProductDetailByItem(
                itemNo = getItemNo(),
                sku = getItemCode()
            )
        } else {
            viewModel.getProductDetailByDraft(draftId = getDraftId())
        }.observe(this, safeResultObserver {
            productModel = it.data
            // A non-empty IMEI from the server takes precedence over the recorded one.
            if (!productModel?.imeiInfo?.imei.isNullOrEmpty()) {
                updateImeiText(productModel?.imeiInfo?.imei)
            } else {
                updateImeiText(recordImei)
            }
            initAdapter()
            // Recomputes the buttons after updateImeiText has just disabled them.
            checkBtnConfirmIsEnable()
        })
    }

    /**
     * Wires every adapter callback to this activity and returns without doing anything when no
     * model has loaded.
     */
    private fun initAdapter() {
        val model = productModel ?: return
        adapter = FillProductDetailAdapter(model, relaunchMode)
        adapter?.photoGridItemClickListener = View.OnClickListener {
            // Relies on the adapter setting each photo view's tag to its ChildProperty.
            onPhotoClick(it.tag as ChildProperty)
        }
        adapter?.imeiOcrCameraClickListener = View.OnClickListener {
            getPermission { ScanImeiAction(this@PopFillProductDetailInfoV2Activity).invoke() }
        }

        adapter?.serialNumOcrCameraClickListener = View.OnClickListener {
            getPermission { ScanSerialAction(this@PopFillProductDetailInfoV2Activity).invoke() }
        }

        adapter?.imeiTextChangeListener = object : DefaultTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only stores the text; the value reaches the model and view model when the
                // keyboard hides.
                editImei = s.toString()
            }
        }

        adapter?.inspectionDescriptionTextChangeListener = object : DefaultTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Written straight into the model on each change, so reeditProduct reads the
                // current description.
                productModel?.qualityInspectionDescription = s.toString()
            }
        }
        adapter?.qualityReportClickListener = View.OnClickListener {
            showProgressLoading()
            if (productModel != null) {
                // The report is requested by the draft id from the intent, which is an empty
                // string when there is no draft_id extra.
                viewModel.getQualityReport(getDraftId()).observe(this, safeResultObserver {
                    it.data?.let { report -> showQualityReport(report) }
                })
            }
        }
        // The callback receives judgeResult, or 0 when the result carries no data. With no
        // itemCode, no request is made and the callback is never called.
        adapter?.stableSaleResultRefresh = { callback ->
            val itemCode = productModel?.productInfoModel?.itemCode
            if (itemCode != null) {
                viewModel.getStableSaleResult(itemCode)
                    .observe(this@PopFillProductDetailInfoV2Activity, safeResultObserver {
                        callback(it.data?.judgeResult ?: 0)
                    })
            }
        }
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        //点击其他部位取消键盘的focus
        findViewById<RecyclerView>(R.id.recycler_view).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN && keyboardHasShow) {
                KeyboardUtils.hideSoftInput(this@PopFillProductDetailInfoV2Activity)
                keyboardHasShow = false
            }
            // Returning false leaves the touch to the RecyclerView. Only an ACTION_DOWN while the
            // keyboard is marked shown hides it.
            false
        }
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "填写详细信息"
        findViewById<ImageView>(R.id.iv_close).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
        findViewById<ImageView>(R.id.iv_custom_service).visible()
        findViewById<ImageView>(R.id.iv_custom_service).setOnClickListener {
            // Sub-accounts get a toast and no consult session.
            if (JdxSubAccountManager.isJdxSubAccount()) {
                showToast("您当前暂无权限")
                return@setOnClickListener
            }
            ConsultTool.doConsult(this, ConsultTool.UdeskParam(sceneType = 2))
        }
        ConsultTool.checkVipService(
            2,
            findViewById<ImageView>(R.id.iv_custom_service),
            R.drawable.service_vip_icon
        )
        // Each IMEI check result replaces imeiInfo, refreshes the whole list and rechecks the
        // buttons. Not-login error codes also open the login deep link, except for sub-accounts,
        // and show the error message.
        if (!imeiObserved) viewModel.getCheckImeiFlow().asLiveData().observe(this) {
            if (it.errorCode in BaseErrorHandler.NOT_LOGIN_CODE) {
                if (!JdxSubAccountManager.isJdxSubAccount())
                    DeepLinkContract.loginUri().asUri()?.launch()
                showToast(it.errorMsg)
            }
            productModel?.imeiInfo = it
            adapter?.notifyDataSetChanged()
            checkBtnConfirmIsEnable()
        }
        imeiObserved = true
        // Relaunch mode shows only the plain confirm row, and confirming first re-edits the item,
        // then opens the confirm-sale screen.
        if (relaunchMode) {
            findViewById<LinearLayout>(R.id.ll_confirm_yun).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_confirm).visibility = View.VISIBLE
            findViewById<OptWrapperButton>(R.id.btn_confirm).setOnClickListener {
                reeditProduct {
                    enterConfirmSaleRelaunch()
                }
            }
        } else {
            // The starting visibility uses the cached isCloudStore; the observer below swaps the
            // rows again once fresh merchant info arrives.
            findViewById<LinearLayout>(R.id.ll_confirm_yun).visibility =
                if (isCloudStore) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.ll_confirm).visibility =
                if (isCloudStore) View.GONE else View.VISIBLE

            val userService = ServiceManager.getService(OptUserService::class.java)
            if (!merchantInfoObserved) userService.updateMerchantBaseInfo()
                .observe(this) {
                    isCloudStore = userService.merchantProperties.getBoolean("isCloudStore")
                    findViewById<LinearLayout>(R.id.ll_confirm_yun).visibility =
                        if (isCloudStore) View.VISIBLE else View.GONE
                    findViewById<LinearLayout>(R.id.ll_confirm).visibility =
                        if (isCloudStore) View.GONE else View.VISIBLE
                }
            merchantInfoObserved = true

            // btn_confirm and btn_confirm_self enter without personnel, while btn_yun enters only
            // after checkYunStore yields a YunPersonnelModel.
            findViewById<OptWrapperButton>(R.id.btn_confirm).setOnClickListener {
                enterFillProductNo()
            }
            findViewById<OptWrapperButton>(R.id.btn_confirm_self).setOnClickListener {
                SensorSet.trackMerchantCheck(it)
                enterFillProductNo()
            }
            findViewById<OptWrapperButton>(R.id.btn_yun).setOnClickListener {
                SensorSet.trackCloudCheck(it)
                checkYunStore { model ->
                    enterFillProductNo(model)
                }
            }
        }
        // Runs after the listeners are set, so every pass through initView leaves all buttons
        // disabled until the next check.
        setConfirmDisable()
    }

    /**
     * Registered once. Hiding the keyboard pushes editImei through updateImeiText, so a typed IMEI
     * takes effect only then.
     */
    private fun listenerKeyboard() {
        if (keyboardListened) return
        keyboardListened = true
        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                keyboardHasShow = true
            }

            override fun keyBoardHide(height: Int) {
                updateImeiText(editImei)
            }
        })
    }

    /**
     * Builds the camera queue starting at the tapped photo. Jdx properties are dropped. uncurrent
     * turns true at the tapped parent and stays true, so earlier parents are skipped. shouldRetake
     * turns true at the tapped index, so earlier children of that parent are skipped. From there,
     * a child is queued if it is the tapped one, has no photo, or needs a mark it lacks. Example:
     * tap index 1 of parent A with three children; A0 is skipped, A1 is always queued, A2 is
     * queued only if empty or unmarked, and later parents follow by the same test.
     */
    private fun mapToDescription(
        properties: List<PhotoProperty>?,
        currentStrategyType: PictureStrategyType,
        parentId: Int,
        currentPosition: Int
    ): ArrayList<PhotoDescription> {
        val currentDescriptions = ArrayList<PhotoDescription>()
        properties?.filter { !it.isJdxProperty() }?.apply {
            var uncurrent = false
            var shouldRetake = false
            forEach {
                val isCurrent = with(it.parentProperty) {
                    this.id == parentId && this.pictureStrategyType == currentStrategyType
                }
                if (isCurrent) {
                    uncurrent = true
                }
                if (uncurrent) {
                    it.childProperties.forEachIndexed { index, child ->
                        val isCurrentPosition = isCurrent && index == currentPosition
                        if (isCurrentPosition) {
                            shouldRetake = true
                        }
                        if (shouldRetake) {
                            // Falls back to the uploaded URL, so an empty result means the child
                            // has no photo at all.
                            val localUrl = if (child.localUrl.isEmpty()) child.httpUrl else child.localUrl
                            var marked: Boolean = child.marked
                            // In relaunch mode an already uploaded photo counts as marked, so it
                            // is not queued just for a missing mark.
                            if (relaunchMode) {
                                marked = child.httpUrl.isNotEmpty() || child.marked
                            }
                            if (isCurrentPosition || localUrl.isEmpty() || (child.needMark && !marked)) {
                                currentDescriptions.add(PhotoDescription().apply {
                                    type = it.parentProperty.pictureStrategyType.type
                                    productImageId = it.parentProperty.id
                                    position = index
                                    ppDescription = child.ppDescription
                                    ppDescriptionTitle = child.ppDescriptionTitle
                                    examplePhotoUrl = child.examplePhotoUrl
                                    childPhotoUrl = localUrl
                                    needMark = child.needMark
                                    this.marked = marked
                                })
                            }
                        }
                    }
                }
            }
        }
        return currentDescriptions
    }

    private fun onPhotoClick(property: ChildProperty) {
        val model = productModel ?: return
        // Status 2 is what uploadFileToAliYun reports on failure, so a failed upload with a kept
        // local file is retried instead of retaken.
        if (property.status == 2 && !property.localUrl.isNullOrBlank()) {
            uploadPhoto(property, property.localUrl)
        } else {
            // Nothing happens when no parent matches both the strategy type and the id.
            model.photoProperty?.firstOrNull {
                it.parentProperty.pictureStrategyType == property.pictureStrategyType
                        && it.parentProperty.id == property.parentId
            }?.let {
                if (it.isJdxProperty()) {
                    previewPhoto(property.httpUrl)
                } else {
                    takePhotos(
                        mapToDescription(
                            properties = model.photoProperty,
                            currentStrategyType = property.pictureStrategyType,
                            parentId = property.parentId,
                            currentPosition = property.position
                        )
                    ) {
                        // Each photo the camera returns goes to the model together with this
                        // activity.
                        model.onPhotoTaken(it, this@PopFillProductDetailInfoV2Activity)
                    }
                }
            }
        }
    }

    private fun previewPhoto(photoUrl: String) {
        // Wraps the single URL as a one-picture group with an empty title for the pager screen.
        val goodsGroupModel = GoodsGroupModel().apply {
            data = listOf(
                GoodsGroupModel.Data(
                    "",
                    listOf(PicturesModel.Picture(url = photoUrl))
                )
            )
        }
        val intent = Intent(this@PopFillProductDetailInfoV2Activity, GoodsViewPagerActivity::class.java)
        intent.putExtras(GoodsViewPagerActivity.setArguments("", goodsGroupModel))
        startActivity(intent)
        GoodsTracker.addObserver { _, _ -> }
    }

    private fun reeditProduct(callback: () -> Unit) {
        showProgressLoading()
        // Reads viewModel.getProductDetail(), not productModel. When it is null no request is made and
        // the callback is never run.
        viewModel.getProductDetail()?.let { it ->
            it.limitImageSize()
            val req = ReeditProductReq(
                imei = it.imeiInfo?.imei ?: "",
                itemCode = getItemCode(),
                itemNo = getItemNo(),
                magicCubePictures = it.getMagicPictures(),
                inspectionPictures = getInspectionPictures(it.photoProperty),
                inspectionRemark = it.qualityInspectionDescription
            )
            // callback is handed to safeResultObserver, so it runs only when that observer invokes
            // it.
            viewModel.reeditProduct(req).observe(this, safeResultObserver { callback() })
        }
    }

    private fun getInspectionPictures(photoProperty: List<PhotoProperty>?): List<InspectionPictures> {
        val inspectionPictures = arrayListOf<InspectionPictures>()
        photoProperty?.forEach {
            // Magic-cube pictures are skipped here because they travel in magicCubePictures.
            if (it.parentProperty.pictureStrategyType == PictureStrategyType.MAGIC_CUBE) return@forEach
            val isOtherProductImage = it.parentProperty.id == -11111
            val type = if (isOtherProductImage) 1 else it.parentProperty.type
            // A parent id of -11111 is sent with type 1 and a null id, and any id of 0 or below
            // also becomes null. The raw parent id is still passed as the third argument.
            val id = if (isOtherProductImage || it.parentProperty.id <= 0) null else it.parentProperty.id
            val urls = arrayListOf<String>()
            val photoDescriptions = arrayListOf<StrategyPictures>()
            // Only children with an uploaded URL are sent, but the parent entry is added even when
            // none have one. Example: id 7, type 3, with URLs a, empty and b gives type 3, urls
            // [a, b], ids 7 and 7, and two StrategyPictures.
            it.childProperties.forEach { child ->
                if (!child.httpUrl.isNullOrBlank()) {
                    photoDescriptions.add(StrategyPictures(child.httpUrl, child.ppDescription))
                    urls.add(child.httpUrl)
                }
            }
            inspectionPictures.add(
                InspectionPictures(type, urls, it.parentProperty.id, id, photoDescriptions, it.needTakePicture)
            )
        }
        return inspectionPictures
    }

    /**
     * Suspends until the scanner answers. An empty scan resumes with an empty string, and a
     * cancelled scope cancels the wait.
     */
    private suspend fun scanYunCode(): String = suspendCancellableCoroutine { continuation ->
        scanQrCode(
            "请验证云仓质检人员动态二维码",
            false,
            onResult = { continuation.resume(it) },
            onEmpty = { continuation.resume("") }
        )
    }

    /**
     * Steps: check the contract, then take personnel from jdxCode if present, otherwise scan a
     * code and bind it. A missing contract or an empty scan stops without calling the callback.
     */
    private fun checkYunStore(callback: (YunPersonnelModel) -> Unit) {
        lifecycleScope.launch {
            showProgressLoading()
            val result = publishViewModel.getContractInfoSync()
                .suspendResultAsSuccess()
            if (result?.data.cloudNotAvailable()) {
                showAskDialog(msg = "请先完成业务签约", click = {})
                return@launch
            }

            showProgressLoading()
            var model: YunPersonnelModel? = null

            if (jdxCode.isNotEmpty()) {
                // Any non-Success result leaves model null, so the flow falls back to scanning.
                when (val result = yunStoreViewModel.getYunJdxInfo(jdxCode).first()) {
                    is Result.Success -> model = result.data.data
                    else -> {}
                }
            }
            if (model == null) {
                val code = scanYunCode()
                if (code.isEmpty()) {
                    hideProgressLoading()
                    return@launch
                }
                val personal = yunStoreViewModel.bindYunPersonnelFlow(code)
                    .first().onError { hideProgressLoading() }
                if (personal is Result.Success) {
                    model = personal.data.data
                }
            }

            hideProgressLoading()

            // The callback runs only when personnel was found or bound.
            model?.let { callback(it) }
        }
    }

    internal fun enterConfirmSaleRelaunch() {
        val intent = Intent(this, PopConfirmSaleV2Activity::class.java)
        // Passes the item number and whether a jdx code is present.
        intent.putExtras(PopConfirmSaleV2Activity.setRelaunchArguments(getItemNo(), jdxCode.isNotEmpty()))
        startActivity(intent)
    }

    internal fun enterFillProductNo(yunPersonnelModel: YunPersonnelModel? = null) {
        // Does nothing while productModel is null. The returned product number is stored and sent
        // back on the next entry.
        productModel?.let { model ->
            FillProductNoV2Activity.start(
                this,
                FillProductNoV2Activity.setArguments(
                    jdxCode,
                    getDraftId(),
                    model.productInfoModel,
                    bindProductNo,
                    model.canSetPriceBySelf,
                    yunPersonnelModel
                )
            ) {
                bindProductNo = it
            }
        }
    }

    /**
     * 展示质检报告详情
     */
    internal fun showQualityReport(v3: QualityReportV3) {
        val sheetHeader = LayoutInflater.from(this).inflate(R.layout.header_common_bottom_sheet, null)
            .apply {
                setBackgroundResource(R.drawable.shape_bottom_sheet_title_bg_corner_16dp)
                findViewById<TextView>(R.id.bottom_sheet_title_tv).text = "质检报告"
            }
        val iconBottomSheetClose = sheetHeader.findViewById<View>(R.id.bottom_sheet_close_btn)
        val sheetContent = LayoutInflater.from(this).inflate(R.layout.layout_quality_report_sheet, null)
        sheetContent.findViewById<QualityReportViewV3>(R.id.quality_report_view).apply {
            setReportData(v3)
            setOnPictureClickCallback {
                // Picture links without a URL are dropped before the pager opens.
                GoodsViewPagerActivity.setArguments("实物图片", it.pictureLinks.mapNotNull { value -> value.url })
                    .also { arguments ->
                        Intent(this@PopFillProductDetailInfoV2Activity, GoodsViewPagerActivity::class.java).apply {
                            putExtras(arguments)
                        }.also { intent ->
                            startActivity(intent)
                        }
                    }
            }
        }
        val backJdxButton = sheetContent.findViewById<LuBanButton>(R.id.bt_back_jdx)
        val closeButton = sheetContent.findViewById<LuBanButton>(R.id.bt_close)
        backJdxButton.apply {
            // 自营业务隐藏【返回首页】，按钮
            visibility = if (jdxCode.isNotEmpty()) View.VISIBLE else View.GONE
        }
        // Peek height equals the screen height, so the sheet opens fully expanded.
        val bottomSheet = NiceBottomSheet.newInstance().setUpdateUIHandler { headerContainer, contentContainer ->
            headerContainer.addView(sheetHeader)
            contentContainer.addView(sheetContent)
        }.showWithPeekHeight(supportFragmentManager, ScreenUtils.getScreenHeight())
        iconBottomSheetClose.setOnClickListener {
            bottomSheet.dismiss()
        }
        closeButton.setOnClickListener {
            bottomSheet.dismiss()
        }
        // Goes through onBackPressed after dismissing, so the leave dialog can still appear when
        // canSetPriceBySelf is true.
        backJdxButton.setOnClickListener {
            bottomSheet.dismiss()
            onBackPressed()
        }

        // 若无拍拍渠道权限，按钮改为编辑货品
        if (viewModel.hasPaipaiPermission() == false) {
            backJdxButton.text = "编辑"
            backJdxButton.setOnClickListener {
                val bindProduct = bindProductNo
                Intent(this@PopFillProductDetailInfoV2Activity, PjtWebActivity::class.java).apply {
                    putExtras(
                        PjtWebActivity.setArguments(
                            webUrl = if (!bindProduct.isNullOrEmpty()) {
                                WebApi.getResetSkuByItem(bindProduct)
                            } else {
                                WebApi.getResetSkuByDraft(getDraftId())
                            }
                        )
                    )
                }.also {
                    startActivity(it)
                }
                bottomSheet.dismiss()
            }
        }
    }

    /**
     * Asks for camera and storage permission with a rationale, then starts PhotoTaker with the
     * queue; null results from the taker are dropped.
     */
    private fun takePhotos(descriptions: ArrayList<PhotoDescription>, onTakePhoto: (PhotoDescription) -> Unit) {
        getPermission(
            getPermissionCameraStorage(),
            "为了正常使用相机功能\n易物坊需要以下权限"
        ) {
            PhotoTaker()
                .setCallback { photoDescription ->
                    photoDescription?.let { onTakePhoto.invoke(it) }
                }
                .start(
                    this@PopFillProductDetailInfoV2Activity,
                    descriptions,
                    1
                )
        }
    }

    /**
     * Overrides only to widen handleError to public, so other classes can call it; the behavior is
     * the base class's.
     */
    public override fun handleError(error: Result.Error, forceToast: Boolean) = super.handleError(error, forceToast)

    /**
     * Sends the IMEI to the adapter and, with the current skuId, to the view model, then disables
     * the buttons until checkBtnConfirmIsEnable runs again, for example when the IMEI check flow
     * emits.
     */
    internal fun updateImeiText(imei: String?) {
        val skuId = productModel?.productInfoModel?.skuId
        adapter?.setImeiText(imei)
        viewModel.updateImei(imei, skuId)
        setConfirmDisable()
    }

    /**
     * Reports status 3 on every progress tick, 2 on failure and 1 with the URL on success. Each
     * call is posted to the UI thread because the callbacks may arrive on another thread.
     */
    private fun uploadFileToAliYun(localUrl: String, callback: (status: Int, url: String?) -> Unit) {
        val uploader = ALiYunOssUploader(application)
        uploader.uploadFileToOss(localUrl, object : MyOssProgressCallBack<PutObjectRequest> {
            override fun onProgress(requestId: Any?, request: PutObjectRequest, currentSize: Long, totalSize: Long) {
                runOnUiThread {
                    callback(3, null)
                }
            }
        },
                object : MyOssCompletedCallBack<PutObjectRequest> {
                    override fun onFailed(requestId: Any?, request: PutObjectRequest?, exception: Exception) {
                        runOnUiThread {
                            callback(2, null)
                            ToastUtils.showToast("上传失败，请重新上传")
                        }
                    }

                    override fun onSucceed(requestId: Any?, request: PutObjectRequest, response: NOssCallBackResp.Data) {
                        runOnUiThread {
                            callback(1, response.url)
                            ToastUtils.showToast("上传成功")
                        }

                    }
                }
                , null)
    }

    /**
     * Applies every status report: localUrl is kept so a failed upload can be retried from
     * onPhotoClick, httpUrl changes only on success, and each report refreshes the list and
     * rechecks the buttons.
     */
    internal fun uploadPhoto(property: ChildProperty, localUrl: String) {
        uploadFileToAliYun(localUrl) { status, url ->
            property.status = status
            property.localUrl = localUrl
            url?.let { property.httpUrl = it }
            adapter?.notifyDataSetChanged()
            checkBtnConfirmIsEnable()
        }
    }


    override fun onBackPressed() {
        // When the price can be set by the user, leaving asks for confirmation first and finishes
        // only on confirm.
        if (productModel?.canSetPriceBySelf == true) {
            showAskDialog(
                title = getString(R.string.publish_alert_title),
                msg = getString(R.string.publish_alert_content),
                cancel = getString(R.string.publish_alert_negative_text),
                confirm = getString(R.string.publish_alert_positive_text),
                clickConfirm = { finish() }
            )
        } else {
            super.onBackPressed()
        }
    }

    /**
     * These getters read the current intent; a missing draft_id or item_no becomes an empty
     * string, while item_code stays null.
     */
    private fun getDraftId(): String {
        return intent?.getStringExtra("draft_id") ?: ""
    }

    private fun getItemCode(): String? {
        return intent?.getStringExtra("item_code")
    }

    private fun getItemNo(): String {
        return intent?.getStringExtra("item_no") ?: ""
    }

}
