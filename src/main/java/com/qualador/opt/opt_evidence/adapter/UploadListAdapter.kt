/*
 * Binds FileModel records to rows of an upload list. Each bind first resets the row, then picks
 * its controls, progress bar and progress text from item.status, loads a cover, formats the
 * duration and builds the title line. Clicks on the upload, delete and remark views go to three
 * nullable callbacks, each given the item and its current adapter position. getFormatSize turns
 * byte counts into text and getTextByType turns biz_type into a label. removeItemById drops a row
 * by id.
 */
package com.qualador.opt.opt_evidence.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.qualador.imageloader.loadImage
import com.qualador.opt.opt_evidence.R
import com.qualador.opt.opt_evidence.model.FileModel
import com.qualador.opt.optpublic.utils.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.math.BigDecimal
import java.util.Date

class UploadListAdapter : BaseQuickAdapter<FileModel, BaseViewHolder>(R.layout.enidence_layout_upload_item) {
    /**
     * Each callback is optional: when it is null, that click does nothing.
     */
    var onUploadClick: ((FileModel, Int) -> Unit)? = null
    var onShowRemarkClick: ((FileModel, Int) -> Unit)? = null
    var onDeleteClick: ((FileModel, Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: FileModel?) {
        // A null item returns at once, so the row keeps whatever it last showed.
        if (item == null) return
        val bizType = item.biz_type
        saveStatus(holder, item, bizType)
        holder.getView<TextView>(R.id.tv_upload).setOnClickListener {
            // The position is read when the click happens, not when the row is bound, so it
            // follows inserts and removals made after binding.
            onUploadClick?.invoke(item, holder.bindingAdapterPosition)
        }
        holder.getView<TextView>(R.id.tv_delete).setOnClickListener {
            onDeleteClick?.invoke(item, holder.bindingAdapterPosition)
        }
        holder.getView<TextView>(R.id.tv_show_binding).setOnClickListener {
            onShowRemarkClick?.invoke(item, holder.bindingAdapterPosition)
        }

    }

    private fun saveStatus(helper: BaseViewHolder, item: FileModel, bizType: Int?) {
        val iv_coverViews = helper.getView<ImageView>(R.id.iv_video)
        val iv_overdue = helper.getView<ImageView>(R.id.iv_overdue)
        val progressBar = helper.getView<ProgressBar>(R.id.progress)
        val progressNum = helper.getView<TextView>(R.id.tv_progress)
        val uploadTV = helper.getView<TextView>(R.id.tv_upload)
        val deleteTV = helper.getView<TextView>(R.id.tv_delete)
        val uploadingTV = helper.getView<TextView>(R.id.tv_uploading)
        val uploadedTV = helper.getView<TextView>(R.id.tv_uploaded)
        val tv_time = helper.getView<TextView>(R.id.tv_time)
        val tv_show_binding = helper.getView<TextView>(R.id.tv_show_binding)
        // Rows are recycled, so every toggled view is hidden again before the status branch shows
        // the ones for this item; skipping this would leave controls from an earlier item visible.
        progressBar.visibility = View.INVISIBLE
        uploadTV.visibility = View.GONE
        deleteTV.visibility = View.GONE
        uploadingTV.visibility = View.GONE
        uploadedTV.visibility = View.GONE
        iv_overdue.visibility = View.GONE
        // A missing or non-numeric videoSize becomes 0, which the branches below treat as size
        // unknown.
        val totalSize = item.videoSize?.toLongOrNull() ?: 0
        when (item.status) {
            // Statuses 0 and 2 allow upload and delete. A negative progress shows the
            // upload-failed text. Otherwise a known size shows "0B/total", and an unknown size
            // shows the recording-interrupted text.
            0, 2 -> {
                uploadTV.visibility = View.VISIBLE
                deleteTV.visibility = View.VISIBLE
                if (item.progress < 0) {
                    progressNum.text = "上传失败"
                } else {
                    if (totalSize > 0) {
                        progressNum.text = "${"0B"}/${getFormatSize(totalSize)}"
                    } else {
                        progressNum.text = "录制中断"
                    }
                }
            }
            1 -> {
                deleteTV.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE
                progressBar.progress = 0
                progressNum.text = "录制中"
            }
            // Progress is a fraction. For example, progress 0.25 with totalSize 2000000 sets the
            // bar to 25 and shows "500.00K/2.00M".
            3 -> {
                uploadingTV.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE
                if (item.progress > 0) {
                    val progress = (item.progress * 100).toInt()
                    progressBar.progress = progress
                    if (totalSize > 0) {
                        val currentSize = (item.progress * totalSize).toLong()
                        progressNum.text = "${getFormatSize(currentSize)}/${getFormatSize(totalSize)}"
                    } else {
                        progressNum.text = "${"0B"}/${getFormatSize(totalSize)}"
                    }
                } else if (item.progress < 0) {
                    progressBar.progress = 0
                    progressNum.text = "上传失败"
                } else {
                    progressBar.progress = 0
                    progressNum.text = "${"0B"}/${getFormatSize(totalSize)}"
                }
            }
            4 -> {
                uploadedTV.visibility = View.VISIBLE
                progressNum.text = "100%"
                // Only an explicit false shows the overdue marker; a null effective does not.
                if (item.effective == false) {//已失效，显示过期标记
                    iv_overdue.visibility = View.VISIBLE
                }
            }
            else -> {
            }
        }
        //封面
        if (!item.thumbnail.isNullOrBlank()) {
            iv_coverViews.loadImage(item.thumbnail)
        } else {
            if (!item.url.isNullOrBlank()) {
                // Without a thumbnail, the cover URL is built by appending a processing query to
                // the video URL.
                val coverUri = item.url + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_200,ar_auto"
                iv_coverViews.loadImage(coverUri)
            }
        }
        //时长
        val duration: Long? = try {
            item.duration?.toLong()
        } catch (e: NumberFormatException) {
            null
        }
        if (duration != null && duration > 0) {
            tv_time.text = TimeUtils.seconds2hour(duration / 1000)
        } else {
            tv_time.text = null
        }

        //备注和打点数据，设置时间
        tv_show_binding.visibility = View.GONE
        // The remark button appears only for bizType 4 when the item has not been marked
        // ineffective. It shows for a collaborative recording that is not yet uploaded, or for an
        // uploaded item that has a remark or dot data.
        if (bizType == 4 && item.effective != false) {
            if (item.uploaded.not() && item.recordType == 1) {
                tv_show_binding.visibility = View.VISIBLE
            } else if (item.uploaded) {
                if (item.remark.isNullOrEmpty().not()) {
                    tv_show_binding.visibility = View.VISIBLE
                } else if (item.dotList.isNullOrEmpty().not()) {
                    tv_show_binding.visibility = View.VISIBLE
                }
            }
        }
        // When the remark button shows, the title uses createStamp, read as epoch milliseconds and
        // formatted as "yyyy.MM.dd HH:mm". Otherwise the title uses biz_info.
        if (tv_show_binding.visibility == View.VISIBLE) {
            val mills = item.createStamp.toLong()
            val date = TimeUtils.getDateFormat(Date(mills), "yyyy.MM.dd HH:mm")
            if (item.recordType == 1) {
                helper.setText(R.id.tv_id, "${getTextByType(bizType)}-协同录制-$date")
            } else {
                helper.setText(R.id.tv_id, "${getTextByType(bizType)}-$date")
            }
        } else {
            helper.setText(R.id.tv_id, "${getTextByType(bizType)}-${item.biz_info}")
        }
    }

    /**
     * Uses decimal steps of 1000 and rounds with BigDecimal rounding mode 4, which is
     * ROUND_HALF_UP, to two places. For example, 999 gives "999B", 1500 gives "1.50K" and 2500000
     * gives "2.50M".
     */
    private fun getFormatSize(size: Long): String {
        var KB = 1.0 * size / 1000
        if (KB < 1) {
            return "${size}B"
        }
        var MB = KB / 1000
        if (MB < 1) {
            val temp = BigDecimal(KB.toString())
            return "${temp.setScale(2, 4).toPlainString()}K"
        }
        var GB = MB / 1000
        if (GB < 1) {
            val temp = BigDecimal(MB.toString())
            return "${temp.setScale(2, 4).toPlainString()}M"
        }
        val TB = GB / 1000
        if (TB < 1) {
            val temp = BigDecimal(GB.toString())
            return "${temp.setScale(2, 4).toPlainString()}G"
        }

        var temp = BigDecimal(TB)
        return "${temp.setScale(2, 4).toPlainString()}T"
    }

    /**
     * Types 1, 2 and 5 share the seller-inspection label, 4 is buyer inspection and 3 is buyer
     * unboxing; any other value, null included, gives an empty string.
     */
    private fun getTextByType(biz_type: Int?): String {
        var text = ""
        if (biz_type == 1 || biz_type == 2 || biz_type == 5) {
            text = "卖家质检"
        } else if (biz_type == 4) {
            text = "买家质检"
        } else if (biz_type == 3) {
            text = "买家拆箱"
        }
        return text
    }

    fun removeItemById(id: String) {
        var removeIndex = -1
        // Scans every item and keeps the last matching index, so with duplicate ids only the last
        // match is removed; no match leaves the list unchanged.
        data.mapIndexed { index, localMedia ->
            if (localMedia.id == id) removeIndex = index
        }
        if (removeIndex != -1) {
            remove(removeIndex);
        }
    }
}
