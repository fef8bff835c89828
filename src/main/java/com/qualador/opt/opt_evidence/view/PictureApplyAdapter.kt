/*
 * Shows a RecyclerView grid of picture and video thumbnails, with an add tile at the end until the
 * list holds maxCount items. getItemCount and getItemViewType decide whether that trailing type 0
 * tile exists. onCreateViewHolder inflates pa_item_ext for the add tile and pa_item_picture for
 * each picture. onBindViewHolder sizes every tile from picWidthHeight, hands image loading to
 * pictureLoader, and routes add, preview and delete taps to pictureApplierListener. When a model
 * has useSelect set, its corner icon toggles the model's URL in selectPictureList, limited by
 * maxSelectCount, and that list decides which tiles look selected on each bind.
 */
package com.qualador.opt.opt_evidence.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.opt_evidence.R
import com.qualador.opt.opt_evidence.data.EnumBusinessTrackingLink
import com.qualador.pjt.resource.extension.dip2px
import com.makeramen.roundedimageview.RoundedImageView
import kotlinx.android.synthetic.main.pa_item_ext.view.*
import kotlinx.android.synthetic.main.pa_item_picture.view.*

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * pictureList is the caller's own list object and every bind reads it, so a caller that changes it
 * directly must also notify the adapter.
 */
class PictureApplyAdapter(private val pictureList: MutableList<PictureApplyModel>) :

        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 是否需要显示删除按钮，默认为false
     */
    var showDelete: Boolean = false

    /**
     * 删除按钮的图标，useSelect为false时使用
     */
    var deleteIcon = R.drawable.ic_apply_delete

    /**图片的宽高
     */
    var picWidthHeight = 105

    /**
     * 视频图标
     */
    var videoIconDrawable = R.drawable.ic_video_pause

    /**
     * 最多9张图片，可以自己设置
     */
    var maxCount = 9

    /**
     * 额外按钮的icon
     */
    var extIconDrawable = R.drawable.ic_pic_mask

    /**
     * 选中后图标
     */
    var selectedIconDrawable = R.drawable.ic_selected_blue

    /**
     * 未选中状态下的图标
     */
    var normalIconDrawable = R.drawable.ic_normal_blue
    /**
     * 选中的图片url集合
     */
    var selectPictureList = mutableListOf<String>()
        /**
         * Only the adapter changes this list, through clear, the tap handler, selectAll and
         * preSelect. Each bind rebuilds every model's isSelected from it, so this list, not the
         * model flag, is what outlasts a rebind.
         */
        private set

    /**
     * 最大可选数量，仅在useSelect为true时起作用
     */
    private var maxSelectCount = 1

    /**
     * When this is null no image is loaded; otherwise each bind passes it the tile's iv_picture
     * and the model's picUrl.
     */
    var pictureLoader: PictureLoader? = null

    /**
     * When this is null, taps on the add tile, on a picture and on the delete icon do nothing.
     */
    var pictureApplierListener: PictureApplierListener? = null

    /**
     * Neither holder keeps view fields; binding reaches child views through the synthetic
     * accessors on itemView, and viewType alone decides which layout a holder has.
     */
    inner class PictureHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ApplierHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Only the tap handler reads this value, so lowering it leaves any selections already above
     * the new limit in selectPictureList.
     */
    fun setMaxSelectCount(maxSelectCount: Int) {
        this.maxSelectCount = maxSelectCount
    }

    /**
     *  清空图片和选中数据
     */
    fun clear() {
        // Both lists are cleared together so selectPictureList keeps no URLs of pictures that are
        // no longer shown.
        pictureList.clear()
        selectPictureList.clear()
        notifyDataSetChanged()
    }

    interface PictureLoader {
        /**
         * @param context:Holder的Context
         * @param view:Holder的view
         * @param url:picUrl
         */
        fun loadPicture(context: Context, view: RoundedImageView, url: Any?)
    }

    /**
     * The adapter never removes an item itself; a deletePicture implementation must change
     * pictureList and notify the adapter.
     */
    interface PictureApplierListener {
        /**
         * 点击添加按钮
         */
        fun applyPicture()

        /**
         * @param position:pictureList的position
         * @param model:对应的图片数据
         */
        fun peekPicture(position: Int, model: PictureApplyModel)

        /**
         *@param url:照片的url
         *@param fileCode:上传之后返回的code
         */
        fun deletePicture(position: Int, url: String, fileCode: String?)
    }

    /**
     * Example: with maxCount 9, three pictures give four items (three plus the add tile), and nine
     * pictures give nine items with no add tile.
     */
    override fun getItemCount() =
            if (pictureList.size == maxCount) pictureList.size
            else pictureList.size + 1

    /**
     * Type 0 is the add tile, placed only at the last position and only while the list is below
     * maxCount; every type 1 position maps one to one onto pictureList.
     */
    override fun getItemViewType(position: Int) =
            if (pictureList.size != maxCount && position == itemCount - 1) 0 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Setting this on every bind means a recycled item view is always shown.
        holder.itemView.visibility = View.VISIBLE
        when (getItemViewType(position)) {
            0 -> {
                //只给添加照片的图片做处理，图片是动态的
                holder.itemView.setOnClickListener { pictureApplierListener?.applyPicture() }
                // The add tile is made square at picWidthHeight, which goes straight into
                // layoutParams and so counts as pixels.
                holder.itemView.fl_more.also {
                    val params = it.layoutParams
                    params.height = picWidthHeight
                    params.width = picWidthHeight
                    it.layoutParams = params
                }
                holder.itemView.iv_extra.setImageResource(extIconDrawable)
            }

            1 -> {
                holder.itemView.fl_img.also {
                    val params = it.layoutParams
                    params.height = picWidthHeight
                    params.width = picWidthHeight
                    it.layoutParams = params
                }
                // The image is 5dp smaller than its frame. Example: with picWidthHeight 105 and
                // dip2px returning 10, the image is 95 by 95.
                holder.itemView.iv_picture.also {
                    val params = it.layoutParams
                    params.width = picWidthHeight - dip2px(5f, holder.itemView.context)
                    params.height = picWidthHeight - dip2px(5f, holder.itemView.context)
                    it.layoutParams = params
                }

                val model = pictureList[position]
                //是否选中了
                val isSelected = selectPictureList.contains(model.picUrl)
                // The model flag is rewritten from selectPictureList here, so selections made by
                // selectAll or preSelect appear after the next refresh.
                model.isSelected = isSelected
                holder.itemView.iv_delete.also {
                    it.setImageResource(if (model.useSelect) {
                        if (isSelected) selectedIconDrawable else normalIconDrawable
                    } else deleteIcon)
                }
                holder.itemView.ic_vod.setImageResource(videoIconDrawable)

                holder.itemView.iv_picture.setOnClickListener {
                    // adapterPosition is read when the tap happens, so the callback gets the
                    // tile's current position even after inserts or removals.
                    pictureApplierListener?.peekPicture(holder.adapterPosition, pictureList[holder.adapterPosition])
                }

                //是的话就说明是视频
                val isVideo = pictureList[position].picUrl.endsWith("mp4")
                // A URL ending in mp4 marks the tile as a video and shows the play icon; the
                // status block below may change this again.
                holder.itemView.ic_vod.visibility = if (pictureList[position].picUrl.endsWith("mp4")) View.VISIBLE else View.GONE
                pictureLoader?.loadPicture(holder.itemView.context, holder.itemView.iv_picture, pictureList[position].picUrl)
                //添加监听


                holder.itemView.iv_delete.setOnClickListener {
                    if (model.useSelect) {
                        // For an unselected tile there are three cases. Below the limit, it is
                        // added. At a limit of 1, it replaces the earlier choice. At a higher
                        // limit, a toast refuses it. Example: with a limit of 3 and three
                        // selected, the toast shows; with a limit of 1 and one selected, the
                        // choice moves to this tile.
                        if (!model.isSelected) {
                            //如果说最多数量不为1，证明是可以选择多个照片的，否则就是选择一个照片
                            if (selectPictureList.size < maxSelectCount) {
                                model.isSelected = true
                                selectPictureList.add(model.picUrl)

                            } else {
                                if (maxSelectCount == 1) {
                                    //假设我再次点击了其它图标的话，我自动帮他取消选择另一个图标
                                    pictureList.forEach {
                                        // Every model is cleared, not only the earlier choice,
                                        // because with a limit of 1 just this tile may stay
                                        // selected.
                                        it.isSelected = false
                                    }
                                    model.isSelected = true
                                    selectPictureList.clear()
                                    selectPictureList.add(model.picUrl)
                                } else {
                                    ToastUtils.showToast("最多可选" + maxSelectCount + "个")
                                }
                            }
                        } else {
                            selectPictureList.remove(model.picUrl)
                            model.isSelected = false
                        }
                        // Every item is rebound because switching the single choice also changes
                        // another tile's icon.
                        notifyDataSetChanged()

                    } else {
                        // When useSelect is false, the same corner icon acts as delete; the URL
                        // goes through toString, and fileCode may be null.
                        pictureApplierListener?.deletePicture(holder.adapterPosition, pictureList[holder.adapterPosition].picUrl.toString(), pictureList[holder.adapterPosition].fileCode)
                    }

                }


                // taskType is null when there is no quotationVideoModel; that case falls to the
                // else branch and hides the label.
                val taskType = model.quotationVideoModel?.let {
                    it.link
                }
                when (taskType) {
                    // With both start and end times the short label is left-aligned; otherwise the
                    // cloud video label is centered. Either way, the duration block below sets
                    // tv_duration's final visibility.
                    EnumBusinessTrackingLink.UNPACK.type -> {
                        //拆箱
                        if (model.quotationVideoModel!!.operateBeginDt != null && model?.quotationVideoModel!!.operateEndDt != null) {
                            holder.itemView.tv_video_type.text = "拆箱"
                            holder.itemView.tv_video_type.gravity = Gravity.LEFT
                        } else {
                            holder.itemView.tv_video_type.text = "云视频-拆箱"
                            holder.itemView.tv_duration.gone()
                            holder.itemView.tv_video_type.gravity = Gravity.CENTER
                        }
                        holder.itemView.tv_video_type.visibility = View.VISIBLE
                    }
                    EnumBusinessTrackingLink.INSPECTION.type -> {
                        //质检
                        if (model.quotationVideoModel!!.operateBeginDt != null && model?.quotationVideoModel!!.operateEndDt != null) {
                            holder.itemView.tv_video_type.text = "质检"
                            holder.itemView.tv_video_type.gravity = Gravity.LEFT
                        } else {
                            holder.itemView.tv_video_type.text = "云视频-质检"
                            holder.itemView.tv_video_type.gravity = Gravity.CENTER

                        }
                        holder.itemView.tv_video_type.visibility = View.VISIBLE
                    }
                    else -> {
                        // INVISIBLE counts as not visible in the container check below, just as
                        // GONE does.
                        holder.itemView.tv_video_type.visibility = View.INVISIBLE
                    }
                }

                //不是视频或没有起止时间就隐藏时长
                if (!isVideo || model?.quotationVideoModel == null || model.quotationVideoModel!!.operateBeginDt == null || model.quotationVideoModel!!.operateEndDt == null) {
                    // The duration shows only on video tiles whose model has both a start and an
                    // end time.
                    holder.itemView.tv_duration.visibility = View.GONE
                } else {
                    holder.itemView.tv_duration.apply {
                        // timeToLong returns an empty string when parsing fails; the view then
                        // shows empty text.
                        text = timeToLong(model.quotationVideoModel!!.operateBeginDt, model.quotationVideoModel!!.operateEndDt)
                        visibility = View.VISIBLE
                    }
                }

                //遍历，只要有一个子view可见就显示这个布局
                var hasContent = false
                // This runs after the label and duration are set, so the bottom strip is hidden
                // when neither of them is visible.
                for (i in 0 until holder.itemView.bottom_container.childCount) {
                    hasContent = hasContent || holder.itemView.bottom_container.getChildAt(i).visibility == View.VISIBLE
                }
                if (hasContent) {
                    holder.itemView.bottom_container.visible()
                } else {
                    holder.itemView.bottom_container.gone()
                }
                // Status -1 or 0 shows the loading overlay with progress. Status 1 hides the
                // overlay and restores the video icon for videos. Status 2 keeps the overlay but
                // shows the failure text instead of progress. Other values leave the views as
                // earlier steps set them, and the corner icon's visibility is decided again right
                // after, from showDelete and status.
                when (pictureList[position].status) {
                    -1, 0 -> {
                        //上传中，显示加载布局
                        holder.itemView.iv_delete.invisible()
                        holder.itemView.ic_vod.gone()
                        holder.itemView.fl_loading.visible()
                        holder.itemView.ll_loading.visible()
                        holder.itemView.tv_fail.gone()
                    }
                    1 -> {
                        //把删除按钮显示
                        holder.itemView.iv_delete.visible()
                        //把加载布局隐藏
                        holder.itemView.fl_loading.gone()
                        if (isVideo) {
                            holder.itemView.ic_vod.visible()
                        } else {
                            holder.itemView.ic_vod.gone()
                        }
                    }
                    2 -> {
                        //把删除按钮显示
                        holder.itemView.iv_delete.visible()
                        //先隐藏视频图标按钮
                        holder.itemView.ic_vod.gone()
                        //把加载布局显示
                        holder.itemView.fl_loading.visible()
                        //隐藏进度条和加载文案
                        holder.itemView.ll_loading.gone()
                        //显示失败文案
                        holder.itemView.tv_fail.visible()
                    }
                }
                //根据是否需要删除来判断我们要不要显示删除按钮，默认是不显示的
                holder.itemView.iv_delete.visibility = if (showDelete && model.status != -1 && model.status != 0) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * 计算两个时间之间的时长，格式为mm:ss
     */
    private fun timeToLong(startTime: String?, endTime: String?): String {
        // Returns an empty string when either time is null or parsing throws. Example: 10:00:00 to
        // 10:12:05 is 725000 ms, giving 12 minutes and 5 seconds, shown as 12:05. Minutes never
        // roll into hours, so 90 minutes shows as 90:00.
        var result = ""
        if (startTime != null && endTime != null) {
            try {
                val begin = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(startTime).time
                val diff = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(endTime).time - begin
                val minutes = diff / 1000 / 60
                val seconds = diff / 1000 % 60
                result = (if (minutes < 10L) "0$minutes" else minutes.toString()) + ":" + (if (seconds < 10L) "0$seconds" else seconds.toString())
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        }
        return result
    }

    /**
     * viewType 0 comes only from the add position, so exactly one ApplierHolder layout is bound at
     * a time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            val itemView = inflater.inflate(R.layout.pa_item_ext, parent, false)
            ApplierHolder(itemView)
        } else {
            val itemView = inflater.inflate(R.layout.pa_item_picture, parent, false)
            PictureHolder(itemView)
        }
    }

    /**
     * Adds every URL not already in the list, ignores maxSelectCount and does not notify, so the
     * caller must refresh before the icons change.
     */
    fun selectAll() {
        pictureList.forEach {
            if (!selectPictureList.contains(it.picUrl)) {
                selectPictureList.add(it.picUrl)
            }
        }
    }

    /**
     * 设置自己默认选择的图片
     */
    fun preSelect(url: String) {
        // Appends the URL as given; the matching tile shows as selected the next time it is bound.
        selectPictureList.add(url)
    }


    companion object {
    }

}
