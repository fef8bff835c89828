/*
 * Drives the item check for a shipment. It scans an item code, fetches pick-check data, shows an
 * optional info dialog and then a picture dialog. After that it either checks the item, binds a
 * new seal bag or updates the bag. One entry takes a known order and product model and scans to
 * verify the item; the other scans first and looks the shipment up by that code. Both paths write
 * the shared orderNo, model and bagging flags that later dialogs and requests read. Every success
 * goes through onCheckSucceed, which posts DeliverySuccessEvent and then calls the registered
 * callback.
 */
package com.qualador.opt.pop.delivery.ui.activities

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import app.dialog.PopupAlert

import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.imageloader.glide.GlideImageLoader
import com.qualador.imageloader.load
import com.qualador.imageloader.widget.CircleProgressView
import com.qualador.opt.net.model.popdelivery.PickCheckReqModel
import com.qualador.opt.net.model.popdelivery.PickCheckRspModel
import com.qualador.opt.net.model.popdelivery.SealingBagBindReqModel
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.scanImei
import com.qualador.opt.optpublic.spanutils.RoundTagSpan
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.pop.R
import com.qualador.opt.pop.delivery.events.DeliverySuccessEvent
import com.qualador.opt.pop.delivery.models.DeliveryDetailProductModel
import com.qualador.opt.pop.delivery.repository.DeliveryDetailViewModel
import com.qualador.opt.pop.delivery.setAccessoryTag
import com.qualador.opt.pop.delivery.setDeliveryTag

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * @description : 物品核对
 *
 */
class DeliveryCollector(val activity: BaseActivity, private var needBagging: Boolean, private var onlyNeedSelfBagging: Boolean = false) {

    /**
     * Built straight from the factory, not through a ViewModelStore, so each collector creates its
     * own instance on first use.
     */
    private val deliveryDetailViewModel by lazy { ViewModelProvider.AndroidViewModelFactory(activity.application).create(DeliveryDetailViewModel::class.java) }
    private var orderNo = ""
    private var model: DeliveryDetailProductModel? = null
    /**
     * Set by the caller: when true the info dialog comes before the picture dialog; when false the
     * picture dialog opens directly.
     */
    var showCheckDialog = false
    /**
     * Set by the caller: chooses a summary dialog over a plain toast after a successful check.
     */
    var showSuccessDialog = false
    /**
     * Only the three-argument entry writes this; the scan-first path keeps the last value set,
     * false at start. When true, the picture dialog's next step updates the bag instead of binding
     * or checking.
     */
    private var isEdit = false
    /**
     * Receives the item number and the seal-bag number; the bag number is null when the check used
     * no bag.
     */
    private var onSuccess: ((String, String?) -> Unit)? = null

    fun setSuccessCallback(onSuccess: ((String, String?) -> Unit)?) {
        this.onSuccess = onSuccess
    }

    /**
     * The request runs first: the scanner opens only once the observer receives the pick-check
     * result, and the scanned code must equal model.itemNo to go on.
     */
    fun deliveryProduct(orderNo: String, model: DeliveryDetailProductModel, isEdit: Boolean) {
        activity.showProgressLoading()
        this.orderNo = orderNo
        this.model = model
        this.isEdit = isEdit
        deliveryDetailViewModel.pickCheckSuspend(orderNo, PickCheckReqModel(model.brandId, model.categoryId, model.itemNo))
                .observe(activity, activity.safeResultObserver {
                    openScanImei { itemNo ->
                        if (model.itemNo != itemNo) {
                            ToastUtils.showToast(activity.getString(R.string.p_delivery_product_check_failed))
                        } else if (showCheckDialog) {
                            showCheckDialog(it.data, itemNo)
                        } else {
                            showImageDialog(it.data, itemNo)
                        }
                    }
                })
    }

    /**
     * Scan-first entry: the scanned code alone is used to find the shipment and its product.
     */
    fun deliveryProduct() {
        openScanImei { itemNo ->
            deliveryProduct(itemNo)
        }
    }

    /**
     * 根据扫描的物品编号查询发货单物品
     * */
    private fun deliveryProduct(itemNo: String) {
        activity.showProgressLoading()
        deliveryDetailViewModel.loadProductItem(itemNo)
                .observe(activity, activity.safeResultObserver {
                    val itemList = it.data.itemList
                    // An empty or missing list shows a toast; a non-empty list that lacks the
                    // scanned item does nothing at all.
                    if (itemList.isNullOrEmpty()) {
                        showToast("发货单无该物品")
                    } else {
                        itemList.firstOrNull { item -> item.itemNo == itemNo }
                                ?.also { product ->
                                    if (product.status == 1) {
                                        // The response replaces the shared order number and
                                        // bagging flags, so the bag steps that follow act on this
                                        // shipment.
                                        orderNo = it.data.shipmentNo
                                        needBagging = it.data.itemNeedBagging
                                        onlyNeedSelfBagging = product.onlyNeedSelfBagging
                                        // Fields that may be null become empty strings, and
                                        // isPaipai is true only when businessTagCode is 1.
                                        deliveryProduct(DeliveryDetailProductModel(
                                                brandId = product.brandId,
                                                categoryId = product.categoryId,
                                                itemNo = product.itemNo.orEmpty(),
                                                status = product.status,
                                                statusName = product.statusName.orEmpty(),
                                                levelName = product.levelName.orEmpty(),
                                                productName = product.productName.orEmpty(),
                                                skuName = product.skuName.orEmpty(),
                                                sealingBagNo = product.sealingBagNo.orEmpty(),
                                                isBatch = product.isBatch,
                                                prompt = product.prompt.orEmpty(),
                                                accessoryInfoList = product.accessoryInfoList,
                                                needBagging = it.data.itemNeedBagging,
                                                onlyNeedSelfBagging = product.onlyNeedSelfBagging,
                                                isPaipai = it.data.businessTagCode == 1
                                        ), itemNo)
                                    } else {
                                        showToast("非待拣货物品")
                                    }
                                }
                    }
                })
    }

    /**
     * Unlike the three-argument entry, no second scan happens here because the item was already
     * scanned.
     */
    private fun deliveryProduct(model: DeliveryDetailProductModel, itemNo: String) {
        activity.showProgressLoading()
        this.model = model
        deliveryDetailViewModel.pickCheckSuspend(orderNo, PickCheckReqModel(model.brandId, model.categoryId, model.itemNo))
                .observe(activity, activity.safeResultObserver {
                    if (showCheckDialog) {
                        showCheckDialog(it.data, itemNo)
                    } else {
                        showImageDialog(it.data, itemNo)
                    }
                })
    }

    private fun showCheckDialog(pickCheck: PickCheckRspModel, itemNo: String) {
        // With no stored model, no dialog appears.
        val model = model ?: return
        val view = LayoutInflater.from(activity).inflate(R.layout.p_delivery_collector_info_alert, null)
        val nameTv = view.findViewById<TextView>(R.id.tv_name)
        val skuTv = view.findViewById<TextView>(R.id.tv_sku)
        val productNoTv = view.findViewById<TextView>(R.id.tv_product_no)
        val tagTv: TextView = view.findViewById(R.id.tv_sealing_bag)
        val tvAccessory: TextView = view.findViewById(R.id.tv_accessory)
        nameTv?.apply {
            val builder = SpannableStringBuilder()
            builder.append(model.levelName)
            builder.append("  ")
            builder.append(model.productName)
            // The level name is drawn as a rounded tag. For example, a levelName of "A" puts the
            // span on index 0 to 1, and the two spaces keep the product name apart from the tag.
            builder.setSpan(RoundTagSpan(Color.parseColor("#FF633C"), ScreenUtils.dp2px(5f), 45f, ScreenUtils.sp2px(13f), -1, rectHeight = 29f), 0, model.levelName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = builder
        }
        skuTv?.text = model.skuName
        productNoTv?.text = model.itemNo
        val accessoryInfoList = model.accessoryInfoList
        // For isPaipai items the tag shows whether accessories exist, and each accessory is listed
        // as name and quantity on its own line. Other items get the bagging tag from the two
        // bagging flags and no accessory text.
        if (model.isPaipai) {
            tagTv.setAccessoryTag(!accessoryInfoList.isNullOrEmpty())
            tvAccessory.isVisible = !accessoryInfoList.isNullOrEmpty()
            tvAccessory.text = accessoryInfoList?.joinToString(separator = "\n") {
                "${it.name}：${it.quantity}个"
            }
        } else {
            tagTv.setDeliveryTag(needBagging, onlyNeedSelfBagging)
            tvAccessory.isGone = true
        }
        // Starts loading the picture that the next dialog shows before the user confirms this one.
        GlideImageLoader.preloadImage(activity, pickCheck.picUrl)
        PopupAlert(activity).apply {
            setContent(view)
            // Confirm moves on to the picture dialog; cancel ends the flow without sending
            // anything.
            setConfirm("确认", object : PopupAlert.PopupConfirmListener {
                override fun onClick(window: PopupWindow?) {
                    showImageDialog(pickCheck, itemNo)
                    window?.dismiss()
                }
            })
            setCancel("取消", object : PopupAlert.PopupCancelListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                }
            })
            showAtCenter(activity.window.decorView)
        }
    }

    private fun showImageDialog(model: PickCheckRspModel, itemNo: String) {
        val view = LayoutInflater.from(activity).inflate(R.layout.p_delivery_collector_image_alert, null)
        view.findViewById<TextView>(R.id.tv_content).setText(model.content)
        val propagandaTv = view.findViewById<View>(R.id.remark_sfl)
        val propagandaView = view.findViewById<TextView>(R.id.remark_tv)
        val picIv: ImageView = view.findViewById(R.id.iv_pic)
        val circleProgress: CircleProgressView = view.findViewById(R.id.circleProgress)
        // An empty URL means no picture: the image view is hidden and a tips title is shown as the
        // message instead.
        val hasPic = model.picUrl.isNotEmpty()

        //预留位置
        val tipsTitle = if (hasPic.not()) {
            activity.getString(R.string.unbox_tips_title)
        } else null
        // The spacer is visible only with the tips title, so only when there is no picture.
        tipsTitle
                ?.also {
                    view.findViewById<View>(R.id.margin_space).visible()
                }
                ?: view.findViewById<View>(R.id.margin_space).gone()
        picIv.isVisible = hasPic
        if (hasPic){
            picIv.load(model.picUrl) {
                roundedCorners = true
                roundRadius = 8f.dp2px().toInt()
                // While loading, the ring is shown and tracks any percent below 100. At 100 before
                // completion it stays visible with its last value. Completion hides it.
                progressListener { isStatusComplete, percent, _, _ ->
                    if (isStatusComplete) {
                        // 加载完成时隐藏进度
                        circleProgress.isVisible = false
                    } else {
                        if (percent < 100) {
                            circleProgress.progress = percent
                        }
                        circleProgress.isVisible = true
                    }
                }
            }
        }
        // The remark area is shown only when there is upgrade material text.
        if (model.upgradeMaterialContent.isNotEmpty()) {
            propagandaTv.visible()
            propagandaView.text = model.upgradeMaterialContent
        } else {
            propagandaTv.gone()
        }
        PopupAlert(activity).apply {
            setContent(view)
            if (tipsTitle != null) {
                setMessage(tipsTitle)
            }
            setConfirm("下一步", object : PopupAlert.PopupConfirmListener {
                override fun onClick(window: PopupWindow?) {
                    // The order of the branches decides. isEdit wins over needBagging, so an edit
                    // with bagging still updates the existing bag. With neither flag the item is
                    // checked directly.
                    when {
                        isEdit -> {
                            updateSealingBagNo(itemNo)
                        }
                        needBagging -> {
                            bindingSealingBagNo(itemNo)
                        }
                        else -> {
                            checkProduct(itemNo)
                        }
                    }
                    window?.dismiss()
                }
            })
            setCancel("取消", object : PopupAlert.PopupCancelListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                }
            })
            showAtCenter(activity.window.decorView)
        }
    }

    /**
     * Plain check with no seal bag, so onCheckSucceed receives a null bag number.
     */
    private fun checkProduct(itemNo: String) {
        deliveryDetailViewModel.checkProduct(orderNo, itemNo)
                .observe(activity, activity.safeResultObserver {
                    onCheckSucceed(itemNo)
                })
    }

    private fun onCheckSucceed(itemNo: String, sealingBagNo: String? = null) {
        // Posted before any dialog or toast, on every success path.
        EventBus.getDefault().post(DeliverySuccessEvent())
        if (showSuccessDialog) {
            // If no model is stored, this return also skips the onSuccess callback.
            val model = model ?: return
            val view = LayoutInflater.from(activity).inflate(R.layout.p_delivery_collector_success_alert, null)
            val llSealingNo = view.findViewById<LinearLayout>(R.id.ll_sealing_no)
            val tvSealingNo = view.findViewById<TextView>(R.id.tv_bag_no)
            val nameTv = view.findViewById<TextView>(R.id.tv_name)
            val skuTv = view.findViewById<TextView>(R.id.tv_sku)
            val productNoTv = view.findViewById<TextView>(R.id.tv_product_no)
            val sealingBagTv = view.findViewById<TextView>(R.id.tv_sealing_no)
            val tagTv: TextView = view.findViewById(R.id.tv_sealing_bag)
            val tvAccessory: TextView = view.findViewById(R.id.tv_accessory)
            // Keeps the last six characters, so 123456789 becomes 456789; an order number shorter
            // than six characters is shown whole.
            var orderNoInner = orderNo
            if (orderNoInner.length >= 6) {
                orderNoInner = orderNoInner.substring(orderNoInner.length - 6, orderNoInner.length)
            }
            tvSealingNo?.apply {
                val spannableStringBuilder = SpannableStringBuilder()
                spannableStringBuilder.append("请将物品放入发货单号后6位为 $orderNoInner 的包裹")
                // The fixed prefix before the number is 15 characters, counting the trailing
                // space, so the span colors exactly the shown order digits.
                spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#FF633C")), 15, 15 + orderNoInner.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setText(spannableStringBuilder)
            }
            val accessoryInfoList = model.accessoryInfoList
            if (model.isPaipai) {
                tagTv.setAccessoryTag(!accessoryInfoList.isNullOrEmpty())
                tvAccessory.isVisible = !accessoryInfoList.isNullOrEmpty()
                tvAccessory.text = accessoryInfoList?.joinToString(separator = "\n") {
                    "${it.name}：${it.quantity}个"
                }
            } else {
                tagTv.setDeliveryTag(needBagging, onlyNeedSelfBagging)
                tvAccessory.isGone = true
            }
            nameTv?.apply {
                val builder = SpannableStringBuilder()
                builder.append(model.levelName)
                builder.append("  ")
                builder.append(model.productName)
                builder.setSpan(RoundTagSpan(Color.parseColor("#FF633C"), ScreenUtils.dp2px(5f), 45f, ScreenUtils.sp2px(13f), -1, rectHeight = 29f), 0, model.levelName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                text = builder
            }
            skuTv?.text = model.skuName
            productNoTv?.text = model.itemNo
            // The bag row is only switched on here; with no bag number it keeps the layout's
            // default visibility.
            if (sealingBagNo != null) {
                llSealingNo.isVisible = true
                sealingBagTv.text = sealingBagNo
            }
            PopupAlert(activity).apply {
                setContent(view)
                setConfirm("我知道了", object : PopupAlert.PopupConfirmListener {
                    override fun onClick(window: PopupWindow?) {
                        window?.dismiss()
                    }
                })
                showAtCenter(activity.window.decorView)

            }
        } else {
            ToastUtils.showToast("该物品核对成功")
        }
        // Runs after the dialog or toast, for both the bag and the no-bag outcome.
        onSuccess?.invoke(itemNo, sealingBagNo)
    }

    private fun bindingSealingBagNo(itemNo: String) {
        // Scans a seal-bag code, then binds it to this item and order; on success the bag number
        // is passed on.
        activity.scanImei(editTips = "密封袋编号",
                scanTips = "请确认将物品装入密封袋后扫描密封袋条码编号进行绑定",
                takeTips = "请将取景框对准密封袋编号",
                clippingTips = "请确保裁剪完整的密封袋编号"
        ) { sealingBagNo ->
            activity.showProgressLoading()
            deliveryDetailViewModel.sealingBagBind(orderNo, SealingBagBindReqModel(sealingBagNo, itemNo, orderNo))
                    .observe(activity, activity.safeResultObserver {
                        onCheckSucceed(itemNo, sealingBagNo)
                    })
        }
    }

    private fun updateSealingBagNo(itemNo: String) {
        activity.scanImei(editTips = "密封袋编号",
                scanTips = "请确认将物品装入密封袋后扫描密封袋条码编号进行绑定",
                takeTips = "请将取景框对准密封袋编号",
                clippingTips = "请确保裁剪完整的密封袋编号"
        ) { sealingBagNo ->
            activity.showProgressLoading()
            // Same scan as binding, but sends the bag to the update request, which takes no
            // separate order argument.
            deliveryDetailViewModel.updateSealingBagNo(SealingBagBindReqModel(sealingBagNo, itemNo, orderNo))
                    .observe(activity, activity.safeResultObserver {
                        onCheckSucceed(itemNo, sealingBagNo)
                    })
        }
    }

    /**
     * Wraps the shared scanner with item-number prompts and passes the scanned text to the
     * callback.
     */
    private fun openScanImei(callBack: (String) -> Unit) {
        Timber.d("DeliveryCollector openScanImei.......")
        activity.scanImei(editTips = "请输入物品编号", scanTips = "请扫描物品编号", takeTips = "请将取景框对准物品编号", clippingTips = "请确保裁剪完整的物品编号") {
            callBack.invoke(it)
        }
    }
}
