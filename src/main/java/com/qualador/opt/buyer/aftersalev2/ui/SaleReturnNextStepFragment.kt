package com.qualador.opt.buyer.aftersalev2.ui

import android.app.Activity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import obnevio.ObneVio
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.libservice.ServiceManager
import com.qualador.luban.goodspreview.GoodsViewPagerActivity
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev1.ApplyAfterSaleListRefreshEvent
import com.qualador.opt.buyer.aftersalev2.AfterSaleGuideActivity
import com.qualador.opt.buyer.aftersalev2.ApplyAfterSaleActivityV2
import com.qualador.opt.buyer.aftersalev2.ApplyAfterSaleSuccessActivityV2
import com.qualador.opt.buyer.aftersalev2.IAfterSaleView
import com.qualador.opt.buyer.aftersalev2.IGuideScroller
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleApplyV2ViewModel
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleSampleModel
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleShareViewModel
import com.qualador.opt.buyer.utils.FileUtils
import com.qualador.opt.net.model.aftersale.ApplyAfterSaleReq
import com.qualador.opt.net.model.aftersale.ApplyAfterSaleReturnReasonDetailResp
import com.qualador.opt.net.model.aftersale.EnumSealingBagFlag
import com.qualador.opt.net.model.aftersale.QuotationVideo
import com.qualador.opt.net.net.Result
import com.qualador.opt.opt_evidence.data.EnumBusinessTrackingLink
import com.qualador.opt.opt_evidence.data.QuotationVideoModel
import com.qualador.opt.opt_evidence.data.QuotationVideoViewModel
import com.qualador.opt.opt_evidence.view.PictureApplyAdapter
import com.qualador.opt.opt_evidence.view.PictureApplyModel
import com.qualador.opt.opt_evidence.view.PictureApplyView
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.base.CommonRouter
import com.qualador.opt.optpublic.base.alert.AlertButton
import com.qualador.opt.optpublic.base.alert.AlertWindowData
import com.qualador.opt.optpublic.base.alert.show
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.permission.getPermission
import com.qualador.opt.optpublic.permission.getPermissionCameraStorage
import com.qualador.opt.optpublic.permission.getPermissionStorage
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.tools.uploader.MediaFileModel
import com.qualador.opt.optpublic.tools.uploader.UploadUtils
import com.qualador.opt.optpublic.utils.GlideFix
import com.qualador.opt.optpublic.utils.JsBridgeRegisterContract
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.utils.VideoPlayerHelper
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.user.OptUserService
import com.qualador.picpicker.Config
import com.qualador.picpicker.MediaPicker
import com.qualador.pjt.resource.extension.setSpannableSb
import com.google.android.material.textview.MaterialTextView
import com.makeramen.roundedimageview.RoundedImageView
import java.io.File
import java.math.BigDecimal
import kotlinx.android.synthetic.main.fragment_sale_return_next_step.*
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import com.luck.picture.lib.entity.LocalMedia
import com.qualador.picpicker.OnPickResultCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import app.dialog.PopupAlert

/**
 * The host activity drives the confirm button only if it implements IAfterSaleView, and guide
 * scrolling only if it implements IGuideScroller. The fragment listens for guide events on
 * EventBus from onAttach until onDetach.
 */
class SaleReturnNextStepFragment : BaseFragment() {

    /**
     * True while the buyer has chosen to send videos by email instead of uploading them.
     * video_upload_rg and the tv_select_video toggle both set it, and returnApply reads it to
     * append a note to the remark.
     */
    internal var hasUploadVideo = false
    /**
     * Null when the host does not implement IAfterSaleView, and then changeButtonStatus has no
     * effect.
     */
    private var activityView: IAfterSaleView? = null
    /**
     * Holds the most recent upload run so onDestroy can destroy it; each new uploadImage or
     * uploadVod call replaces the reference, so only the last run of each kind is destroyed.
     */
    private var mImgUploadUtils: UploadUtils? = null
    private var mVodUploadUtils: UploadUtils? = null
    /**
     * Double-submit guard read and set by submitAfterSaleInfo; the submit click handler resets it
     * to false before validation starts.
     */
    private var submit = false

    /**
     *  是否必须填写问题描述
     *  无忧退货时必填
     */
    private val isProblemDescNecessary: Boolean
        get() = shareViewModel.isNoWorryReturnGoods


    /**
     * Null until getReturnDetail succeeds. While it is null no picture or video is required, the
     * sample links ignore taps, and the category check in the submit handler is skipped.
     */
    private var returnReasonDetail: ApplyAfterSaleReturnReasonDetailResp? = null
    /**
     * Read once on first use; later changes to shareViewModel.orderNo are not seen here.
     */
    private val orderNo: String? by lazy { shareViewModel.orderNo }
    private val isBjkOrder: Boolean by lazy { shareViewModel.isBjkOrder }

    /**
     * Scoped to the activity, so the host and any other fragment of the same activity get the same
     * instance.
     */
    private val viewModel: AfterSaleApplyV2ViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AfterSaleApplyV2ViewModel::class.java)
    }

    /**
     * The first access throws if the arguments lack the "shareViewModel" key or the value is null.
     * newInstance always puts it, so build the fragment through newInstance.
     */
    private val shareViewModel: ApplyAfterSaleShareViewModel by lazy {
        requireArguments().getParcelable<ApplyAfterSaleShareViewModel>(
            "shareViewModel"
        )!!
    }
    /**
     * The same object as shareViewModel.applyAfterSaleReq, so writes made here and writes made
     * through shareViewModel (as in getReturnDetail and onInit) change one request.
     */
    internal val applyAfterSaleReq: ApplyAfterSaleReq by lazy { shareViewModel.applyAfterSaleReq }

    /**
     * Null when no "PARAMETER" argument was given, and then the compensation section is never
     * shown.
     */
    private val param: Param? by lazy { requireArguments().getParcelable<Param>("PARAMETER") }

    /**
     * Created only by initPriceDeferenceView, so it stays null whenever the compensation section
     * is hidden.
     */
    internal var applyAfterSaleCompensationEditor: ApplyAfterSaleCompensationEditor? = null

    /**
     * No-worry returns hide both the compensation section and the sealing-bag block. Model
     * mismatch hides only compensation. Otherwise compensation shows only when Param asks for it.
     * This runs from getReturnDetail, so every sealing-bag change rebuilds the editor and starts
     * the page guide again.
     */
    private fun checkShowCompensation() {
        if (shareViewModel.isNoWorryReturnGoods) {
            // 无忧退货隐藏
            sale_return_price_deference_subview?.gone()
            sale_return_bg_status_container?.gone()
        } else {
            if (shareViewModel.isModelMisMatch) {
                // 模型不符合
                sale_return_price_deference_subview?.gone()
            } else {
                // 需要展示期望补差时
                if (param?.isShowCompensationExpect == true) {
                    // The non-null assertion holds, because the condition just above already
                    // proved param non-null.
                    initPriceDeferenceView(param!!.salePrice)
                } else {
                    sale_return_price_deference_subview?.gone()
                }
            }
        }

        // The guide highlights the compensation view only when Param asks for compensation. It
        // starts even in the no-worry and mismatch cases that hid that view, and when the guide
        // ends it calls checkNoticePageAlert.
        if (param?.isShowCompensationExpect == true) {
            AfterSaleGuideActivity.startApplyPageGuide(after_sale_nsview, ll_evidence, sale_return_price_deference_subview) {
                checkNoticePageAlert()
            }
        } else {
            AfterSaleGuideActivity.startApplyPageGuide(after_sale_nsview, ll_evidence) {
                checkNoticePageAlert()
            }
        }
    }

    private fun initPriceDeferenceView(orderCostPrice: Int) {
        // Does nothing when canAttachView() reports false, and the compensation view then stays as
        // it was.
        if (!canAttachView()) return
        sale_return_price_deference_subview.visible()
        val rb = findViewById<RadioButton>(R.id.sale_return_edit_price_diff_btn)
        val radioGroup = findViewById<RadioGroup>(R.id.sale_return_price_diff_rg)
        // The listener is set before the default check below, so that check fires it and
        // recyclerExpectType gets a value: 2 for an expected compensation amount, with the edit
        // box shown, and 1 for no compensation, with the platform reminder shown.
        radioGroup?.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.sale_return_edit_price_diff_btn) {
                sale_return_price_diff_edit?.visible()
                tv_platform_remind?.gone()
                applyAfterSaleReq.recyclerExpectType = 2
            } else if (checkedId == R.id.sale_return_no_price_diff_btn) {
                sale_return_price_diff_edit?.gone()
                tv_platform_remind.visible()
                applyAfterSaleReq.recyclerExpectType = 1
            }
        }
        // Defaults to expecting compensation, which through the listener sets recyclerExpectType
        // to 2 and shows the amount editor.
        rb?.isChecked = true

        // 至多允许期望补差金额
        val limitPrice = BigDecimal(orderCostPrice.toDouble() * 1 / 2).toInt()
        // The editor gets the amount field, its clear icon, the label that shows the limit, and
        // the cap computed above.
        applyAfterSaleCompensationEditor = ApplyAfterSaleCompensationEditor(sale_return_price_deference_num_edt,
            clear_imgv,
            diff_price_limit_tv,
            limitPrice)
    }

    private fun onInit() {
        // All three evidence grids use 67dp cells.
        after_sale_info_img_list?.setupItemSize(dp2px(67f).toInt())
        after_sale_clound_videos_applyview?.setupItemSize(dp2px(67f).toInt())
        after_sale_info_video_list?.setupItemSize(dp2px(67f).toInt())


        // Capture mode clears hasUploadVideo and shows the picker area. Email mode sets the flag
        // and shows the email instructions. The submit handler adds video file codes only in
        // capture mode.
        video_upload_rg.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.capture_upload_rb) {
                this.hasUploadVideo = false
                video_select_container.visible()
                email_upload_container.gone()
            } else if (checkedId == R.id.email_upload_rb) {
                this.hasUploadVideo = true
                video_select_container.gone()
                email_upload_container.visible()
            }
        }
        val uploadTip = getString(R.string.tips_aftersale_send_video_email)
        // Highlights the email tip inside the longer instruction text, and a tap on the text
        // copies only that tip to the clipboard.
        tv_upload_email_desc.setSpannableSb(
            ForegroundColorSpan(Color.parseColor("#4A90E2")),
            getString(R.string.tips_aftersale_send_video),
            uploadTip
        )
        tv_upload_email_desc.setOnClickListener {
            uploadTip.clipboard(requireContext())
        }

        // Loads recorded unpacking and inspection videos when the merchant has video proof
        // enabled; see loadVideoList.
        loadVideoList()

        tackPicAndVideo()
        diff_price_title_tv?.let { AfterSaleUIHelper.importantText(it, requireContext()) }
        sale_return_pkg_status_tv?.let { AfterSaleUIHelper.importantText(it, requireContext(), "密封袋状态") }

        // The title is the same in all three branches. Only no-worry returns mark it as required.
        // Otherwise the hint depends on whether any detail categories (propertiesModels) were
        // picked.
        if (isProblemDescNecessary) {
            after_sale_question_title?.text = "问题描述"
            after_sale_question_title?.let { AfterSaleUIHelper.importantText(it, requireContext()) }
        } else if (shareViewModel.applyAfterSaleReq.propertiesModels.size > 0) {
            after_sale_question_title?.text = "问题描述"
            after_sale_info_problem_desp_et?.hint = resources.getString(R.string.hint_after_sale_problem_type2_desp)
        } else {
            after_sale_question_title?.text = "问题描述"
            after_sale_info_problem_desp_et?.hint = resources.getString(R.string.hint_after_sale_problem_type1_desp)
        }

        // Validation order: return reason, detail category, required description, uploads still
        // running, then required pictures. Each failed check shows a toast and stops, so at most
        // one message appears per tap.
        submit_btn?.setOnClickListener {
            submit = false
            // 问题描述
            val problemDesp = after_sale_info_problem_desp_et?.text?.toString()
                ?.trim()
            // 校验退货原因
            if (applyAfterSaleReq.returnReason == null) {
                ToastUtils.showToast("请选择具体退货原因")
                return@setOnClickListener
            }
            //部分退货细节需要分类的，需要选择分类
            if (returnReasonDetail?.details?.isNotEmpty() == true && applyAfterSaleReq.propertiesModels.isEmpty()) {
                ToastUtils.showToast("请选择具体退货原因")
                return@setOnClickListener
            }
            // 校验问题描述
            if (isProblemDescNecessary && problemDesp.isNullOrBlank()) {
                ToastUtils.showToast("请填写问题描述")
                return@setOnClickListener
            }

            // checkPicStatus needs every image to be in state 1. For example, 3 images with one
            // still uploading give 2 against 3, and the tap is rejected.
            if (getPicCount() > 0 && !checkPicStatus()) {
                ToastUtils.showToast("图片证据正在上传中")
                return@setOnClickListener
            }

            if (getVideoCount() > 0 && !checkVideoStatus()) {
                ToastUtils.showToast("视频证据正在上传中")
                return@setOnClickListener
            }

            // Pictures are required when picRequired is 1. This block catches an empty list, which
            // the upload check above lets through.
            if (isPictureNeccessary()) {
                if (getPicCount() <= 0) {
                    ToastUtils.showToast("请上传图片证据")
                    return@setOnClickListener
                }
                if (!checkPicStatus()) {
                    ToastUtils.showToast("图片证据正在上传中")
                    return@setOnClickListener
                }
            }

            //监控数据字段
            val listMonitorDataRequestModel = arrayListOf<QuotationVideo>()
            listMonitorDataRequestModel.addAll(getMonitorDataRequestModelList())

            applyAfterSaleReq.remark = problemDesp.toString()
            applyAfterSaleReq.orderNo = orderNo.toString()
            if (listMonitorDataRequestModel.isNotEmpty()) {
                applyAfterSaleReq.monitorDataRequestModel = listMonitorDataRequestModel
            }
            after_sale_info_img_list.setItemDeleteIcon(R.drawable.delete_item_icon)
            // 上传图片/视频
            val listFileNameAttachments = arrayListOf<UploadUtils.OssFilePath>().let { fileCodes: ArrayList<UploadUtils.OssFilePath> ->
                val imgFileNames = after_sale_info_img_list.fetchAllImgs().map { return@map UploadUtils.OssFilePath(it.fileCode) }
                fileCodes.addAll(imgFileNames)
                if (capture_upload_rb?.isChecked == true) {
                    // 视频
                    val vodFileNames = after_sale_info_video_list.fetchAllVods().map { return@map UploadUtils.OssFilePath(it.fileCode) }
                    fileCodes.addAll(vodFileNames)
                }
                return@let fileCodes
            }
            // 图片/视频Codes上传
            if (listFileNameAttachments.isNotEmpty()) {
                // Entries whose code is null or blank are dropped, so images or videos without a
                // file code add nothing to attachmentCodes.
                applyAfterSaleReq.attachmentCodes = listFileNameAttachments.filter { !it.ossFilePathString.isNullOrBlank() }.map { it.ossFilePathString!! }.toList()
            } else {
                applyAfterSaleReq.attachmentCodes = listOf()
            }

            // Validation has finished and the request is filled; checkEvidenceVideo decides
            // whether this continuation runs at once or after a confirm dialog.
            this.checkEvidenceVideo(SaleReturnNextStepFragmentCheckAndSubmit(this))

        }
        // The extra foldable explanation appears only for reason type 2; its toggle switches the
        // labels between "详情" and "收起".
        if (shareViewModel.selectReasonType == 2) {
            additional_layout.visibility = View.VISIBLE
            AfterSaleUIHelper(requireContext()).setDetailClickListener(fold_content, fold_button, "详情", "收起", false) { }
        } else {
            additional_layout.gone()
        }

    }

    /**
     * Runs call at once unless the buyer chose expected compensation (type 2). In that case a
     * dialog first explains that a matching final amount is paid without further confirmation, and
     * only its confirm button runs call.
     */
    private fun showTip(call: () -> Unit) {
        //补差金额
        if (applyAfterSaleReq.recyclerExpectType == 2) {
            (requireActivity() as BaseActivity).showAskDialog(null, "若最终补差金额满足您填写的期望补差金额，我们将会以此金额直接打款至您的账户，无需重复确认，请你知悉", "返回修改", "提交申请", clickConfirm = call)
        } else {
            //非补差
            call.invoke()
        }
    }

    /**
     * 检查证据是否填写
     */
    private fun checkEvidenceVideo(call: () -> Unit) {
        // Only capture mode checks the cloud videos. If some are listed but none are ticked, a
        // dialog asks before running call, and cancel leaves the application unsent. If the cloud
        // video view cannot be found, the method returns without running call.
        if (capture_upload_rb?.isChecked == true) {
            val cloudVideos = cloudVideoApplyView?.fetchAllVods() ?: return
            val selectedVideos = cloudVideos.filter { it.isSelected }
            if (cloudVideos.isNotEmpty() && selectedVideos.isEmpty()) {
                AlertWindowData("温馨提示",
                    "您有未勾选的拆箱/质检视频，是否确认提交",
                    AlertButton("确认", callback = { call.invoke() }),
                    AlertButton("取消")).show(requireActivity())
            } else {
                call.invoke()
            }

        } else {
            call.invoke()
        }
    }

    /**
     * After the storage permission request, WRITE_EXTERNAL_STORAGE is checked again before the
     * picker opens with up to 9 videos, pre-selecting vodSelected.
     */
    private fun checkPermissionAndSelectVideo() {
        requireActivity().getPermission(getPermissionStorage(), "为了正常使用选择图片功能\n云货站需要以下权限") {
            if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                mediaVideoPicker.obtainConfig().let {
                    it.maxSelectNum = 9
                    mediaVideoPicker.setConfig(it).withSelected(vodSelected).pickVideo()
                }
            }
        }
    }

    /**
     * The suffix match is case-sensitive, so ["a.jpg", "b.gif"] or "c.JPG" gives false. An empty
     * list gives true. The image picker callback drops the whole batch on false.
     */
    internal fun checkPicAndVideo(list: List<String>): Boolean {
        for (path in list) {
            if (!path.endsWith("jpg") && !path.endsWith("jpeg") && !path.endsWith("png")
                && !path.endsWith("svg") && !path.endsWith("mp4")) {
                return false
            }
        }
        return true
    }

    // 仅当所选全部为超过 300MB 的 mp4 时返回 true
    internal fun checkPickAndVideoSize(list: List<LocalMedia>): Boolean {
        // True only for a non-empty list in which every item is an mp4 larger than 314572800
        // bytes: [mp4 of 400MB, mp4 of 500MB] gives true, adding a jpg gives false at that item,
        // and [] gives false.
        var oversize = false
        for (media in list) {
            if (!media.realPath.endsWith("mp4") || media.size <= 314572800L) {
                return false
            }
            oversize = true
        }
        return oversize
    }

    private fun checkPicStatus(): Boolean {
        // Counts images in state 1 and compares that to the number of images. Equal counts,
        // including 0 and 0, mean nothing is pending or failed.
        val picFailSize = after_sale_info_img_list.fetchAllPicture().filter { it.status == 1 }.size
        return picFailSize == after_sale_info_img_list.fetchAllImgs().size
    }

    private fun checkVideoStatus(): Boolean {
        // Same rule for the video list: true only when every video is in state 1, and also when
        // the list is empty.
        val picFailSize = after_sale_info_video_list.fetchAllVods().filter { it.status == 1 }.size
        return picFailSize == after_sale_info_video_list.fetchAllVods().size
    }

    /**
     * Rebuilds the cloud video grid from the server list while keeping the buyer's earlier ticks,
     * and also sets up the help icon on the capture title.
     */
    private fun fillVideoList(list: List<QuotationVideoModel>?) {

        val captureUploadTv: MaterialTextView? = after_sale_capture2upload_tv

        // The question icon is sized to captureTipDrawableSize and placed at the end of the text,
        // and a tap opens the video guide page.
        if (captureUploadTv != null) {
            val compoundDrawablesTop = ContextCompat.getDrawable(requireContext(), R.drawable.icon_question)
            compoundDrawablesTop?.setBounds(0, 0, captureTipDrawableSize, captureTipDrawableSize);

            captureUploadTv.setCompoundDrawables(null, null, compoundDrawablesTop, null);
            captureUploadTv.setOnClickListener {
                "https://help.example/after-sale/video-guide".asUri()?.launch()
            }
        }
        // Ticked URLs are read before clear() so the preselection below can restore them after a
        // reload.
        val selectPictureList = cloudVideoApplyView?.getSelectPictureList()
        cloudVideoApplyView?.clear()
        // 拆箱视频数量，最多取前3个
        val unpackThumbs = list?.filter { it.link == EnumBusinessTrackingLink.UNPACK.type }?.filter { it.resourceUrl.toString().endsWith(".mp4") }
            ?.let {
                if (it.size > 3) return@let it.subList(0, 3)
                return@let it
            }
        // 质检次数，最多取前3个
        val inspectionThumbs = list?.filter { it.link == EnumBusinessTrackingLink.INSPECTION.type }?.filter { it.resourceUrl.toString().endsWith(".mp4") }
            ?.let {
                if (it.size > 3) return@let it.subList(0, 3)
                return@let it
            }

        // With both lists present they are joined, for example 2 unpack plus 3 inspection gives 5.
        // With only inspection, that list is used. Otherwise the unpack list is used, which is
        // null when the input list was null.
        val total = let {
            if (unpackThumbs != null && inspectionThumbs != null) return@let unpackThumbs + inspectionThumbs
            if (unpackThumbs == null && inspectionThumbs != null) return@let inspectionThumbs
            return@let unpackThumbs
        }

        // Shown even when total is null, and then it stays empty after the clear above.
        cloudVideoApplyView?.visible()
        cloudVideoApplyView?.let {
            it.isNestedScrollingEnabled = false
            it.pictureLoader = (object : PictureApplyAdapter.PictureLoader {
                override fun loadPicture(context: Context, imageView: RoundedImageView, picture: Any?) {
                    // Items that are not QuotationVideoModel are skipped, so their cell keeps
                    // whatever it showed before.
                    if (picture !is QuotationVideoModel) {
                        return
                    }

                    //把图片显示隐藏掉
                    val uri = picture.resourceUrl?.asUri()
                    if (uri != null) {
                        // The cell is assumed to sit in a FrameLayout. Its tab text is hidden,
                        // thumb_img is shown, and Glide loads the video frame at time 0 as the
                        // thumbnail.
                        val fLayout: FrameLayout = imageView.getParent() as FrameLayout
                        val fLayouts = fLayout.findViewById<TextView>(R.id.tabItemTextView)
                        if (fLayouts != null) {
                            fLayouts.gone()
                        }

                        val img: ImageView = fLayout.findViewById(R.id.thumb_img)
                        if (img != null) {
                            img.visible()
                        }

                        if (img != null) {
                            Glide.with(context).load(uri).apply(RequestOptions.frameOf(0)).into(img)
                        }


                    } else {
                        // With no usable URL the cell shows the error picture instead.
                        imageView.setImageResource(R.drawable.error_picture)
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                }

            })
            it.pictureApplierListener = (object : PictureApplyAdapter.PictureApplierListener {
                override fun applyPicture() {
                    // Request code 10086 must match the check in onMediaSelectResult, which
                    // reloads this list when the evidence screen returns.
                    CommonRouter.go2EvidenceEntrance(10086, requireActivity())
                }

                // State 0 is ignored, and state 2 (the locked case) is not played. Any other state
                // plays the URL at the same position among all listed videos.
                override fun peekPicture(position: Int, item: PictureApplyModel) {
                    if (item.status == 0) return

                    //判断是否点击的上锁
                    if (item.status != 2) {
                        val urls = it.fetchAllVods().map { model ->
                            return@map model.picUrl.toString()
                        }
                        VideoPlayerHelper.startPlayVideo(requireActivity() as AppCompatActivity, urls[position])
                    }
                }

                override fun deletePicture(position: Int, picUrl: String, fileCode: String?) {
                    cloudVideoApplyView?.notifyDeletePicture(position)
                }

            })
            // Both limits are 6, the most that the two capped lists above can hold.
            it.setMaxCount(6)
            it.setMaxSelectCount(6)
        }
        // Recorded videos are already on the server, so each starts in state 1, is marked
        // selectable, and keeps its source model for getMonitorDataRequestModelList.
        val modelList = total?.map {
            return@map PictureApplyModel(it.resourceUrl.toString(), status = 1, useSelect = true,
                quotationVideoModel = it)
        }
        // With no earlier ticks, all of the first 6 are ticked. Otherwise only URLs ticked before
        // are ticked again: earlier {u1} and new [u1, u2] ticks only u1.
        if (selectPictureList.isNullOrEmpty()) {
            modelList?.take(6)?.forEach {
                cloudVideoApplyView?.preSelected(it.picUrl)
            }
        } else {
            modelList?.take(6)?.forEach {
                if (selectPictureList.contains(it.picUrl)) {
                    cloudVideoApplyView?.preSelected(it.picUrl)
                }
            }
        }
        modelList?.let {
            // Preselection is registered before the models are handed over, so the list shows
            // ticks as soon as it appears.
            cloudVideoApplyView?.notifyApplyPictures(it.take(6))
        }
    }

    //监控数据参数
    private fun getMonitorDataRequestModelList(): List<QuotationVideo> {
        // Maps each ticked cloud video into a QuotationVideo by copying the seven fields of its
        // source model, which are null when that model is absent. Returns an empty list when the
        // view cannot be found.
        if (cloudVideoApplyView == null) {
            return listOf()
        }

        return arrayListOf<QuotationVideo>().let {
            val selectItemList = cloudVideoApplyView!!.fetchAllVods().filter {
                it.isSelected
            }

            val monitorDataRequestModelList = selectItemList.map {

                return@map QuotationVideo(it.quotationVideoModel?.description,
                    it.quotationVideoModel?.link,
                    it.quotationVideoModel?.monitorDataUniqueKey,
                    it.quotationVideoModel?.operateBeginDt,
                    it.quotationVideoModel?.operateEndDt,
                    it.quotationVideoModel?.resourceType,
                    it.quotationVideoModel?.resourceUrl)
            }

            it.addAll(monitorDataRequestModelList)

            return@let it
        }
    }


    /**
     * Opens the success screen with the application ID, posts the refresh event for the after-sale
     * list, and only then finishes this activity.
     */
    private fun gotoAfterSaleSucc(appID: String) {
        val intent = Intent(requireContext(), ApplyAfterSaleSuccessActivityV2::class.java)
        intent.putExtras(ApplyAfterSaleSuccessActivityV2.setArguments(appID, false, isBjkOrder = isBjkOrder))
        startActivity(intent)
        EventBus.getDefault().post(ApplyAfterSaleListRefreshEvent())
        requireActivity().finish()
    }

    /**
     * Enables the host's confirm button and hides its disabled overlay, no matter what the lists
     * contain; media changes and upload results call it.
     */
    internal fun changeButtonStatus() {
        activityView?.getConfirmBtn()?.isEnabled = true
        activityView?.getConfirmDisableView()?.let { it.gone() }

    }

    /**
     * With camera and storage permission already granted, the camera opens directly. Otherwise
     * permission is requested first. The shared picker config is set to 1 item each time, because
     * the album path sets it to 9.
     */
    internal fun imgVodChoiceCaptureWrapper() {
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mediaPicker.obtainConfig().let {
                it.maxSelectNum = 1
                mediaPicker.setConfig(it).withSelected(imgSelected).capturePhoto()
            }
            return
        }
        getPermission(
            getPermissionCameraStorage(),
            getString(R.string.rationale_upload_img_vod)
        ) {
            mediaPicker.obtainConfig().let {
                it.maxSelectNum = 1
                mediaPicker.setConfig(it).withSelected(imgSelected).capturePhoto()
            }
        }
    }

    /**
     * Same flow as the capture wrapper, but it needs only storage permission and sets the shared
     * config to 9 before opening the album.
     */
    internal fun imgVodChoiceSelectWrapper() {
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mediaPicker.obtainConfig().let {
                it.maxSelectNum = 9
                mediaPicker.setConfig(it).withSelected(imgSelected).pickImage()
            }
            return
        }
        getPermission(
            getPermissionStorage(),
            getString(R.string.rationale_upload_img_vod_request_permission)
        ) {
            mediaPicker.obtainConfig().let {
                it.maxSelectNum = 9
                mediaPicker.setConfig(it).withSelected(imgSelected).pickImage()
            }
        }
    }

    /**
     * Local paths of the current picks. Each picker result replaces them, deletes prune them by
     * URL, and they are passed back to the picker as the existing selection.
     */
    internal var imgSelected: MutableList<String> = arrayListOf()
    internal var vodSelected: MutableList<String> = arrayListOf()

    /**
     * For every image pick (camera or album), the paths are validated, the batch replaces
     * imgSelected, the grid receives the paths, the confirm button is enabled and uploading
     * starts.
     */
    private val mediaPicker: MediaPicker by lazy {
        MediaPicker(this).setConfig(
            Config(
                maxSelectNum = 9,
            )
        ).setCallback(object : OnPickResultCallback() { override fun onResult(medias: List<LocalMedia>) {
            val paths = medias.map { it.realPath }
            if (!checkPicAndVideo(paths)) return
            imgSelected.clear()
            imgSelected.addAll(paths)
            after_sale_info_img_list.notifyApplyPictures(paths.map { PictureApplyModel(it) })
            changeButtonStatus()
            uploadImage()
        } })
    }
    /**
     * Video picks are limited to 9 files of at most 314572800 bytes each. A batch made only of
     * oversized mp4 files is dropped; anything else replaces vodSelected and starts uploading.
     */
    private val mediaVideoPicker: MediaPicker by lazy {
        MediaPicker(this).setConfig(
            Config(
                maxSelectNum = 9,
                maxFileSize = 314572800,
                maxVideoDuration = 7200000
            )
        ).setCallback(object : OnPickResultCallback() { override fun onResult(medias: List<LocalMedia>) {
            if (checkPickAndVideoSize(medias)) return
            val paths = medias.map { it.realPath }
            vodSelected.clear()
            vodSelected.addAll(paths)
            after_sale_info_video_list.notifyApplyPictures(paths.map { PictureApplyModel(it) })
            changeButtonStatus()
            uploadVod()
        } })
    }
    /**
     * Scoped to this fragment, unlike viewModel above, which is scoped to the activity.
     */
    private val quotationVideoViewModel: QuotationVideoViewModel by lazy {
        ViewModelProvider(this).get(QuotationVideoViewModel::class.java)
    }
    /**
     * These lazy lookups go through findViewById below, so the first access must come after the
     * view exists; a null found earlier would be kept.
     */
    private val saleReturnPkgRg: RadioGroup? by lazy {
        findViewById(R.id.sale_return_pkg_rg)
    }
    private val rb0: RadioButton? by lazy {
        findViewById(R.id.sale_return_rb0)
    }

    private val rb1: RadioButton? by lazy {
        findViewById(R.id.sale_return_rb1)
    }

    private val rb2: RadioButton? by lazy {
        findViewById(R.id.sale_return_rb2)
    }
    /**
     * Last non-empty server list. An empty reply keeps it, and it is shown again.
     */
    private var videoList: List<QuotationVideoModel> = arrayListOf()//既有拆箱视频又有质检视频的显示集合

    /**
     * Looks up the same view id as the synthetic after_sale_clound_videos_applyview, and like the
     * others it caches its first lookup.
     */
    private val cloudVideoApplyView: PictureApplyView? by lazy {
        findViewById(R.id.after_sale_clound_videos_applyview)
    }

    private val captureTipDrawableSize = dp2px(16f).toInt()

    /**
     * Returns null when the fragment has no view yet or any more, rather than throwing.
     */
    private fun <T : View> findViewById(id: Int): T? {
        return view?.findViewById(id)
    }

    /**
     * Runs only when the merchant property isVideoProof is set. Even when the reply is empty,
     * fillVideoList is called with the kept list, so the grid is rebuilt each time.
     */
    private fun loadVideoList() {
        val service = ServiceManager.getService(OptUserService::class.java)
        if (service.merchantProperties.isVideoProof) {
            quotationVideoViewModel.getOrderVideoList(orderNo.toString()).observe(requireActivity(), safeResultObserver {
                if (!it.dataIsEmpty && it.data.isNotEmpty()) {
                    videoList = it.data
                }
                fillVideoList(videoList)
            })
        }
    }

    /**
     * Requires returnReason to be non-null because of the assertion. A null orderNo is sent as an
     * empty string. On error the page handles it and goes back, leaving this step.
     */
    private fun getReturnDetail(sealingBagFlag: Int) {
        checkShowCompensation()
        shareViewModel.applyAfterSaleReq.sealingBagFlag = sealingBagFlag
        showProgressLoading()
        viewModel.getReturnExample(orderNo ?: "", shareViewModel.applyAfterSaleReq.returnReason!!, sealingBagFlag)
            .observe(requireActivity(), safeResultObserver({
                handleError(it)
                requireActivity().onBackPressed()
            }, {
                returnReasonDetail = it.data
                initExampleView()
            }))
    }

    /**
     * The sample links read "示例" only when a remark or attachments exist, but they stay tappable.
     * Each tap stores the sample as JSON in JsBridgeRegisterContract.APPLY_AFTER_SALE_JSON before
     * opening the web page, so the page reads the data set by the latest tap.
     */
    private fun initExampleView() {
        if (!canAttachView()) return
        tv_pic_desc.text = returnReasonDetail?.picRemark
        tv_video_desc.text = returnReasonDetail?.videoRemark
        // The video remark line is hidden when blank, while the picture remark line is always
        // shown.
        if (returnReasonDetail?.videoRemark.isNullOrBlank()) tv_video_desc.gone() else tv_video_desc.visible()
        val photos = ArrayList<String>()
        returnReasonDetail?.picAttachments?.let {
                list ->
            photos.addAll(list.map { it.filePath })
        }
        val model = AfterSaleSampleModel(picRemark = returnReasonDetail?.picRemark ?: "", attachments = photos)
        if (!returnReasonDetail?.picRemark.isNullOrBlank() || photos.isNotEmpty()) {
            tv_pic_simple?.text = "示例"
        } else {
            tv_pic_simple?.text = ""
        }
        tv_pic_simple.setOnClickListener {
            if (returnReasonDetail == null) return@setOnClickListener
            val json = GsonUtils.beanToJson(model)
            JsBridgeRegisterContract.APPLY_AFTER_SALE_JSON = json
            val intent = Intent(requireContext(), PjtWebActivity::class.java)
            intent.putExtras(PjtWebActivity.setArguments("图片示例", WebApi.afterSaleSampleUrl, false, "true", true))
            startActivity(intent)
        }

        val videos = ArrayList<String>()
        returnReasonDetail?.videoAttachments?.let {
                list ->
            videos.addAll(list.map { it.filePath })
        }
        val videoModel = AfterSaleSampleModel(videoRemark = returnReasonDetail?.videoRemark ?: "", attachments = videos)
        if (!returnReasonDetail?.videoRemark.isNullOrBlank() || videos.isNotEmpty()) {
            tv_video_simple?.text = "示例"
        } else {
            tv_video_simple?.text = ""
        }
        tv_video_simple.setOnClickListener {
            if (returnReasonDetail == null) return@setOnClickListener
            JsBridgeRegisterContract.APPLY_AFTER_SALE_JSON = GsonUtils.beanToJson(videoModel)
            val intent = Intent(requireContext(), PjtWebActivity::class.java)
            intent.putExtras(PjtWebActivity.setArguments("视频示例", WebApi.afterSaleSampleUrl, false, "true", true))
            startActivity(intent)
        }
        // Marks a sample link as required only when the loaded detail flags it with 1.
        if (isPictureNeccessary()) {
            tv_pic_simple?.let { AfterSaleUIHelper.importantText(it, requireContext()) }
        }
        if (isVideoNeccessary()) {
            tv_video_simple?.let { AfterSaleUIHelper.importantText(it, requireContext()) }
        }
    }

    /**
     * Null detail or any value other than 1 means pictures are optional.
     */
    private fun isPictureNeccessary(): Boolean {
        return returnReasonDetail?.picRequired == 1
    }

    /**
     * Same rule for videos; the submit handler does not check it directly.
     */
    internal fun isVideoNeccessary(): Boolean {
        return returnReasonDetail?.videoRequired == 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sale_return_next_step, container, false)
    }

    /**
     * The host is captured only if it implements IAfterSaleView. Registering here pairs with
     * unregistering in onDetach, so guide events reach only an attached fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is IAfterSaleView) {
            activityView = context
        }
        registerEventBus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityView?.getConfirmBtn()?.text = getString(R.string.apply_submit)
        // Only the normal case, neither no-worry nor model mismatch, scrolls the host to the top.
        if (!shareViewModel.isNoWorryReturnGoods && !shareViewModel.isModelMisMatch) {
            activityView?.scrollToTop()
        }

        rb0?.text = "已拆袋"
        rb1?.text = "未拆袋"
        rb2?.text = "收到无袋"
        // The listener is set before the defaults below, so checking rb0 loads the detail for an
        // opened bag. A rechecked button does not fire again, while switching buttons reloads with
        // the new flag.
        saleReturnPkgRg?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.sale_return_rb0 -> {
                    getReturnDetail(EnumSealingBagFlag.BAG_OPEN.value)
                }
                R.id.sale_return_rb1 -> {
                    getReturnDetail(EnumSealingBagFlag.UN_OPEN_BAG.value)
                }
                R.id.sale_return_rb2 -> {
                    getReturnDetail(EnumSealingBagFlag.NO_BAG.value)
                }
            }
        }

        //无忧退货不展示密封袋状态
        if (shareViewModel.isNoWorryReturnGoods) {
            // No-worry returns skip the bag question and load the detail with the UNPACK flag at
            // once.
            getReturnDetail(EnumSealingBagFlag.UNPACK.value)
            sale_return_bg_status_container.gone()
        } else {
            // A non-blank sealing-bag number preselects "opened". Without one, the bag question is
            // hidden and UNPACK is used, as for no-worry returns.
            if (shareViewModel.productDetail.sealingBagNo?.isNotBlank() == true) {//有封袋号默认选中已拆袋
                rb0?.isChecked = true
            } else {//无封袋号时不展示密封袋状态
                getReturnDetail(EnumSealingBagFlag.UNPACK.value)
                sale_return_bg_status_container.gone()
            }
        }
        onInit()
    }

    override fun onDetach() {
        unregisterEventBus()
        super.onDetach()
    }

    /**
     * Clears both compensation fields so they are not left on the request after this step is gone,
     * then destroys the upload runs still referenced.
     */
    override fun onDestroy() {
        super.onDestroy()
        applyAfterSaleReq.recyclerExpectType = null
        applyAfterSaleReq.recyclerExpectPrice = null
        mImgUploadUtils?.destroy()
        mVodUploadUtils?.destroy()
    }

    /**
     * "apply_edit_evidence" acts only when the compensation view is hidden, since that view would
     * be the next guide step. "apply_edit_make_diff" always acts. Both scroll the host to the top
     * if it can, hide the placeholder, and call checkNoticePageAlert.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveGuideEvent(event: String) {
        val activity = requireActivity()
        if (event == "apply_edit_evidence") {
            if (sale_return_price_deference_subview.visibility != View.VISIBLE) {
                if (activity is IGuideScroller) {
                    activity.scroll2top()
                }
                guide_place_holder.visibility = View.GONE
                checkNoticePageAlert()
            }
        } else if (event == "apply_edit_make_diff") {
            if (activity is IGuideScroller) {
                activity.scroll2top()
            }
            guide_place_holder.visibility = View.GONE
            checkNoticePageAlert()
        }
    }

    private fun returnApply() {
        if (hasUploadVideo) {
            // Appends the email note to the remark each time this runs, so "broken" becomes
            // "broken 视频通过邮箱上传。".
            applyAfterSaleReq.remark += " 视频通过邮箱上传。"
        }
        showProgressLoading()
        uiScope.launch {
            // An error hides the loading view and shows the message, and success moves to the
            // success screen. Any other result leaves the loading view showing.
            when (val result = viewModel.returnApply(applyAfterSaleReq)) {
                is Result.Error -> {
                    hideProgressLoading()
                    ToastUtils.showToast(result.msg)
                }
                is Result.Success -> {
                    gotoAfterSaleSucc(result.data)
                }
                else -> {}
            }
        }
    }

    /**
     * Returns at once if submit is already set for this round. Otherwise it records which
     * compensation choice was checked for tracking, then runs returnApply through showTip.
     */
    internal fun submitAfterSaleInfo() {
        if (submit) return
        submit = true
        if (sale_return_edit_price_diff_btn?.isChecked == true) {
            SensorsDataTrackUtils2.trackCustomDefinedClick(sale_return_edit_price_diff_btn, ApplyAfterSaleActivityV2::class.java.simpleName, arrayOf(), "补差_期望补差")
        } else if (sale_return_no_price_diff_btn?.isChecked == true) {
            SensorsDataTrackUtils2.trackCustomDefinedClick(sale_return_no_price_diff_btn, ApplyAfterSaleActivityV2::class.java.simpleName, arrayOf(), "补差_暂不补差")
        }
        showTip {
            returnApply()
        }
    }


    /**
     * Sets up the image and video evidence grids and the email-upload toggle; their callbacks
     * connect taps to the pickers, the viewer and the upload retries.
     */
    private fun tackPicAndVideo() {
        val thisApply = after_sale_info_img_list
        thisApply.isNestedScrollingEnabled = false
        thisApply.pictureLoader = (object : PictureApplyAdapter.PictureLoader {
            override fun loadPicture(context: Context, imageView: RoundedImageView, picture: Any?) {
                GlideFix.loadImgOrVideo(context as Activity, picture, imageView)
            }
        })
        thisApply.pictureApplierListener = (object : PictureApplyAdapter.PictureApplierListener {
            override fun applyPicture() {
                // A popup offers camera or album. Each choice requests permission and then calls a
                // wrapper that checks again, and the popup closes as soon as a choice is tapped,
                // before the permission result.
                val obneVio = ObneVio(requireContext())
                val takePhotoView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_return_goods_detail_photo, FrameLayout(requireContext()), false)
                takePhotoView.findViewById<TextView>(R.id.tv_take_pic).setOnClickListener {
                    requireActivity().getPermission(getPermissionCameraStorage(), "为了正常使用相机功能\n云货站需要以下权限") {
                        imgVodChoiceCaptureWrapper()
                    }
                    obneVio.dismiss()
                }

                takePhotoView.findViewById<TextView>(R.id.tv_pick_album).setOnClickListener {
                    requireActivity().getPermission(getPermissionStorage(), "为了正常使用选择图片功能\n云货站需要以下权限") {
                        imgVodChoiceSelectWrapper()
                    }
                    obneVio.dismiss()
                }

                obneVio.setContentView(takePhotoView)
                obneVio.show(requireActivity().window.decorView)
            }

            // State 0 is ignored. State 2 retries every failed image, not only the tapped one. Any
            // other state opens the viewer on all image URLs at the tapped position.
            override fun peekPicture(position: Int, item: PictureApplyModel) {
                if (item.status == 0) return
                if (item.status == 2) {
                    uploadImage(true)
                } else {
                    val urls = ArrayList(thisApply.fetchAllImgs().map { model ->
                        return@map model.picUrl.toString()
                    })
                    requireContext().startActivity(Intent(requireContext(), GoodsViewPagerActivity::class.java).apply {
                        putExtras(GoodsViewPagerActivity.setArguments("", urls, position))
                    })
                }
            }

            // Removes the item from the grid and its path from imgSelected, so the next picker
            // launch no longer preselects it.
            override fun deletePicture(position: Int, picUrl: String, fileCode: String?) {
                after_sale_info_img_list.notifyDeletePicture(position)
                changeButtonStatus()
                imgSelected.remove(picUrl)
            }

        })


        val thisVod = this.after_sale_info_video_list
        thisVod.isNestedScrollingEnabled = false
        thisVod.pictureLoader = (object : PictureApplyAdapter.PictureLoader {
            override fun loadPicture(context: Context, imageView: RoundedImageView, picture: Any?) {
                GlideFix.loadImgOrVideo(requireActivity(), picture, imageView)
            }
        })
        thisVod.pictureApplierListener = (object : PictureApplyAdapter.PictureApplierListener {

            override fun deletePicture(position: Int, picUrl: String, fileCode: String?) {
                after_sale_info_video_list.notifyDeletePicture(position)
                changeButtonStatus()
                vodSelected.remove(picUrl)
            }

            // Same rule as images: state 2 retries all failed videos, otherwise it plays the URL
            // at the tapped position.
            override fun peekPicture(position: Int, item: PictureApplyModel) {
                if (item.status == 0) return
                if (item.status == 2) {
                    uploadVod(true)
                } else {
                    val urls = thisVod.fetchAllVods().map { model ->
                        return@map model.picUrl.toString()
                    }
                    VideoPlayerHelper.startPlayVideo(requireActivity() as AppCompatActivity, urls[position])
                }
            }

            override fun applyPicture() {
                checkPermissionAndSelectVideo()
            }

        })
        // The first tap shows a tip, taken from the case key "return_email_tip_android" or a
        // default text, and only its confirm sets hasUploadVideo and the disabled icon. A second
        // tap clears the flag without asking.
        tv_select_video.setOnClickListener {
            if (!hasUploadVideo) {
                val tip =
                    OptCaseManager.getKeyValue("return_email_tip_android")?.value ?: "请在备注中注明邮件标题和发件邮箱。"
                val popupAlert = PopupAlert(requireContext())
                popupAlert.setMessage(tip)
                popupAlert.setConfirm("确认") {
                    hasUploadVideo = true
                    tv_select_video.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.ic_item_disable), null, null, null);
                    changeButtonStatus()
                }
                popupAlert.showAtCenter(tv_select_video)
            } else {
                hasUploadVideo = false
                tv_select_video.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.ic_item_normal), null, null, null);
                changeButtonStatus()
            }
        }
    }

    /**
     * 图片数量
     */
    private fun getPicCount(): Int {
        // Counted with fetchAllPicture, while checkPicStatus compares against fetchAllImgs.
        return after_sale_info_img_list.fetchAllPicture().size
    }

    /**
     * 视频数量
     */
    private fun getVideoCount(): Int {
        return after_sale_info_video_list.fetchAllVods().size
    }

    /**
     * Runs the block through the activity, so a callback arriving while the fragment is detached
     * throws inside requireActivity.
     */
    internal fun runOnUiThread(runnable: Runnable) {
        requireActivity().runOnUiThread(runnable)
    }

    internal fun uploadVod(clickRetry: Boolean = false) {
        // The first upload takes items in state -1, and a retry takes items in state 2. Items
        // already on the server are skipped below, so only local files are sent.
        var vodList = after_sale_info_video_list?.fetchAllVods()?.let {
            it.filter { m -> if (clickRetry) m.status == 2 else m.status == -1 }.toMutableList()
        }?.toMutableList()
        vodList = vodList ?: mutableListOf()
        // 过滤掉网络地址，只上传本地文件
        val originUploadList = arrayListOf<MediaFileModel>().let { mutable: ArrayList<MediaFileModel> ->
            vodList.forEach { v ->
                if (!v.picUrl.toString().startsWith("http")) {
                    val path = v.picUrl
                    val file = File(path)
                    FileUtils.getMimeType(file)
                    // The file name is the local path, and the callbacks use it as the key to find
                    // the grid item they update.
                    val model = MediaFileModel(isVod = path.endsWith("mp4"), sdPath = path, fileName = path, status = 0)
                    mutable.add(model)
                }
            }
            mutable
        }
        // Marks the list as uploading (state 0), which makes peekPicture ignore taps until a
        // result arrives.
        after_sale_info_video_list?.notifyPicturesStatus(0)
        if (originUploadList.isNotEmpty()) {
            val uploadUtils = UploadUtils().apply {
                setFiles(originUploadList.filter { it.status != 1 })
                setListener(object : UploadUtils.OnUploadListener {
                    override fun onUploadSucceed() {
                    }

                    override fun onUploadProgress(progress: Int, total: Int) {
                    }

                    // Success sets the item to 1 and stores its fileCode, which the submit handler
                    // reads into attachmentCodes.
                    override fun onItemSuccess(fileName: String, fileCode: String) {
                        requireActivity().runOnUiThread {
                            // 将文件名字代替图片地址作为唯一性判定
                            after_sale_info_video_list.notifyPictureSuccStatus(fileName, 1, fileCode)
                            changeButtonStatus()
                        }
                    }

                    override fun onItemFail(fileName: String, msg: String, bucketName: String, objectKey: String, other: Any?, filePath: String, callbackUrl: String, callBackBody: String) {
                        runOnUiThread {
                            // Failure sets the item to 2 and keeps the upload details in an
                            // ErrorModel, so a tap on the item can retry it.
                            after_sale_info_video_list.notifyPictureStatus(fileName, 2, PictureApplyModel.ErrorModel(fileName, msg, bucketName, objectKey, other, filePath, callbackUrl, callBackBody))
                            changeButtonStatus()
                        }
                    }

                    override fun onUploadFailed(e: Throwable) {

                    }
                })
            }
            mVodUploadUtils = uploadUtils
            // Runs on the calling thread here, while uploadImage starts the same work on a new
            // thread.
            uploadUtils.uploadFilesMultiThread(requireActivity().application)
        }
    }

    internal fun uploadImage(clickRetry: Boolean = false) {
        // Same selection as uploadVod: state -1 normally and state 2 on a retry, leaving out URLs
        // that start with "http".
        var picList =
            after_sale_info_img_list?.fetchAllImgs()?.let {
                it.filter { m ->
                    if (clickRetry) m.status == 2 else m.status == -1
                }.toMutableList()
            }
        // 过滤掉网络地址，只上传本地文件
        val originUploadList = arrayListOf<MediaFileModel>().let { mutable: ArrayList<MediaFileModel> ->
            picList?.forEach { p ->
                if (!p.picUrl.toString().startsWith("http")) {
                    val path = p.picUrl
                    val file = File(path)
                    FileUtils.getMimeType(file)
                    val model = MediaFileModel(isVod = path.endsWith("mp4"), sdPath = path, fileName = path, status = 0)
                    mutable.add(model)
                }
            }
            mutable
        }
        //显示上传中
        after_sale_info_img_list.notifyPicturesStatus(0)
        if (originUploadList.isNotEmpty()) {
            //后台线程执行上传
            Thread {
                val uploadUtils = UploadUtils().apply {
                    setFiles(originUploadList.filter { it.status != 1 })
                    setListener(object : UploadUtils.OnUploadListener {
                        override fun onUploadSucceed() {
                        }

                        override fun onUploadProgress(progress: Int, total: Int) {
                        }

                        override fun onItemSuccess(fileName: String, fileCode: String) {
                            runOnUiThread {
                                after_sale_info_img_list.notifyPictureSuccStatus(fileName, 1, fileCode)
                                changeButtonStatus()
                            }
                        }

                        override fun onItemFail(fileName: String, msg: String, bucketName: String, objectKey: String, other: Any?, filePath: String, callbackUrl: String, callBackBody: String) {
                            runOnUiThread {
                                after_sale_info_img_list.notifyPictureStatus(fileName, 2, PictureApplyModel.ErrorModel(fileName, msg, bucketName, objectKey, other, filePath, callbackUrl, callBackBody))
                                changeButtonStatus()
                            }
                        }

                        override fun onUploadFailed(e: Throwable) {

                        }
                    })
                }
                mImgUploadUtils = uploadUtils
                uploadUtils.uploadFilesMultiThread(requireActivity().application)
            }.start()
        }
    }

    /**
     * Counts as edited once a return reason is set, whatever else has been filled in.
     */
    fun isEdited(): Boolean {
        return applyAfterSaleReq.returnReason != null
    }

    /**
     * Only request code 10086, used by the cloud video grid, is handled. resultCode and data are
     * ignored, and the list is simply reloaded.
     */
    fun onMediaSelectResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 10086) {
            loadVideoList()
        }
    }

    /**
     * isShowCompensationExpect turns on the compensation section, and salePrice is the amount
     * halved for the compensation cap.
     */
    @Parcelize
    data class Param(val isShowCompensationExpect: Boolean = false, val salePrice: Int = 0) : Parcelable

    companion object {
        /**
         * Stores both arguments under the keys read by the shareViewModel and param properties;
         * the keys must stay in step with those lookups.
         */
        fun newInstance(shareViewModel: ApplyAfterSaleShareViewModel, params: Param): SaleReturnNextStepFragment =
            SaleReturnNextStepFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("shareViewModel", shareViewModel)
                    putParcelable("PARAMETER", params)
                }
            }
    }
}
