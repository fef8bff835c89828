/*
 * Runs the second step of a re-apply after-sale flow. It collects a problem description, the
 * sealing bag state, image and video evidence and ticked monitoring videos, then submits them
 * through AfterSaleApplyV2ViewModel. Everything it gathers is written into
 * shareViewModel.reApplyReq, the request object passed in with the arguments, which returnReApply
 * sends. onViewCreated wires the views, restores earlier attachments from the previous response
 * and loads the cloud video list. It also picks a sealing bag flag, which fetches example
 * requirements (getReturnDetail then initView) that decide whether pictures or videos are
 * mandatory. The submit click validates upload states, fills the request, may ask for
 * confirmation, then submits once and moves to the success screen.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider

import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.libservice.ServiceManager
import com.qualador.luban.goodspreview.GoodsViewPagerActivity
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev1.ApplyAfterSaleListRefreshEvent
import com.qualador.opt.buyer.aftersalev2.AfterSaleGuideActivity
import com.qualador.opt.buyer.aftersalev2.ApplyAfterSaleSuccessActivityV2
import com.qualador.opt.buyer.aftersalev2.IAfterSaleView
import com.qualador.opt.buyer.aftersalev2.IGuideScroller
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleApplyV2ViewModel
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleSampleModel
import com.qualador.opt.buyer.aftersalev2.data.ReApplyAfterSaleShareViewModel
import com.qualador.opt.buyer.utils.FileUtils
import com.qualador.opt.net.model.aftersale.AfterSaleReApplyResp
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
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.base.CommonRouter
import com.qualador.opt.optpublic.base.alert.AlertButton
import com.qualador.opt.optpublic.base.alert.AlertWindowData
import com.qualador.opt.optpublic.base.alert.show
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.permission.getPermission
import com.qualador.opt.optpublic.permission.getPermissionCameraStorage
import com.qualador.opt.optpublic.permission.getPermissionStorage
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
import com.qualador.opt.optpublic.widget.PjtRadioButton
import com.qualador.opt.user.OptUserService
import com.qualador.picpicker.Config
import com.qualador.picpicker.MediaPicker
import com.qualador.pjt.resource.extension.setSpannableSb
import com.google.android.material.textview.MaterialTextView
import com.makeramen.roundedimageview.RoundedImageView

import obnevio.ObneVio
import app.dialog.PopupAlert
import com.luck.picture.lib.entity.LocalMedia

import java.io.File

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Expects to be created through newInstance and hosted by an activity that implements
 * IAfterSaleView, which owns the confirm button this fragment enables and disables.
 */
class ReApplyAfterSaleNextFragment : BaseFragment() {
    /**
     * Set only in onAttach when the host implements IAfterSaleView; every use is null-safe, so
     * with another host the confirm button calls do nothing.
     */
    private var activityView: IAfterSaleView? = null

    /**
     * True means the user chose to send the video by email; written by the upload mode radio
     * group, the tv_select_video toggle and TackPicAndVideoConfirmCallback, and read by
     * returnReApply to append a note to the remark.
     */
    internal var hasUploadVideo = false
    /**
     * Example attachments and required flags for the current reason and sealing bag flag; stays
     * null until getReturnDetail succeeds, so isPicNecessary and isVideoNecessary return false
     * before that.
     */
    private var exampleAttaches: ApplyAfterSaleReturnReasonDetailResp? = null

    private var preSealingBagFlag = 0
    /**
     * Falls back to an empty string when there are no arguments or the key is absent; it is sent
     * as reApplyReq.returnSerialNo and used to query the cloud video list.
     */
    internal val returnSerialNo: String by lazy { arguments?.getString("returnSerialNo", "") ?: "" }
    /**
     * Only forwarded to the success screen in gotoAfterSaleSucc.
     */
    private val hasDelivery: Boolean by lazy { arguments?.getBoolean("ARG_DELIVERY") ?: false }
    /**
     * The limit of 9 is only the starting config; each pick or capture call overrides maxSelectNum
     * through obtainConfig before opening the picker.
     */
    private val mediaPicker: MediaPicker by lazy {
        MediaPicker(this)
            .setConfig(Config().apply {
                maxSelectNum = 9
            })
            .setCallback(MediaPickerCallback(this))
    }
    /**
     * The size cap here is the same value checkPickAndVideoSize compares media sizes against;
     * maxSelectNum is again overridden per call in videoChoiceWrapper.
     */
    internal val mediaVideoPicker: MediaPicker by lazy {
        MediaPicker(this)
            .setConfig(Config().apply {
                maxSelectNum = 9
                maxFileSize = 314572800
                maxVideoDuration = 7200000
            })
            .setCallback(MediaVideoPickerCallback(this))
    }
    /**
     * Lazy, so it holds whatever reApplyRespData contained at first access (tackPicAndVideo in
     * onViewCreated) and does not follow later updates.
     */
    private val data: AfterSaleReApplyResp? by lazy { shareViewModel.reApplyRespData.value }
    /**
     * Scoped to the activity, so the same instance is shared with anything else in the host
     * activity that asks for it.
     */
    private val quotationVideoViewModel: QuotationVideoViewModel by lazy { ViewModelProvider(requireActivity()).get(QuotationVideoViewModel::class.java) }
    internal val viewModel: AfterSaleApplyV2ViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AfterSaleApplyV2ViewModel::class.java)
    }
    /**
     * Throws if the arguments lack the parcelable, which is why the fragment must be built with
     * newInstance.
     */
    internal val shareViewModel: ReApplyAfterSaleShareViewModel by lazy { requireArguments().getParcelable<ReApplyAfterSaleShareViewModel>("shareViewModel")!! }

    /**
     * Guard read by submitAfterSaleInfo; the submit click resets it to false before validating, so
     * each click can make one submission attempt.
     */
    private var submit = false

    /**
     * Replaced by every uploadImage call that has files to send, so it references only the latest
     * batch.
     */
    private var mImgUploadUtils: UploadUtils? = null

    private var mVodUploadUtils: UploadUtils? = null

    /**
     * Local paths handed to the picker with withSelected; deletePicture removes the deleted URL so
     * the picker no longer shows it as chosen.
     */
    internal var imgSelected = mutableListOf<String>()
    /**
     * Attachments already stored from the earlier application, copied in tackPicAndVideo in list
     * order; they occupy the first positions of the image list, which deletePicture relies on when
     * removing by index.
     */
    internal var cloudImgs = mutableListOf<AfterSaleReApplyResp.Attachment>()

    /**
     * Video counterparts of imgSelected and cloudImgs, kept the same way by the video list
     * listener.
     */
    internal var vodSelected = mutableListOf<String>()
    internal var cloudVideos = mutableListOf<AfterSaleReApplyResp.Attachment>()


    /**
     * Bounds for the help icon in fillVideoList; setCompoundDrawables draws nothing unless the
     * drawable has bounds.
     */
    private val captureTipDrawableSize = dp2px(16f).toInt()

    /**
     * These lazy lookups go through view, so they must first be touched after onCreateView; a
     * first access with no view would cache null for good.
     */
    private val saleReturnPkgRg by lazy {
        findViewById<RadioGroup>(R.id.sale_return_pkg_rg)
    }

    private val rb0 by lazy {
        findViewById<RadioButton>(R.id.sale_return_rb0)
    }

    private val rb1 by lazy {
        findViewById<RadioButton>(R.id.sale_return_rb1)
    }

    private val rb2 by lazy {
        findViewById<RadioButton>(R.id.sale_return_rb2)
    }

    private val cloudVideoApplyView by lazy {
        findViewById<PictureApplyView>(R.id.after_sale_clound_videos_applyview)
    }

    /**
     * Returns null before the view is created or after it is destroyed instead of throwing like
     * requireView.
     */
    private fun <T : View> findViewById(id: Int): T? {
        return view?.findViewById(id)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is IAfterSaleView) {
            activityView = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered here and unregistered in onDestroyView, so guide events are only received
        // while requireView in onReceiveGuideEvent can succeed.
        registerEventBus()
        return inflater.inflate(R.layout.fragment_reapply_aftersale_detail, container, false)
    }

    override fun onDestroyView() {
        unregisterEventBus()
        super.onDestroyView()
    }

    /**
     * 指引事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveGuideEvent(event: String) {
        val scroller = requireActivity()
        // Both guide steps do the same thing: scroll the host to the top if it implements
        // IGuideScroller, hide the placeholder and run the notice check.
        when (event) {
            "apply_edit_evidence" -> {
                (scroller as? IGuideScroller)?.scroll2top()
                val guideView = requireView().findViewById<View>(R.id.guide_place_holder)
                guideView.visibility = View.GONE
                checkNoticePageAlert()
            }
            "apply_edit_make_diff" -> {
                (scroller as? IGuideScroller)?.scroll2top()
                val guideView = requireView().findViewById<View>(R.id.guide_place_holder)
                guideView.visibility = View.GONE
                checkNoticePageAlert()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host's shared confirm button is relabelled for this step.
        activityView?.getConfirmBtn()?.text = getString(R.string.apply_submit)
        // The host is scrolled up only when the order is neither a no-worry return nor a model
        // mismatch.
        if (!shareViewModel.isNoWorryReturnGoods && !shareViewModel.isModelMisMatch)
            activityView?.scrollToTop()

        // Lets both pickers follow this fragment's lifecycle so their result handling is tied to
        // it.
        lifecycle.addObserver(mediaPicker)
        lifecycle.addObserver(mediaVideoPicker)

        rb0?.text = "已拆袋"
        rb1?.text = "未拆袋"
        rb2?.text = "收到无袋"

        // Must be set before the restore block further down, because checking a radio button there
        // fires this listener and loads the matching example requirements.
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

        // Capture mode shows the local picker and clears the email flag; email mode hides the
        // picker, shows the email instructions and sets the flag used by returnReApply.
        requireView().findViewById<RadioGroup>(R.id.video_upload_rg).setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.capture_upload_rb) {
                hasUploadVideo = false
                requireView().findViewById<LinearLayout>(R.id.video_select_container).visible()
                requireView().findViewById<LinearLayout>(R.id.email_upload_container).gone()
            } else if (checkedId == R.id.email_upload_rb) {
                hasUploadVideo = true
                requireView().findViewById<LinearLayout>(R.id.video_select_container).gone()
                requireView().findViewById<LinearLayout>(R.id.email_upload_container).visible()
            }
        }

        // The email text is highlighted inside the description, and tapping the description copies
        // only the email text to the clipboard.
        val emailCopy = getString(R.string.tips_aftersale_send_video_email)
        requireView().findViewById<MaterialTextView>(R.id.tv_upload_email_desc).setSpannableSb(
            ForegroundColorSpan(Color.parseColor("#4A90E2")),
            getString(R.string.tips_aftersale_send_video),
            emailCopy
        )
        requireView().findViewById<MaterialTextView>(R.id.tv_upload_email_desc).setOnClickListener {
            emailCopy.clipboard(requireContext())
        }

        // All three evidence lists use 67dp items.
        requireView().findViewById<PictureApplyView>(R.id.after_sale_info_img_list)
            ?.setupItemSize(dp2px(67f).toInt())

        requireView().findViewById<PictureApplyView>(R.id.after_sale_clound_videos_applyview)
            ?.setupItemSize(dp2px(67f).toInt())

        requireView().findViewById<PictureApplyView>(R.id.after_sale_info_video_list)
            ?.setupItemSize(dp2px(67f).toInt())

        // Restores earlier attachments and installs the image and video list listeners before
        // anything can be tapped.
        tackPicAndVideo()

        // Runs on every view creation and again from onMediaSelectResult when the evidence
        // entrance returns.
        loadVideoList()
        // No-worry returns mark the description title as important and never ask for the bag
        // state; the restore block below also forces the UNPACK flag for them.
        if (shareViewModel.isNoWorryReturnGoods) {
            AfterSaleUIHelper.importantText(
                requireView().findViewById<TextView>(R.id.ll_question_desc_title),
                requireContext(), "问题描述")
            requireView().findViewById<LinearLayout>(R.id.sale_return_bg_status_container)
                .gone()
        } else {
            // Only the hint changes with whether the request carries property models; the title
            // text is the same in both branches.
            if (shareViewModel.reApplyReq.propertiesModels.size > 0) {
                requireView().findViewById<TextView>(R.id.ll_question_desc_title)
                    ?.text = "问题描述"
                requireView().findViewById<EditText>(R.id.after_sale_info_problem_desp_et)
                    ?.hint = resources.getString(R.string.hint_after_sale_problem_type2_desp)
            } else {
                requireView().findViewById<TextView>(R.id.ll_question_desc_title)
                    ?.text = "问题描述"
                requireView().findViewById<EditText>(R.id.after_sale_info_problem_desp_et)
                    ?.hint = resources.getString(R.string.hint_after_sale_problem_type1_desp)

            }
        }


        // Prefills the description with the remark from the earlier application.
        requireView().findViewById<EditText>(R.id.after_sale_info_problem_desp_et)
            .setText(data?.remark)
        requireView().findViewById<MaterialTextView>(R.id.sale_return_pkg_status_tv)
            ?.let { AfterSaleUIHelper.importantText(it, requireContext()) }

        requireView().findViewById<MaterialTextView>(R.id.diff_price_title_tv)
            ?.let { AfterSaleUIHelper.importantText(it, requireContext()) }

        //关联详情返回的恢复封袋信息
        if (shareViewModel.isNoWorryReturnGoods) {
            // No bag selection is shown here, so requirements are loaded directly for the UNPACK
            // flag.
            getReturnDetail(EnumSealingBagFlag.UNPACK.value)
            requireView().findViewById<LinearLayout>(R.id.sale_return_bg_status_container)
                .gone()
        } else if (!data?.productDetailModel?.sealingBagNo.isNullOrEmpty()) {
            // Setting isChecked fires the group listener above, which calls getReturnDetail with
            // the same flag; an unknown or null stored flag falls back to BAG_OPEN.
            when (data?.sealingBagFlag) {
                EnumSealingBagFlag.BAG_OPEN.value -> {
                    rb0?.isChecked = true
                }
                EnumSealingBagFlag.UN_OPEN_BAG.value -> {
                    rb1?.isChecked = true
                }
                EnumSealingBagFlag.NO_BAG.value -> {
                    rb2?.isChecked = true
                }
                else -> {
                    rb0?.isChecked = true
                }
            }

        } else {
            // Without a sealing bag number the requirements are loaded for UNPACK and the bag
            // selector stays hidden.
            getReturnDetail(EnumSealingBagFlag.UNPACK.value)
            requireView().findViewById<LinearLayout>(R.id.sale_return_bg_status_container)
                .gone()
        }

        // The confirm button stays disabled until initView runs after requirements load, or an
        // upload or deletion calls changeButtonStatus.
        disableConfirm()
        requireView().findViewById<View>(R.id.submit_btn)
            ?.setOnClickListener {
                // Clearing the flag lets this click reach submitAfterSaleInfo even if an earlier
                // attempt set it.
                submit = false
                val problemDesc =
                    requireView().findViewById<EditText>(R.id.after_sale_info_problem_desp_et)
                        ?.text?.toString()?.trim()
                // Checks run in order: description for no-worry returns, pictures still uploading,
                // required pictures missing or uploading, then videos uploading; the first failure
                // shows a toast and stops.
                if (shareViewModel.isNoWorryReturnGoods && (problemDesc == null || problemDesc.isBlank())) {
                    ToastUtils.showToast("请填写问题描述")
                    return@setOnClickListener
                }
                // Example: three images with two uploaded gives checkPicStatus false, so
                // submission waits even when pictures are optional.
                if (getPicCount() > 0 && !checkPicStatus()) {
                    ToastUtils.showToast("图片证据正在上传中")
                    return@setOnClickListener
                }
                if (isPicNecessary()) {
                    if (getPicCount() <= 0) {
                        ToastUtils.showToast("请上传图片证据")
                        return@setOnClickListener
                    }
                    if (!checkPicStatus()) {
                        ToastUtils.showToast("图片证据正在上传中")
                        return@setOnClickListener
                    }
                }
                if (getVideoCount() > 0 && !checkVideoStatus()) {
                    ToastUtils.showToast("视频证据正在上传中")
                    return@setOnClickListener
                }
                //收集监控数据证据
                var quotationList = mutableListOf<QuotationVideo>()
                // Only cloud videos the user left ticked are converted into monitoring data.
                quotationList.addAll(getMonitorDataRequestModelList())
                shareViewModel.reApplyReq.remark = problemDesc.toString()
                shareViewModel.reApplyReq.returnSerialNo = returnSerialNo

                //保存监控数据信息
                if (quotationList.isNotEmpty()) {
                    // When no cloud video is ticked this field is not written, so it keeps
                    // whatever value the request already had.
                    shareViewModel.reApplyReq.monitorDataRequestModel = quotationList
                }
                //判断图片视频证据是否保存
                var evidence = mutableListOf<UploadUtils.OssFilePath>()
                // Image file codes are always collected; video file codes are added only while
                // capture mode is selected, so email mode drops picked videos from the request.
                if (requireView().findViewById<PictureApplyView>(R.id.after_sale_info_img_list).fetchAllImgs()
                        .isNotEmpty()
                ) {
                    evidence.addAll(requireView().findViewById<PictureApplyView>(R.id.after_sale_info_img_list).fetchAllImgs()
                        .map { UploadUtils.OssFilePath(it.fileCode) })
                }
                requireView().findViewById<PjtRadioButton?>(R.id.capture_upload_rb)?.let { rb ->
                    if (rb.isChecked) {
                        if (requireView().findViewById<PictureApplyView>(R.id.after_sale_info_video_list)
                                .fetchAllVods().isNotEmpty()
                        ) {
                            evidence.addAll(requireView().findViewById<PictureApplyView>(R.id.after_sale_info_video_list)
                                .fetchAllVods().map { UploadUtils.OssFilePath(it.fileCode) })
                        }
                    }
                }
                // Entries with a null or blank code are dropped; with no evidence the list is
                // reset to empty rather than left from an earlier step.
                if (evidence.isNotEmpty()) {
                    shareViewModel.reApplyReq.attachmentCodes =
                        evidence.filter { !it.ossFilePathString.isNullOrBlank() }
                            .map { it.ossFilePathString!! }.toMutableList()
                } else {
                    shareViewModel.reApplyReq.attachmentCodes = mutableListOf()
                }

                // Submission may wait for the user to confirm that no cloud video is ticked.
                checkEvidenceVideo {
                    submitAfterSaleInfo()
                }
            }

        //附加信息
        if (shareViewModel.reasonType == 2) {
            requireView().findViewById<LinearLayout>(R.id.additional_layout).visible()
            AfterSaleUIHelper(requireContext()).setDetailClickListener(requireView().findViewById<LinearLayout>(R.id.fold_content),
                requireView().findViewById<TextView>(R.id.fold_button),
                "详情",
                "收起",
                false) { }
        } else {
            requireView().findViewById<LinearLayout>(R.id.additional_layout).gone()
        }
    }

    /**
     * Calls onSubmit directly when there are no cloud videos or at least one is ticked. It asks
     * for confirmation only when videos exist and none is ticked, and cancelling leaves the
     * request unsent. If the cloud video view cannot be found, the method returns without
     * submitting.
     */
    private fun checkEvidenceVideo(onSubmit: () -> Unit) {
        val list = cloudVideoApplyView?.fetchAllVods()
        if(list == null){
            return
        }
        val checkList = list.filter { it.isSelected }
        if(list.isNotEmpty() && checkList.size == 0) {
            AlertWindowData(
                "温馨提示",
                "您有未勾选的拆箱/质检视频，是否确认提交",
                AlertButton("确认", callback = { onSubmit() }),
                AlertButton("取消", false)).show(requireActivity())
        }else {
            onSubmit()
        }
    }

    /**
     * Enables the host confirm button and hides its disabled overlay.
     */
    internal fun changeButtonStatus() {
        activityView?.getConfirmBtn()?.isEnabled = true
        activityView?.getConfirmDisableView()?.invisible()
    }

    /**
     * Reverse of changeButtonStatus: disables the host confirm button and shows the overlay.
     */
    private fun disableConfirm() {
        activityView?.getConfirmBtn()?.isEnabled = false
        activityView?.getConfirmDisableView()?.visible()
    }

    /**
     * Shows the loader, then either fills the cloud list with nothing, when the merchant property
     * isVideoProof is false, or fetches this return's videos and fills the list when the result
     * arrives.
     */
    private fun loadVideoList() {
        showProgressLoading()
        val needVideoProof: Boolean = ServiceManager.getService(OptUserService::class.java).merchantProperties.isVideoProof
        if(!needVideoProof){
            fillVideoList(null)
        }
        else{
            // Observed with the activity as lifecycle owner, so the observer lives as long as the
            // activity.
            quotationVideoViewModel.getReturnOrderVideoList(returnSerialNo.toString()).observe(requireActivity(),
                safeResultObserver(block = {
                    fillVideoList(it.data)
                })
            )
        }
    }

    /**
     * Sets up the help label, rebuilds the cloud video list from qvList and then starts the page
     * guide; a null qvList leaves the list empty but still wires its listeners and the guide.
     */
    private fun fillVideoList(qvList: List<QuotationVideoModel>?) {
        requireView().findViewById<MaterialTextView>(R.id.after_sale_capture2upload_tv).run {
            isSelected = true
            setCompoundDrawables(
                null,
                null,
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.icon_question
                )?.apply {
                    setBounds(0, 0, captureTipDrawableSize, captureTipDrawableSize)
                },
                null
            )
            // Tapping the help label opens an external article.
            setOnClickListener {
                "https://mp.weixin.qq.com/s/DccrwwY65IOyixkB-Q8Zmg".asUri()?.launch()
            }
        }
        cloudVideoApplyView?.run {
            // The current selection is read before clear() so it can be reapplied to the reloaded
            // items.
            val select = getSelectPictureList()
            clear()

            // Only mp4 resources of the UNPACK and INSPECTION links are kept, at most three of
            // each, unpack first. Example: five unpack and two inspection videos give three plus
            // two, five items.
            var uVideos = qvList?.filter { qm -> qm.link == EnumBusinessTrackingLink.UNPACK.type && qm.resourceUrl?.endsWith( ".mp4") == true }
            uVideos = uVideos?.let {
                if (it.size > 3) {
                    it.toMutableList().subList(0, 3)
                } else it
            }
            var iVideos = qvList?.filter { qm -> qm.link == EnumBusinessTrackingLink.INSPECTION.type && qm.resourceUrl?.endsWith( ".mp4") == true }
            iVideos = iVideos?.let {
                if (it.size > 3) {
                    it.toMutableList().subList(0, 3)
                } else it
            }
            
            // If either group is null the other is used alone; both null leaves list null and
            // nothing is shown.
            val list = if (uVideos == null) {
                iVideos
            } else {
                if (iVideos != null) uVideos + iVideos else uVideos
            }

            isNestedScrollingEnabled = false
            // Two groups of at most three fit the limit of six items, all of which may be
            // selected.
            setMaxCount(6)
            setMaxSelectCount(6)
            pictureLoader = SaleReturnNextStepFragmentVideoListPictureLoader()
            pictureApplierListener = (object : PictureApplyAdapter.PictureApplierListener {
                override fun applyPicture() {
                    // Opens the evidence entrance with request code 10086, which
                    // onMediaSelectResult matches to reload this list.
                    CommonRouter.go2EvidenceEntrance(10086, requireActivity())
                }

                override fun peekPicture(position: Int, item: PictureApplyModel) {
                    // Status 0 is ignored on tap; the same check appears in the other two lists.
                    if (item.status == 0) {
                        return
                    }
                    if (item.status == 2) {
                        // 上传失败的视频不播放
                    } else {
                        // Positions map directly into fetchAllVods, so the tapped index plays the
                        // matching URL.
                        val paths = fetchAllVods().map { "${it.picUrl}" }
                        VideoPlayerHelper.startPlayVideo(requireActivity() as AppCompatActivity,
                            paths[position])
                    }
                }

                // Only removes the item from the view; this list has no backing field to update.
                override fun deletePicture(position: Int, url: String, fileCode: String?) {
                    cloudVideoApplyView?.notifyDeletePicture(position)
                }
            })
            // Each monitoring record becomes a list item carrying the record itself, which
            // getMonitorDataRequestModelList reads back for ticked items.
            val list1 = list?.map { qv ->
                PictureApplyModel("${qv.resourceUrl}",
                    0, "",
                    1, null,
                    true, true, 0, qv)
            }
            list1?.let {
                // On first load every shown item is preselected; on a reload only items whose URL
                // was selected before stay selected, so ticks survive returning from the evidence
                // entrance.
                if (select == null || select.isEmpty()) {
                    it.take(6).forEach {
                        preSelected(it.picUrl)
                    }
                } else {
                    it.take(6).forEach { item ->
                        if (select.contains(item.picUrl)) {
                            preSelected(item.picUrl)
                        }
                    }
                }
            }
            if (list1 != null) {
                notifyApplyPictures(list1)
            }
        }
        // The guide points at the evidence section and runs the notice check when finished.
        AfterSaleGuideActivity.startApplyPageGuide(
            requireView().findViewById<NestedScrollView>(R.id.reapply_aftersale_nsv),
            requireView().findViewById<LinearLayout>(R.id.ll_evidence)
        ) {
            checkNoticePageAlert()
        }
    }

    /**
     * EasyPermissions calls this method again after the permissions requested with code 12338 are
     * granted.
     */
    @AfterPermissionGranted(12338)
    internal fun imgVodChoiceCaptureWrapper() {
        if (EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Capture takes one photo at a time, whatever limit was set before.
            mediaPicker.setConfig(mediaPicker.obtainConfig().apply { maxSelectNum = 1 })
                .withSelected(imgSelected).capturePhoto()
        } else {
            getPermission(getPermissionCameraStorage(), getString(R.string.rationale_upload_img_vod)) {
                mediaPicker.setConfig(mediaPicker.obtainConfig().apply { maxSelectNum = 1 })
                    .withSelected(imgSelected).capturePhoto()
            }
        }
    }

    /**
     * Allows up to 9 images in total counting stored ones; with 4 cloud images the picker allows 5
     * more.
     */
    internal fun imgVodChoiceSelectWrapper() {
        if (EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mediaPicker.setConfig(mediaPicker.obtainConfig().apply { maxSelectNum = 9-cloudImgs.size }).withSelected(imgSelected).pickImage()
        } else {
            getPermission(getPermissionStorage(), getString(R.string.rationale_upload_img_vod_request_permission)) {
                mediaPicker.setConfig(mediaPicker.obtainConfig().apply { maxSelectNum = 9-cloudImgs.size }).withSelected(imgSelected).pickImage()
            }
        }
    }

    /**
     * Storage permission is requested through the activity helper first, then checked again before
     * opening the picker, requesting it once more if still missing.
     */
    private fun videoChoiceWrapper() {
        requireActivity().getPermission(
            getPermissionStorage(),
            "为了正常使用选择图片功能\n拍货堂需要以下权限"
        ) {
            if (EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requireView().findViewById<PictureApplyView>(R.id.after_sale_info_video_list)?.getVideoCount()
                // Same counting as images: with 2 stored videos the picker allows 7.
                mediaVideoPicker.setConfig(mediaVideoPicker.obtainConfig().apply { maxSelectNum = 9 - cloudVideos.size })
                    .withSelected(vodSelected).pickVideo()
            } else {
                getPermission(getPermissionStorage(), getString(R.string.rationale_upload_img_vod)) {
                    mediaVideoPicker.setConfig(mediaVideoPicker.obtainConfig().apply { maxSelectNum = 9 - cloudVideos.size })
                        .withSelected(vodSelected).pickVideo()
                }
            }
        }
    }

    /**
     * Stored attachments are loaded only when the earlier response has a non-empty list, so
     * cloudImgs and cloudVideos are filled before any local pick is added after them.
     */
    private fun tackPicAndVideo() {
        if (data?.picAttachments != null && !data?.picAttachments?.isEmpty()!!) {
            cloudImgs.clear()
            cloudImgs.addAll(data!!.picAttachments)
            requireView().findViewById<PictureApplyView>(R.id.after_sale_info_img_list)
                .notifyApplyPictures(data!!.picAttachments.mapIndexed { i, a ->
                    PictureApplyModel(a.filePath,
                        i, a.fileCode,
                        1)
                })
        }

        if (data?.videoAttachments != null && !data?.videoAttachments?.isEmpty()!!) {
            cloudVideos.clear()
            cloudVideos.addAll(data!!.videoAttachments)
            requireView().findViewById<PictureApplyView>(R.id.after_sale_info_video_list)
                .notifyApplyPictures(data!!.videoAttachments.mapIndexed { i, a ->
                    PictureApplyModel(a.filePath,
                        i, a.fileCode,
                        1)
                })
        }

        // The image list listener adds a chooser for camera or album, previews or retries on tap,
        // and keeps cloudImgs and imgSelected aligned on delete.
        val thisApply = requireView().findViewById<PictureApplyView>(R.id.after_sale_info_img_list)
        thisApply.run {
            isNestedScrollingEnabled = false
            pictureLoader = SaleReturnNextStepFragmentCapturePictureLoader()
            pictureApplierListener = (object : PictureApplyAdapter.PictureApplierListener {
                override fun applyPicture() {

                    // The chooser popup offers camera or album, each asking for permissions
                    // through the activity and then running the matching choice action.
                    val alert = ObneVio(requireContext()).apply {
                        setContentView(
                            LayoutInflater.from(requireContext())
                                .inflate(
                                    R.layout.item_return_goods_detail_photo,
                                    FrameLayout(requireContext()), false
                                ).apply {
                                    findViewById<TextView>(R.id.tv_take_pic).run {
                                        setOnClickListener {
                                            requireActivity().getPermission(
                                                getPermissionCameraStorage(),
                                                "为了正常使用相机功能\n拍货堂需要以下权限",
                                                ImgVodChoiceCaptureAction(this@ReApplyAfterSaleNextFragment)
                                            )
                                            // The popup closes right after the permission request
                                            // starts, without waiting for the result.
                                            dismiss()
                                        }
                                    }
                                    findViewById<TextView>(R.id.tv_pick_album).run {
                                        setOnClickListener {
                                            requireActivity().getPermission(
                                                getPermissionStorage(),
                                                "为了正常使用选择图片功能\n拍货堂需要以下权限",
                                                ImgVodChoiceSelectAction(this@ReApplyAfterSaleNextFragment)
                                            )
                                            dismiss()
                                        }

                                    }
                                }
                        )
                    }

                    alert.show(requireActivity().window.decorView)
                }

                override fun peekPicture(position: Int, item: PictureApplyModel) {
                    if (item.status == 0) {
                        return
                    }
                    // Tapping a failed image (status 2) retries all failed images instead of
                    // previewing it.
                    if (item.status == 2) {
                        uploadImage(true)
                    } else {
                        // Preview opens the gallery at the tapped position over all image URLs.
                        val paths = fetchAllImgs().map { it.picUrl }
                        requireContext().startActivity(Intent(requireContext(),
                            GoodsViewPagerActivity::class.java).apply {
                            putExtras(GoodsViewPagerActivity.setArguments("",
                                paths,
                                position))
                        })
                    }
                }

                // Deleting re-enables the confirm button since the evidence changed.
                override fun deletePicture(position: Int, url: String, fileCode: String?) {
                    requireView().findViewById<PictureApplyView>(R.id.after_sale_info_img_list)
                        .notifyDeletePicture(position)
                    changeButtonStatus()
                    // An index inside cloudImgs means a stored attachment; later indices are local
                    // picks and only leave imgSelected.
                    if (position <= cloudImgs.size - 1) {
                        cloudImgs.removeAt(position)
                    }
                    imgSelected.remove(url)
                }
            })
        }

        val ivVideoApply =
            requireView().findViewById<PictureApplyView>(R.id.after_sale_info_video_list)
        ivVideoApply.run {
            isNestedScrollingEnabled = false
            pictureLoader = (object : PictureApplyAdapter.PictureLoader {
                override fun loadPicture(
                    context: Context,
                    imageView: RoundedImageView,
                    picture: Any?
                ) {
                    // Video items use a loader that handles both images and video thumbnails.
                    GlideFix.loadImgOrVideo(requireActivity(), picture, imageView)
                }

            })
            pictureApplierListener = (object : PictureApplyAdapter.PictureApplierListener {
                override fun applyPicture() {
                    videoChoiceWrapper()
                }

                override fun peekPicture(position: Int, item: PictureApplyModel) {
                    if (item.status == 0) {
                        return
                    }
                    if (item.status == 2) {
                        // Tapping a failed video retries every failed video, as the image list
                        // does.
                        uploadVideo(true)
                    } else {
                        val paths = fetchAllVods().map { "${it.picUrl}" }
                        VideoPlayerHelper.startPlayVideo(requireActivity() as AppCompatActivity,
                            paths[position])
                    }
                }

                override fun deletePicture(position: Int, url: String, fileCode: String?) {
                    requireView().findViewById<PictureApplyView>(R.id.after_sale_info_video_list)
                        .notifyDeletePicture(position)
                    changeButtonStatus()
                    // Same index rule as images: indices below cloudVideos.size are stored videos.
                    if (position <= cloudVideos.size - 1) {
                        cloudVideos.removeAt(position)
                    }
                    vodSelected.remove(url)
                }
            })
        }

        requireView().findViewById<TextView>(R.id.tv_select_video).run {
            setOnClickListener {
                // Turning email upload on needs confirmation in a popup whose text comes from
                // OptCaseManager, with a built-in fallback; turning it off happens at once and
                // restores the normal icon.
                if(!hasUploadVideo) {
                    val tip = (OptCaseManager.getKeyValue("return_email_tip_android")?.value ?: "请在备注中注明邮件标题和发件邮箱。")
                    PopupAlert(requireActivity()).apply {
                        setMessage(tip)
                        setConfirm("确认", TackPicAndVideoConfirmCallback(this@ReApplyAfterSaleNextFragment))
                    }.showAtCenter(requireView().findViewById<TextView>(R.id.tv_select_video))
                }
                else{
                    hasUploadVideo = false
                    requireView().findViewById<TextView>(R.id.tv_select_video).setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireActivity(), R.drawable.ic_item_normal),
                        null,
                        null,
                        null)
                    changeButtonStatus()
                }
            }


        }
    }

    /**
     * Confirm handler for the email upload popup: closes it, sets the email flag, shows the
     * selected icon and re-enables confirm on the given fragment.
     */
    private class TackPicAndVideoConfirmCallback(val onConfirm: ReApplyAfterSaleNextFragment): PopupAlert.PopupConfirmListener {
        override fun onClick(alert: PopupWindow?) {
            alert?.dismiss()
            onConfirm.hasUploadVideo = true
            onConfirm.requireView().findViewById<TextView>(R.id.tv_select_video).setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(onConfirm.requireActivity(), R.drawable.ic_item_selected),
                null,
                null,
                null)
            onConfirm.changeButtonStatus()
        }
    }

    /**
     * With checkStatus true it retries entries with status 2; otherwise it sends entries with
     * status -1. Only local paths are uploaded, because entries whose URL starts with "http" are
     * skipped.
     */
    internal fun uploadImage(checkStatus: Boolean = false) {
        var failedList = if (checkStatus) {
            requireView().findViewById<PictureApplyView>(R.id.after_sale_info_img_list)
                ?.fetchAllImgs()?.filter { it.status == 2 }
        } else {
            requireView().findViewById<PictureApplyView>(R.id.after_sale_info_img_list)
                ?.fetchAllImgs()?.filter { it.status == -1 }
        }

        val fList = arrayListOf<MediaFileModel>()
        failedList?.forEach {
            if (!"${it.picUrl}".startsWith("http")) {
                val picUrl = it.picUrl
                FileUtils.getMimeType(File(picUrl))
                // The first argument marks the file as a video when the path ends with mp4.
                fList.add(MediaFileModel(picUrl.endsWith("mp4"),
                    picUrl,
                    picUrl,
                    0))
            }
        }

        // Every entry in the list is set to status 0 before uploading, so taps are ignored until
        // each result arrives.
        requireView().findViewById<PictureApplyView>(R.id.after_sale_info_img_list)
            ?.notifyPicturesStatus(0)

        if (fList.isNotEmpty()) {
            mImgUploadUtils = UploadUtils().apply {

                setFiles(fList.filter { it.status != 1 })

                setListener(object : UploadUtils.OnUploadListener {
                    override fun onUploadProgress(current: Int, max: Int) {
                    }

                    // Upload callbacks are moved to the main thread before views are touched; a
                    // success stores the file code with status 1, which checkPicStatus counts.
                    override fun onItemSuccess(fileName: String, fileCode: String) {
                        requireActivity().runOnUiThread {
                            requireView().findViewById<PictureApplyView>(R.id.after_sale_info_img_list)
                                ?.notifyPictureSuccStatus(fileName, 1, fileCode)
                            changeButtonStatus()
                        }
                    }

                    override fun onItemFail(
                        fileName: String,
                        msg: String,
                        bucketName: String,
                        objectKey: String,
                        errorModel: Any?,
                        filePath: String,
                        callbackUrl: String,
                        callBackBody: String
                    ) {
                        // A failure stores status 2 with error details, so the item can be tapped
                        // to retry.
                        requireActivity().runOnUiThread {
                            requireView().findViewById<PictureApplyView>(R.id.after_sale_info_img_list)
                                ?.notifyPictureStatus(fileName,
                                    2,
                                    PictureApplyModel.ErrorModel(fileName,
                                        msg,
                                        bucketName,
                                        objectKey,
                                        errorModel,
                                        filePath,
                                        callbackUrl,
                                        callBackBody))
                            changeButtonStatus()
                        }
                    }

                    override fun onUploadSucceed() {
                    }

                    override fun onUploadFailed(e: Throwable) {
                    }
                })
                uploadFilesMultiThread(requireActivity().application)
            }
        }
    }

    /**
     * Same flow as uploadImage, applied to the video list and mVodUploadUtils.
     */
    internal fun uploadVideo(checkStatus: Boolean = false) {

        var failedList = if (checkStatus) {
            requireView().findViewById<PictureApplyView>(R.id.after_sale_info_video_list)
                ?.fetchAllVods()?.filter { it.status == 2 }
        } else {
            requireView().findViewById<PictureApplyView>(R.id.after_sale_info_video_list)
                ?.fetchAllVods()?.filter { it.status == -1 }
        }


        val fList = arrayListOf<MediaFileModel>()
        failedList?.forEach {
            if (!"${it.picUrl}".startsWith("http")) {
                val picUrl = it.picUrl
                FileUtils.getMimeType(File(picUrl))
                fList.add(MediaFileModel(picUrl.endsWith("mp4"),
                    picUrl,
                    picUrl,
                    0))
            }
        }

        requireView().findViewById<PictureApplyView>(R.id.after_sale_info_video_list)
            ?.notifyPicturesStatus(0)

        if (fList.isNotEmpty()) {
            mVodUploadUtils = UploadUtils().apply {
                setFiles(fList.filter { it.status != 1 })

                setListener(object : UploadUtils.OnUploadListener {
                    override fun onUploadProgress(current: Int, max: Int) {
                    }

                    override fun onItemSuccess(fileName: String, fileCode: String) {
                        requireActivity().runOnUiThread {
                            requireView().findViewById<PictureApplyView>(R.id.after_sale_info_video_list)
                                ?.notifyPictureSuccStatus(fileName, 1, fileCode)
                            changeButtonStatus()
                        }
                    }

                    override fun onItemFail(
                        fileName: String,
                        msg: String,
                        bucketName: String,
                        objectKey: String,
                        errorModel: Any?,
                        filePath: String,
                        callbackUrl: String,
                        callBackBody: String
                    ) {
                        requireActivity().runOnUiThread {
                            requireView().findViewById<PictureApplyView>(R.id.after_sale_info_video_list)
                                ?.notifyPictureStatus(fileName,
                                    2,
                                    PictureApplyModel.ErrorModel(fileName,
                                        msg,
                                        bucketName,
                                        objectKey,
                                        errorModel,
                                        filePath,
                                        callbackUrl,
                                        callBackBody))
                            changeButtonStatus()
                        }
                    }

                    override fun onUploadSucceed() {
                    }

                    override fun onUploadFailed(e: Throwable) {
                    }
                })
                uploadFilesMultiThread(requireActivity().application)
            }
        }
    }

    /**
     * Shows the picture remark when present. The sample link is hidden but keeps its space when
     * there are no example pictures and no remark. The title is marked important only if pictures
     * are required.
     */
    private fun initPic() {
        if (!exampleAttaches?.picRemark.isNullOrBlank()) {
            requireView().findViewById<TextView>(R.id.tv_pic_desc)?.visible()
            requireView().findViewById<TextView>(R.id.tv_pic_desc)?.text = exampleAttaches?.picRemark
        } else {
            requireView().findViewById<TextView>(R.id.tv_pic_desc)?.gone()
        }
        if (exampleAttaches?.picAttachments.isNullOrEmpty() && exampleAttaches?.picRemark.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_pic_simple)?.invisible()
            requireView().findViewById<TextView>(R.id.pic_evidence_title)?.text = "图片证据"
            if (isPicNecessary()) {
                requireView().findViewById<TextView>(R.id.pic_evidence_title)
                    ?.let { AfterSaleUIHelper.importantText(it, requireContext()) }
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_pic_simple)?.visible()
        }
    }

    /**
     * Video version of initPic, driven by videoRemark, videoAttachments and isVideoNecessary.
     */
    private fun initVideo() {
        if (!exampleAttaches?.videoRemark.isNullOrBlank()) {
            requireView().findViewById<TextView>(R.id.tv_video_desc)?.visible()
            requireView().findViewById<TextView>(R.id.tv_video_desc)?.text =
                exampleAttaches?.videoRemark
        } else {
            requireView().findViewById<TextView>(R.id.tv_video_desc)?.gone()
        }

        if (exampleAttaches?.videoAttachments.isNullOrEmpty() && exampleAttaches?.videoRemark.isNullOrBlank()) {
            requireView().findViewById<TextView>(R.id.tv_video_simple)?.invisible()
            requireView().findViewById<TextView>(R.id.shipinzhengju).text = "视频证据"
            if (isVideoNecessary()) {
                AfterSaleUIHelper.importantText(
                    requireView().findViewById<TextView>(R.id.shipinzhengju),
                    requireContext())
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_video_simple)?.visible()
        }
    }

    /**
     * Runs after each successful requirement load; it redraws the evidence hints, shows the
     * picture section and warning, and re-enables confirm.
     */
    private fun initView() {
        initPic()
        initVideo()
        requireView().findViewById<LinearLayout>(R.id.ll_pic).visible()
        requireView().findViewById<TextView>(R.id.tv_warn).visible()

        changeButtonStatus()

        requireView().findViewById<TextView>(R.id.tv_video_simple)?.text = "示例"
        if (isVideoNecessary()) {
            requireView().findViewById<TextView>(R.id.tv_video_simple)
                ?.let { AfterSaleUIHelper.importantText(it, requireContext()) }
        }

        requireView().findViewById<TextView>(R.id.tv_pic_simple)?.text = "示例"
        if (isPicNecessary()) {
            requireView().findViewById<TextView>(R.id.tv_pic_simple)
                ?.let { AfterSaleUIHelper.importantText(it, requireContext()) }
        }

        // The sample JSON is assigned to the shared static field before the web page is started,
        // so it is set when the activity is launched; taps before requirements load do nothing.
        requireView().findViewById<TextView>(R.id.tv_pic_simple).setOnClickListener {
            if (exampleAttaches == null) return@setOnClickListener
            val list = arrayListOf<String>()
            exampleAttaches?.let {
                list.addAll(it.picAttachments.map { a -> a.filePath })
            }

            JsBridgeRegisterContract.APPLY_AFTER_SALE_JSON =
                GsonUtils.beanToJson(AfterSaleSampleModel("${exampleAttaches!!.picRemark}",
                    null,
                    list))
            startActivity(Intent(requireContext(),
                PjtWebActivity::class.java).apply {
                putExtras(PjtWebActivity.setArguments("图片示例",
                    WebApi.afterSaleSampleUrl,
                    true,
                    "true",
                    true))
            })
        }

        // Same as the picture sample but with video URLs and the video remark.
        requireView().findViewById<TextView>(R.id.tv_video_simple).setOnClickListener {
            if (exampleAttaches == null) return@setOnClickListener
            val list = arrayListOf<String>()
            exampleAttaches?.let {
                list.addAll(it.videoAttachments.map { a -> a.filePath })
            }

            JsBridgeRegisterContract.APPLY_AFTER_SALE_JSON =
                GsonUtils.beanToJson(AfterSaleSampleModel(null,
                    "${exampleAttaches!!.videoRemark}",
                    list))
            startActivity(Intent(requireContext(),
                PjtWebActivity::class.java).apply {
                putExtras(PjtWebActivity.setArguments("视频示例",
                    WebApi.afterSaleSampleUrl,
                    true,
                    "true",
                    true))
            })
        }
    }

    /**
     * A picture is required only when the loaded example sets picRequired to 1.
     */
    private fun isPicNecessary(): Boolean {
        return exampleAttaches != null && exampleAttaches?.picRequired == 1
    }

    internal fun isVideoNecessary(): Boolean {
        return exampleAttaches != null && exampleAttaches?.videoRequired == 1
    }

    /**
     * The sealing bag flag is written to the request before the reason check, so it is recorded
     * even when no fetch happens. Without a return reason nothing is loaded. On error the message
     * is handled and the screen goes back. On success the requirements are stored and the views
     * refreshed.
     */
    private fun getReturnDetail(sealingBagFlag: Int) {
        shareViewModel.reApplyReq.sealingBagFlag = sealingBagFlag
        shareViewModel.reApplyReq.returnReason ?: return
        showProgressLoading()
        viewModel.getReturnExample(shareViewModel.orderNo ?: "",shareViewModel.reApplyReq.returnReason!!, sealingBagFlag)
            .observe(requireActivity(),
                safeResultObserver({
                    handleError(it)
                    requireActivity().onBackPressed()
                }, {
                    exampleAttaches = it.data
                    initView()
                    preSealingBagFlag = sealingBagFlag
                })
            )
    }

    /**
     * The email note is appended to the remark at send time; each call while hasUploadVideo is
     * true appends it again.
     */
    private fun returnReApply() {
        if (hasUploadVideo) shareViewModel.reApplyReq.remark += " 视频通过邮箱上传。"
        showProgressLoading()
        uiScope.launch {
            // Errors hide the loader and show the message; success leaves for the success screen;
            // any other result does nothing.
            when (val result = viewModel.returnReApply(shareViewModel.reApplyReq)) {
                is Result.Error -> {
                    hideProgressLoading()
                    ToastUtils.showToast(result.msg)
                }
                is Result.Success -> {
                    gotoAfterSaleSucc(returnSerialNo)
                }
                else -> {}
            }
        }
    }

    /**
     * Opens the success screen, posts a refresh event for after-sale lists, then finishes the host
     * activity.
     */
    private fun gotoAfterSaleSucc(orderNo: String) {
        val intent = Intent(requireActivity(), ApplyAfterSaleSuccessActivityV2::class.java)
        intent.putExtras(ApplyAfterSaleSuccessActivityV2.setArguments(orderNo, false, hasDelivery, shareViewModel.isBjkOrder))
        startActivity(intent)
        EventBus.getDefault().post(ApplyAfterSaleListRefreshEvent())
        requireActivity().finish()
    }

    /**
     * The first call sets the flag and sends; later calls return until the submit click clears it
     * again.
     */
    internal fun submitAfterSaleInfo() {
        if (submit) return
        submit = true
        returnReApply()
    }

    /**
     * Only request code 10086, from the evidence entrance, is handled: it reloads the cloud video
     * list.
     */
    fun onMediaSelectResult(requestCode: Int, resultCode: Int, resultIntent: Intent?) {
        when (requestCode) {
            10086 -> {
                loadVideoList()
            }
        }
    }

    private fun getPicCount(): Int {
        return requireView().findViewById<PictureApplyView>(R.id.after_sale_info_img_list)
            .fetchAllPicture().size
    }

    /**
     * True when the count of entries with status 1 from fetchAllPicture equals the size of
     * fetchAllImgs.
     */
    private fun checkPicStatus(): Boolean {
        var list =
            requireView().findViewById<PictureApplyView>(R.id.after_sale_info_img_list)
                .fetchAllPicture().filter { it.status == 1 }
        var listSize = list.size
        var viewSize =
            requireView().findViewById<PictureApplyView>(R.id.after_sale_info_img_list)
                .fetchAllImgs().size

        return listSize == viewSize
    }

    /**
     * True when every video entry has status 1; an empty list gives true.
     */
    private fun checkVideoStatus(): Boolean {
        var list =
            requireView().findViewById<PictureApplyView>(R.id.after_sale_info_video_list)
                .fetchAllVods().filter { it.status == 1 }
        var listSize = list.size
        var viewSize =
            requireView().findViewById<PictureApplyView>(R.id.after_sale_info_video_list)
                .fetchAllVods().size

        return listSize == viewSize
    }

    /**
     * True only if every string ends with jpg, jpeg, png, svg or mp4, checked case-sensitively; an
     * empty list gives true, and "a.JPG" gives false.
     */
    internal fun checkPicAndVideo(list: List<String>): Boolean {
        list.forEach { s ->
            if (!(s.endsWith("jpg") || s.endsWith("jpeg") || s.endsWith("png") || s.endsWith("svg") || s.endsWith("mp4"))) {
                return false
            }
        }
        return true
    }

    /**
     * Returns false at the first item that is not an mp4 or not above the size cap, so it is true
     * only for a non-empty list of mp4 files all larger than 314572800 bytes.
     */
    internal fun checkPickAndVideoSize(list: List<LocalMedia>): Boolean {
        var oversized = false
        list.forEach { s ->
            if (!s.realPath.endsWith("mp4") || s.size <= 314572800L) {
                return false
            }
            oversized = true
        }
        return oversized
    }

    private fun getVideoCount(): Int {
        var videoSize =
            requireView().findViewById<PictureApplyView>(R.id.after_sale_info_video_list)
                .fetchAllVods().size
        return videoSize
    }

    /**
     * Converts each ticked cloud video back into a QuotationVideo with its seven fields copied;
     * throws if the cloud video view is missing.
     */
    private fun getMonitorDataRequestModelList(): List<QuotationVideo> {
        val unfold = cloudVideoApplyView!!.fetchAllVods().filter { it.isSelected }.map {
            it.quotationVideoModel
        }
        return unfold.map {
            QuotationVideo(
                it?.description,
                it?.link,
                it?.monitorDataUniqueKey,
                it?.operateBeginDt,
                it?.operateEndDt,
                it?.resourceType,
                it?.resourceUrl
            )
        }
    }

    companion object {
        /**
         * The argument keys here must match the ones read by returnSerialNo, hasDelivery and
         * shareViewModel.
         */
        fun newInstance(
            orderNo: String,
            serialNo: String,
            delivery: Boolean,
            shareViewModel: ReApplyAfterSaleShareViewModel
        ): ReApplyAfterSaleNextFragment {
            return ReApplyAfterSaleNextFragment().apply {
                arguments = Bundle().apply {
                    putString("orderNo", orderNo)
                    putString("returnSerialNo", serialNo)
                    putBoolean("ARG_DELIVERY", delivery)
                    putParcelable("shareViewModel", shareViewModel)
                }
            }
        }
    }
}
