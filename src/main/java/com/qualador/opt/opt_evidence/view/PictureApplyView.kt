/*
 * Shows evidence entries as a grid of square items whose data is one mutable list, pictureList,
 * which is handed to a PictureApplyAdapter. Each mutating method edits that list and then calls an
 * adapter notify method. The init block reads styled attributes, sets up the grid layout and
 * spacing, and computes the item size from the screen width. It also installs loader and listener
 * objects that forward to the public pictureLoader and pictureApplierListener properties. Entries
 * are added up to maxSize, removed by position with their position fields renumbered, and get
 * status updates matched on the text of picUrl; a picUrl ending in "mp4" counts as a video.
 */
package com.qualador.opt.opt_evidence.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.opt.opt_evidence.R
import com.qualador.pjt.resource.extension.dip2px
import com.makeramen.roundedimageview.RoundedImageView

/**
 * function  证据上传自定义RecyclerView，支持设置预览图、删除、播放、添加等常用功能
 */
class PictureApplyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Passed to the adapter's constructor, so the adapter is built around this list; index
     * positions in it are the adapter positions used by the notify calls below.
     */
    private val pictureList: MutableList<PictureApplyModel> = mutableListOf()
    private var pictureApplierAdapter = PictureApplyAdapter(pictureList)

    /**
     * The forwarding listener in init reads this on every event, so it can be set after
     * construction; while it is null, events are ignored.
     */
    var pictureApplierListener: PictureApplyAdapter.PictureApplierListener? = null
    /**
     * Also read on every load by the forwarding loader, so while it is null, no image is loaded.
     */
    var pictureLoader: PictureApplyAdapter.PictureLoader? = null

    // 横纵坐标数量
    private var spanCount = 3

    // 支持最大的任务数
    private var maxSize = 9

    // 删除按钮的删除icon
    private var deleteIconDrawable = R.drawable.ic_apply_delete

    // 是否显示删除图标
    private var showDelete: Boolean = true

    // 是否支持video
    private var supportVideo: Boolean = true

    // 制定夜扩展icon
    private var extIconDrawable = R.drawable.ic_pic_mask

    private var marginEnd: Float = 0f
    private var paddingVertical: Float = 0f
    private var paddingHorizontal: Float = 0f

    init {
        val typed: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.PictureApplyView)

        marginEnd = typed.getDimension(R.styleable.PictureApplyView_pa_margin_end, 0f)
        // getDimension returns pixels, so the default of 12f is raw pixels rather than dp; 5dp
        // converted with dip2px is subtracted before the value reaches PictureApplyItemDecoration.
        paddingVertical = typed.getDimension(R.styleable.PictureApplyView_pa_padding_vertical, 12f) - dip2px(5f, context)
        paddingHorizontal = typed.getDimension(R.styleable.PictureApplyView_pa_padding_horizontal, 12f)
        spanCount = typed.getInt(R.styleable.PictureApplyView_pa_span_count, 3)
        maxSize = typed.getInt(R.styleable.PictureApplyView_pa_max_size, 9)
        deleteIconDrawable = typed.getResourceId(R.styleable.PictureApplyView_pa_delete_icon_ref, R.drawable.ic_apply_delete)
        // Property initializers run in declaration order before this block, so
        // pictureApplierAdapter already exists when the icon is pushed to it.
        setItemDeleteIcon(deleteIconDrawable)

        showDelete = typed.getBoolean(R.styleable.PictureApplyView_pa_show_delete, true)
        supportVideo = typed.getBoolean(R.styleable.PictureApplyView_pa_support_video, true)

        extIconDrawable = typed.getResourceId(R.styleable.PictureApplyView_pa_ext_icon, R.drawable.ic_pic_mask)

        // An IndexOutOfBoundsException thrown during layout is caught and logged, so that layout
        // pass ends without crashing the app.
        layoutManager = object : GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false) {
            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: IndexOutOfBoundsException) {
                    LogUtils.e(e.message)
                }
            }
        }
        addItemDecoration(PictureApplyItemDecoration(spanCount, paddingVertical.toInt()))

        // This uses the full screen width rather than the view's width; for example, (1080 - 36 -
        // 0) / 3 gives an item of 348 px.
        var w = (resources.displayMetrics.widthPixels - paddingHorizontal - marginEnd) / spanCount

        // 设置子条目的宽度和高度
        pictureApplierAdapter.picWidthHeight = w.toInt()
        pictureApplierAdapter.maxCount = maxSize
        // The adapter receives this fixed object, so replacing pictureLoader later takes effect
        // without touching the adapter.
        pictureApplierAdapter.pictureLoader = object : PictureApplyAdapter.PictureLoader {
            override fun loadPicture(context: Context, imageView: RoundedImageView, picture: Any?) {
                pictureLoader?.loadPicture(context, imageView, picture)
            }
        }

        // 设置扩展icon
        pictureApplierAdapter.extIconDrawable = extIconDrawable

        // 支持设置是否显示删除按钮
        pictureApplierAdapter.showDelete = showDelete

        // Each callback forwards its arguments unchanged to pictureApplierListener.
        pictureApplierAdapter.pictureApplierListener = object : PictureApplyAdapter.PictureApplierListener {
            override fun applyPicture() {
                pictureApplierListener?.applyPicture()
            }

            override fun deletePicture(position: Int,url:String,fileCode:String?) {
                pictureApplierListener?.deletePicture(position,url,fileCode)
            }

            override fun peekPicture(position: Int, item: PictureApplyModel) {
                pictureApplierListener?.peekPicture(position, item)
            }
        }

        pictureApplierAdapter.normalIconDrawable = 
                typed.getResourceId(R.styleable.PictureApplyView_pa_normal_icon, R.drawable.ic_normal_blue)
        
        pictureApplierAdapter.selectedIconDrawable = 
                typed.getResourceId(R.styleable.PictureApplyView_pa_selected_icon, R.drawable.ic_selected_blue)
        

        adapter = pictureApplierAdapter
        // Recycled only after the last attribute read, because the icon ids just above still come
        // from typed.
        typed.recycle()
    }

    /**
     * 清空所有数据
     */
    fun clear() {
        pictureList.clear()
        pictureApplierAdapter.clear()
    }

    /**
     * 获得所有的图片
     */
    fun fetchAllImgs(): List<PictureApplyModel> {
        // Video detection is a case-sensitive "mp4" suffix check.
        return pictureList.filter { !it.picUrl.endsWith("mp4") }
                .map {
                    it
                }
    }

    /**
     * 返回所有的图片列表
     */
    fun fetchAllPicture(): List<PictureApplyModel> {
        // map builds a new list, so callers cannot add or remove entries through it, but the
        // elements are the same objects the view holds.
        return pictureList.map { it }
    }

    /**
     * 获取所有的视频资源
     */
    fun fetchAllVods(): List<PictureApplyModel> {
        // filter already returns a new list; the map that follows passes each element through
        // unchanged.
        return pictureList.filter { it.picUrl.endsWith("mp4") }
                .map {
                    it
                }
    }

    /**
     * 获取视频的数量
     */
    fun getVideoCount(): Int = pictureList.count { it.picUrl.endsWith("mp4") }

    /**
     * 通知更新图片
     */
    fun notifyApplyPictures(pictures: List<PictureApplyModel>) {
        // When the grid is already full, the whole batch is dropped.
        if (pictureList.size >= maxSize) return
        val differ = maxSize - pictureList.size
        val selectArr = mutableListOf<String>()
        // Keeps only the free slots; for example, with maxSize 3, one entry held and five offered,
        // only the first two are taken.
        val list = if (pictures.size > differ) pictures.subList(0, differ) else pictures
        list.forEachIndexed { index, pictureApplyModel ->
            pictureApplyModel.position = pictureList.size
            if (pictureApplyModel.picUrl is String) {
                if (!pictureApplyModel.picUrl.endsWith("mp4")) {
                    pictureList.add(pictureApplyModel)
                } else if (supportVideo) pictureList.add(pictureApplyModel)
            } else {
                pictureList.add(pictureApplyModel)
            }
        }
        // The adapter is refreshed in full once, rather than per inserted item.
        pictureApplierAdapter.notifyDataSetChanged()
    }

    /**
     * 通知删除图片
     */
    fun notifyDeletePicture(position: Int) {
        // Throws IndexOutOfBoundsException when position is outside the list.
        pictureList.removeAt(position)
        // Renumbers every remaining entry so that each position field matches its new index.
        pictureList.forEachIndexed { index, pictureApplyModel ->
            pictureApplyModel.position = index
        }
        val deleteChildView = layoutManager?.findViewByPosition(position)
        // The old child is hidden at once, so it does not stay visible while the removal is
        // animated.
        deleteChildView?.visibility = View.GONE
        pictureApplierAdapter.notifyItemRemoved(position)
        // When the first item is removed, slot 0 is also rebound so that the entry that moved into
        // it is redrawn.
        if (position == 0) {
            pictureApplierAdapter.notifyItemChanged(position)
        }
    }

    /**
     * 通知删除图片  直接移除数据 不需要等到刷新暨
     */
    fun notifyDeletePictureDirectly(position: Int) {
        // Same as notifyDeletePicture, except that the child view is not hidden first.
        pictureList.removeAt(position)
        pictureList.forEachIndexed { index, pictureApplyModel ->
            pictureApplyModel.position = index
        }

        pictureApplierAdapter.notifyItemRemoved(position)
        if (position == 0) {
            pictureApplierAdapter.notifyItemChanged(position)
        }
    }

    /**
     * 选择图片，改变状态，状态字眼提见 PictureApplyModel
     */
    fun notifyPictureStatus(fileName: String, status: Int, error: PictureApplyModel.ErrorModel) {
        // Every entry whose picUrl text equals fileName is updated, so duplicate URLs all change
        // together.
        pictureList.forEachIndexed { index, pictureApplyModel ->
            if (pictureApplyModel.picUrl.toString() == fileName) {
                pictureApplyModel.status = status
                pictureApplyModel.error = error
                pictureApplierAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * 修改图片状态 成功时
     */
    fun notifyPictureSuccStatus(fileName: String, status: Int, fileCode: String) {
        // Like notifyPictureStatus, this updates all matching entries, but it stores fileCode and
        // leaves error untouched.
        pictureList.forEachIndexed { index, pictureApplyModel ->
            if (pictureApplyModel.picUrl.toString() == fileName) {
                pictureApplyModel.status = status
                pictureApplyModel.fileCode = fileCode
                pictureApplierAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * 重置所有重试状态
     */
    fun notifyPicturesStatus(status: Int) {
        // Only entries with status -1 or 2 are reset; entries with other statuses keep theirs.
        pictureList.filter { it.status == -1 || it.status == 2 }
                .forEach { it.status = status }
        pictureApplierAdapter.notifyDataSetChanged()
    }

    /**
     * 刷新View的最大容量
     */
    fun setMaxCount(max: Int) {
        // Existing entries are not trimmed here; the new limit only affects later calls to
        // notifyApplyPictures and the adapter's own maxCount use.
        maxSize = max
        pictureApplierAdapter.maxCount = max
    }

    /**
     * 获取当前已选择的图片列表
     */
    fun getSelectPictureList(): MutableList<String> {
        return pictureApplierAdapter.selectPictureList
    }

    /**
     * 预选择功能
     */
    fun preSelected(url: String) {
        pictureApplierAdapter.preSelect(url)
    }

    /**
     * 设置item删除icon的id
     */
    fun setItemDeleteIcon(drawableRes: Int) {
        pictureApplierAdapter.deleteIcon = drawableRes
    }

    /**
     * 设置最大选择数量
     */
    fun setMaxSelectCount(number: Int) {
        pictureApplierAdapter.setMaxSelectCount(number)
    }

    /**
     * 设置子视图的大小
     */
    fun setupItemSize(size: Int) {
        // No notify call is made here, so items that are already bound are not refreshed by this
        // call.
        pictureApplierAdapter.picWidthHeight = size
    }

    companion object
}
