/*
 * Drives a RecyclerView that lays out a product detail form from a FillDetailModel: a header card,
 * a photo-section title, one row per photo property, and a closing inspection-description input.
 * Binding reads the model, and the description row also writes what the user types back into it.
 * Clicks, OCR camera taps and text edits go out through listener properties that the host should
 * assign before rows bind. The header picks between a stable-sale bar and a task bar, and asks the
 * host through stableSaleResultRefresh for a fresh result when a stable-sale task is closed. The
 * header's IMEI field is remembered so setImeiText can update it later.
 */
package com.qualador.opt.pop.poppublish.detail.v

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.formatIntegerMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.setMoneyText
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.imageloader.loadRoundCornerImage
import com.qualador.libservice.ServiceManager
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.optpublic.abtest.AbTestManager
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.CommonRouter
import com.qualador.opt.optpublic.base.DefaultTextWatcher
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.jdx.JdxSubAccountManager
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.utils.sp2px
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.optpublic.widget.UploadingProgressView
import com.qualador.opt.optpublic.widget.stablesale.popStableSaleVisible
import com.qualador.opt.pop.R
import com.qualador.opt.pop.poppublish.detail.m.FillDetailModel
import com.qualador.opt.user.OptUserService
import com.qualador.pjt.resource.extension.dip2px
import com.qualador.pjt.resource.extension.moneyText

import kotlinx.android.synthetic.main.pop_fill_product_detail_header.view.*
import kotlinx.android.synthetic.main.pop_fill_product_detail_info_photo.view.*
import kotlinx.android.synthetic.main.pop_fill_product_detail_inspect_description.view.*
import kotlinx.android.synthetic.main.pop_fill_product_detail_photo_info_title.view.*

class FillProductDetailAdapter(
  private val fillDetailModel: FillDetailModel,
  private val relaunchMode: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  // Fetched once from ServiceManager when the adapter is built; the header row reads the
  // merchant's video-proof flag from it on each bind.
  var userService: OptUserService = ServiceManager.getService(OptUserService::class.java)

  // These click listeners are passed to setOnClickListener during binding, so the value held at
  // bind time is the one rows keep; assigning a new listener only affects rows bound afterwards.
  var imeiOcrCameraClickListener: View.OnClickListener? = null

  var serialNumOcrCameraClickListener: View.OnClickListener? = null

  var qualityReportClickListener: View.OnClickListener? = null

  var photoGridItemClickListener: View.OnClickListener? = null

  // The host receives a callback and is expected to call it with the new stable-sale result; the
  // adapter passes a callback that re-runs getStaleSaleResult on the header view.
  var stableSaleResultRefresh: (((Int) -> Unit) -> Unit)? = null

  // Each header bind wraps this in a fresh watcher and forwards all three text events to it, so it
  // also fires when setImeiText changes the field.
  var imeiTextChangeListener: DefaultTextWatcher? = null

  // Receives every event from the description field after the adapter has already updated the
  // character counter and the model.
  var inspectionDescriptionTextChangeListener: DefaultTextWatcher? = null

  // Holds the header's IMEI field from the latest header bind; it stays null until the header has
  // been bound once.
  private var mEditImei: EditText? = null

  // View types are assigned by position in getItemViewType, not by data, so only the order of rows
  // is fixed.
  companion object {
    private const val TYPE_HEADER = 100
    private const val TYPE_PHOTOS_TITLE = 120
    private const val TYPE_PHOTOS = 130
    private const val TYPE_INSPECT_DESCRIPTION = 140
  }

  // When popStableSaleVisible accepts the result, the banner and stable-sale bar are shown and the
  // task bar is hidden; otherwise the task bar path runs. The stable-sale click callback casts the
  // view's context to BaseActivity, so the header must be hosted in one.
  internal fun getStaleSaleResult(view: View, result: Int?) {
    if (popStableSaleVisible(result)) {
      view.fl_activity_banner.visibility = View.VISIBLE
      view.ll_stable_sale_bar.visibility = View.VISIBLE
      view.task_bar.visibility = View.GONE
      view.ll_stable_sale_bar.setPopLayout(result){
        SensorSet.trackStableSaleDetail(it, (view.context as BaseActivity).screenUrl)
      }
    } else {
      getDealTask(view)
    }
  }

  // The early return also holds when a closed stable-sale task leads back here through
  // getStaleSaleResult, so an already loaded task bar is not requested again.
  private fun getDealTask(view: View) {
    // 防止二次刷新, 刷新完就不在刷新
    if (view.task_bar.task != null) {
      return
    }

    // The banner stays hidden until the task callback decides which bar to show.
    view.fl_activity_banner.visibility = View.GONE
    view.task_bar.setOnAccessTask { closed, task ->
      if (closed && task.isStableSale()) {
        // A closed stable-sale task triggers a refetch through the host; the result is sent back
        // through getStaleSaleResult, which may switch the header to the stable-sale bar.
        stableSaleResultRefresh?.invoke { getStaleSaleResult(view, it) }
      } else {
        view.fl_activity_banner.visibility = View.VISIBLE
        view.task_bar.visibility = View.VISIBLE
        view.ll_stable_sale_bar.visibility = View.GONE
      }
    }
    // The task request is keyed by the product's item code; the listener above has to be in place
    // before this call so the answer is handled.
    view.task_bar.getPopTask(fillDetailModel.productInfoModel.itemCode)
  }

  // The title is 14dp and the subtitle 12dp. A line break goes between them only when the title
  // fits on one line but the two together do not, while still fitting in two lines.
  private fun buildPhotoTitleSpan(context: Context, title: String, subTitle: String): CharSequence {

    val maxW = ScreenUtils.getScreenWidth() - dip2px(24f, context)
    val titleLength = getTextLength(14f, title)
    val subLength = getTextLength(12f, subTitle)

    // Example with maxW 1000px: a 600px title and a 500px subtitle add up to 1100, which is over
    // 1000 and under 2000, so the subtitle starts on its own line. A 1100px title gets no break at
    // all.
    val needInvert =
      titleLength < maxW && titleLength + subLength > maxW && (titleLength + subLength) < 2 * maxW

    val builder = SpannableStringBuilder()
    var start = builder.length
    builder.append(title)
    if (needInvert) {
      builder.append("\n")
    }
    // The span starts before the optional newline is appended, so the newline is sized with the
    // title.
    builder.setSpan(
      AbsoluteSizeSpan(14, true),
      start,
      builder.length,
      Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )

    start = builder.length
    builder.append(subTitle)
    builder.setSpan(
      AbsoluteSizeSpan(12, true),
      start,
      builder.length,
      Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    );

    return SpannedString(builder)
  }

  // Width in pixels is measured with a new Paint whose size is converted from sp, which matches
  // the units that buildPhotoTitleSpan compares against the screen width.
  private fun getTextLength(textSize: Float, text: String): Float {
    val paint = Paint()
    paint.textSize = sp2px(textSize)
    return paint.measureText(text)
  }

  // Any view type other than the three named ones gets the photo layout, which is what
  // getItemViewType returns for the photo rows.
  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      TYPE_HEADER -> {
        val view = LayoutInflater.from(viewGroup.context)
          .inflate(R.layout.pop_fill_product_detail_header, viewGroup, false)
        ProductHeaderViewHolder(view)
      }
      TYPE_PHOTOS_TITLE -> {
        val view = LayoutInflater.from(viewGroup.context)
          .inflate(R.layout.pop_fill_product_detail_photo_info_title, viewGroup, false)
        PhotosTitleViewHolder(view)
      }

      TYPE_INSPECT_DESCRIPTION ->{
        var view = LayoutInflater.from(viewGroup.context).inflate(R.layout.pop_fill_product_detail_inspect_description,viewGroup,false)
        InspectionDescriptionViewHolder(view)
      }

      else -> {
        val view = LayoutInflater.from(viewGroup.context)
          .inflate(R.layout.pop_fill_product_detail_info_photo, viewGroup, false)
        PhotosViewHolder(view)
      }
    }
  }

  // The three fixed rows are the header, the photo title and the description. Three photo
  // properties give 6 rows; a null list gives 3.
  override fun getItemCount(): Int {
    return (fillDetailModel.photoProperty?.size ?: 0) + 3
  }

  // Rows 2 up to n+1 are photos and row n+2 is the description. With n = 3, row 5 is the
  // description; with a null list, row 2 is the description because 0 + 2 matches before the else
  // branch.
  override fun getItemViewType(position: Int): Int {
    return when (position) {
      0 -> TYPE_HEADER
      1 -> TYPE_PHOTOS_TITLE
      (fillDetailModel.photoProperty?.size ?: 0) + 2 -> TYPE_INSPECT_DESCRIPTION
      else -> TYPE_PHOTOS
    }
  }

  override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {
    when (viewholder) {
      is TextViewViewHolder -> {

      }
      is PhotosTitleViewHolder -> {
        // The tips page is opened with an empty title.
        viewholder.itemView.tv_tips.setOnClickListener {
          viewholder.itemView.context.startActivity(
            Intent(
              viewholder.itemView.context,
              PjtWebActivity::class.java
            ).putExtras(
              PjtWebActivity.setArguments(
                "",
                WebApi.photoTipsUrl
              )
            )
          )
        }
      }
      is PhotosViewHolder -> {
        // Photo rows start at adapter position 2, so index 0 in the model is position 2. A missing
        // index leaves the row unbound instead of failing.
        val property = fillDetailModel.photoProperty?.getOrNull(position - 2) ?: return
        val needTakePicture = property.needTakePicture
        val title = property.parentProperty.name
        val takePhotoTips = viewholder.itemView.context.getString(
          R.string.fill_product_info_pic_tip,
          fillDetailModel.photoProperty?.get(position - 2)?.childProperties?.size
        )
        // Jdx properties show no subtitle, so buildPhotoTitleSpan just appends an empty string
        // after the title.
        val subTitle = if (property.isJdxProperty()) "" else takePhotoTips

        viewholder.itemView.let {
          it.tv_required.visibility = if (needTakePicture) View.VISIBLE else View.GONE
          it.tv_title.text = buildPhotoTitleSpan(it.context, title, subTitle)
        }

        // Recycled rows still hold the previous property's thumbnails, so the grid is emptied
        // before one cell is inflated per child.
        viewholder.itemView.photo_grid.removeAllViews()
        // 照片列表
        fillDetailModel.photoProperty?.get(position - 2)?.childProperties?.forEach { grid ->
          val gridImg = LayoutInflater.from(viewholder.itemView.context).inflate(
            R.layout.pop_item_grid_img,
            viewholder.itemView.photo_grid,
            false
          )
          // The click listener is shared by all cells, so the child stored as the view's tag is
          // the only per-cell data a click carries.
          gridImg.tag = grid
          // Status 0 shows only the placeholder icon; 1 and 2 show the photo with an overlay and a
          // white or primary-colour caption; 3 also shows the progress bar. Any other status
          // leaves the cell's views as inflated.
          when (grid.status) {
            0 -> {
              gridImg.findViewById<UploadingProgressView>(R.id.progress_bar).gone()
              gridImg.findViewById<ImageView>(R.id.iv_photo_).visible()
              gridImg.findViewById<ImageView>(R.id.iv_photo).gone()
              gridImg.findViewById<View>(R.id.v_photo_layer).gone()
              gridImg.findViewById<TextView>(R.id.tv_desc).text = ""
            }

            1 -> {
              gridImg.findViewById<UploadingProgressView>(R.id.progress_bar).gone()
              gridImg.findViewById<ImageView>(R.id.iv_photo_).gone()
              gridImg.findViewById<ImageView>(R.id.iv_photo).visible()
              gridImg.findViewById<View>(R.id.v_photo_layer).visible()
              gridImg.findViewById<TextView>(R.id.tv_desc).text = "点击编辑"
              gridImg.findViewById<TextView>(R.id.tv_desc)
                .setTextColor(ContextCompat.getColor(gridImg.context, R.color.white))
              gridImg.findViewById<TextView>(R.id.tv_desc).visibility =
                if (property.isJdxProperty()) View.GONE else View.VISIBLE
            }

            2 -> {
              gridImg.findViewById<UploadingProgressView>(R.id.progress_bar).gone()
              gridImg.findViewById<ImageView>(R.id.iv_photo_).gone()
              gridImg.findViewById<ImageView>(R.id.iv_photo).visible()
              gridImg.findViewById<View>(R.id.v_photo_layer).visible()
              gridImg.findViewById<TextView>(R.id.tv_desc).text = "上传失败\n点击重新上传"
              gridImg.findViewById<TextView>(R.id.tv_desc)
                .setTextColor(ContextCompat.getColor(gridImg.context, R.color.colorPrimary))
            }

            3 -> {
              gridImg.findViewById<UploadingProgressView>(R.id.progress_bar).visible()
              gridImg.findViewById<ImageView>(R.id.iv_photo_).gone()
              gridImg.findViewById<ImageView>(R.id.iv_photo).visible()
              gridImg.findViewById<View>(R.id.v_photo_layer).visible()
              gridImg.findViewById<TextView>(R.id.tv_desc).text = "上传中..."
              gridImg.findViewById<TextView>(R.id.tv_desc)
                .setTextColor(ContextCompat.getColor(gridImg.context, R.color.white))
            }
          }

          // A remote URL takes precedence over a local path; with neither, no image is loaded.
          if (grid.httpUrl.isNotBlank()) {
            gridImg.findViewById<ImageView>(R.id.iv_photo).loadRoundCornerImage(
              "${grid.httpUrl}?",
              dp2px(4f).toInt()
            )
          } else if (grid.localUrl.isNotBlank()) {
            gridImg.findViewById<ImageView>(R.id.iv_photo).loadRoundCornerImage(
              grid.localUrl,
              dp2px(4f).toInt()
            )
          }

          val needMark = grid.needMark && !grid.marked
          // The mark icon needs an image. In relaunch mode it shows only for photos that are still
          // local and need a mark; otherwise it shows whenever a mark is needed and not yet done.
          if (grid.httpUrl.isBlank() && grid.localUrl.isBlank()) {
            gridImg.findViewById<ImageView>(R.id.unmark_img).visibility = View.GONE
          } else {
            if (relaunchMode) {
              // 重新上架的待输入的照片 才展示已打标签图标 提交之前都不展示
              gridImg.findViewById<ImageView>(R.id.unmark_img).visibility =
                if (grid.httpUrl.isEmpty() && needMark) View.VISIBLE else View.GONE
            } else {
              // 待发布 草稿箱的数据只要需要打标签就展示已打标签图标
              gridImg.findViewById<ImageView>(R.id.unmark_img).visibility =
                if (needMark) View.VISIBLE else View.GONE
            }
          }
          // A null listener leaves the cell without a click handler.
          gridImg.setOnClickListener(photoGridItemClickListener)

          viewholder.itemView.photo_grid.addView(gridImg)
        }
      }

      is InspectionDescriptionViewHolder ->{
        (viewholder.itemView.et_desc.getTag(R.id.et_desc) as? DefaultTextWatcher)?.let {
          // Recycled rows keep their old watcher in a tag keyed by the field's id; removing it
          // first stops watchers from piling up and writing into the wrong row.
          viewholder.itemView.et_desc.removeTextChangedListener(it)
        }
        val descWatcher = object :DefaultTextWatcher(){
          override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            // Example: typing 12 characters shows "12/500". The model is updated on every change,
            // so it always holds the field's current text.
            viewholder.itemView.tv_desc_count.text ="${s.toString().length}"+"/500"
            fillDetailModel.qualityInspectionDescription = s.toString()
            inspectionDescriptionTextChangeListener?.afterTextChanged(s)
          }

          override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
            inspectionDescriptionTextChangeListener?.beforeTextChanged(s,start,count,after)
          }

          override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            inspectionDescriptionTextChangeListener?.onTextChanged(s,start,before,count)
          }
        }
        viewholder.itemView.et_desc.setTag(R.id.et_desc, descWatcher)
        viewholder.itemView.et_desc.addTextChangedListener(descWatcher)

        viewholder.itemView.tv_tip.setOnClickListener {
          viewholder.itemView.context.startActivity(
            Intent(viewholder.itemView.context,PjtWebActivity::class.java).putExtras(
              PjtWebActivity.setArguments("备注小贴士", WebApi.inspectTipurl)
            )
          )
        }
        // The text is set after the watcher is attached, so this also fills in the counter and
        // writes the same value back into the model.
        viewholder.itemView.et_desc.setText(fillDetailModel.qualityInspectionDescription)
        // The hint comes from a remote key-value lookup and is null when the key is absent.
        viewholder.itemView.et_desc.hint = OptCaseManager.getKeyValue("pop_expert_tip_android")?.value
      }

      is ProductHeaderViewHolder -> {
        // Runs on every header bind; once the task bar has its task, getDealTask returns early on
        // rebinds.
        getStaleSaleResult(viewholder.itemView, fillDetailModel.guaranteedSaleResult)

        viewholder.itemView.coupon_bar.setPopProductInfo(fillDetailModel.productInfoModel.productId)

        // The video-proof entry is shown only when the merchant's properties enable it.
        viewholder.itemView.fl_record_evidence_video.visibility = if (userService.merchantProperties.isVideoProof)View.VISIBLE else View.GONE

        viewholder.itemView.fl_record_evidence_video.findViewById<TextView>(R.id.tv_content).setText("请拍摄卖家质检视频")

        viewholder.itemView.fl_record_evidence_video.findViewById<View>(R.id.iv_question).setOnClickListener {
          "https://mp.weixin.qq.com/s/DccrwwY65IOyixkB-Q8Zmg".asUri()?.launch()
        }

        viewholder.itemView.fl_record_evidence_video.findViewById<TextView>(R.id.tv_record).setOnClickListener {
          // Jdx sub-accounts get a toast and are not routed to the evidence entrance.
          if (JdxSubAccountManager.isJdxSubAccount()){
            showToast("您当前暂无权限")
            return@setOnClickListener
          }
          CommonRouter.go2EvidenceEntrance()
        }

        viewholder.itemView.tv_sku_name.text = fillDetailModel.productInfoModel.skuName
        viewholder.itemView.tv_product_level_name.setSkuLevelAndProduct(
            fillDetailModel.productInfoModel.levelName,
            fillDetailModel.productInfoModel.productName,
            maxLines = 1
        )

        // The price is converted to Int before formatting, so any fraction is dropped. When there
        // is no positive price, the no-coupon view is hidden rather than left to the A/B switch.
        if (fillDetailModel.productInfoModel.p2Price > 0) {
          viewholder.itemView.tv_p2_price.moneyText((fillDetailModel.productInfoModel.p2Price).toInt().toString())

          with(AbTestManager) {
            viewholder.itemView.have_no_coupon.setAbTestVisible("ITC-442")
          }

        }else{

          viewholder.itemView.have_no_coupon.gone()
        }
        // Saved so setImeiText can reach the field outside of binding.
        mEditImei = viewholder.itemView.et_imei
        viewholder.itemView.et_imei.hint = "请输入或扫描识别"
        (viewholder.itemView.et_imei.getTag(R.id.et_imei) as? DefaultTextWatcher)?.let {
          viewholder.itemView.et_imei.removeTextChangedListener(it)
        }
        val imeiWatcher = object :DefaultTextWatcher(){
          override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            imeiTextChangeListener?.afterTextChanged(s)
          }

          override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
            imeiTextChangeListener?.beforeTextChanged(s,start,count,after)
          }

          override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            imeiTextChangeListener?.onTextChanged(s,start,before, count)
          }
        }
        viewholder.itemView.et_imei.setTag(R.id.et_imei, imeiWatcher)
        viewholder.itemView.et_imei.addTextChangedListener(imeiWatcher)

        // Called after the watcher is added, so filling in the stored IMEI is forwarded to
        // imeiTextChangeListener like a user edit.
        setImeiText(fillDetailModel.imeiInfo?.imei)

        val referencePrice = fillDetailModel.productInfoModel.referencePrice
        // A null or zero reference price both fall back to the none-price text, with its size and
        // colour set here.
        if (referencePrice != null && referencePrice != 0) {
          viewholder.itemView.tv_product_ref_price.setMoneyText(
            referencePrice.toDouble().formatIntegerMoney()
          )
        } else {
          viewholder.itemView.tv_product_ref_price.also {
            it.text = viewholder.itemView.context.getString(R.string.none_price)
            it.textSize = 18f
            it.setTextColor(Color.parseColor("#333333"))
          }
        }
        // The product type picks both the field title and which OCR listener the scan icon opens;
        // only phones show the IMEI hint line.
        if (fillDetailModel.productInfoModel.isPhone) {
          viewholder.itemView.tv_imei_title.setText(R.string.imei_num)
          viewholder.itemView.tv_imei_hint.visible()
          viewholder.itemView.iv_scan.setOnClickListener(imeiOcrCameraClickListener)
        } else {
          viewholder.itemView.tv_imei_title.setText(R.string.serial_num)
          viewholder.itemView.tv_imei_hint.gone()
          viewholder.itemView.iv_scan.setOnClickListener(serialNumOcrCameraClickListener)
        }

        viewholder.itemView.tv_imei_hint.also {
          // An empty or null error message shows the default grey hint; any message replaces it in
          // a warning colour.
          if (fillDetailModel.imeiInfo?.errorMsg.isNullOrEmpty()) {
            it.text = "拨号界面输入*#06#可查询IMEI号"
            it.setTextColor(Color.parseColor("#9E9E9E"))
          } else {
            it.text = fillDetailModel.imeiInfo?.errorMsg
            it.setTextColor(Color.parseColor("#FF562C"))
          }
        }

        if (fillDetailModel.canSetPriceBySelf){
          viewholder.itemView.ll_honor.visible()
        }else{
          viewholder.itemView.ll_honor.gone()
        }

        // The quality-report entry is hidden in relaunch mode, but its click listener is still
        // attached.
        viewholder.itemView.ll_quality_report.visibility = if (relaunchMode) View.GONE else View.VISIBLE
        viewholder.itemView.ll_quality_report.setOnClickListener(qualityReportClickListener)

      }
      else -> {

      }
    }
  }

  // Does nothing until a header has been bound. The text is replaced only when it differs, so
  // unchanged values do not fire the IMEI watchers again.
  fun setImeiText(imei: String?) {
    val imeiText = mEditImei?.text.toString()
    if(mEditImei != null && imeiText != imei){
      mEditImei?.setText(imei)
    }
  }

  // True as soon as any child has a remote URL, needs a mark and is not yet marked. It is always
  // false in relaunch mode and false when photoProperty is null.
  fun containsWaitMarkItem(): Boolean {
    fillDetailModel.photoProperty?.forEach {
      it.childProperties.forEach { item ->
        if (item.httpUrl.isNotEmpty()
          && !relaunchMode
          && item.needMark
          && !item.marked
        ) {
          return true
        }
      }
    }

    return false
  }

}
