/*
 * Shows a horizontal strip of square picture thumbnails inside a DragLayout, with an optional play
 * icon and text tag on each item. Data enters through setData or setUrls, which replace the
 * adapter's list. With more than two items, dragging is enabled and a footer is sized after layout
 * to fill the leftover width; otherwise the footer and the extend view are removed. Dragging past
 * the right edge or tapping the footer calls the drag callback, and tapping an item passes its
 * position to the click callback. Item, play icon and tag sizes live in fields read at bind time,
 * so their setters rebind the current data.
 */
package com.qualador.luban.draglayout.picture

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.imageloader.load
import com.qualador.luban.draglayout.DragLayout
import com.qualador.luban.draglayout.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 图片拖动列表
 */
open class PictureDragList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
        defStyleAttr : Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var mDragLayout: DragLayout? = null
    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: BaseQuickAdapter<PicturesModel.Picture, BaseViewHolder>? = null
    /**
     * The footer is attached to the adapter as a footer view, and the extend view's height is
     * switched between 0 and the item size together with it.
     */
    private var mFooter: View? = null
    private var mFooterExtend: View? = null
    private var mFooterVisible = false
    private var mDragCallback: (() -> Unit)? = null
    private var mItemClickCallback: ((Int) -> Unit)? = null
    /**
     * mItemSize and mPlaySize are pixels converted from dp, while mTagSize stays in sp because
     * TextView.textSize takes sp.
     */
    private var mItemSize = 0
    private var mPlaySize = 0
    private var mTagSize = 0.0f

    init {
        // Defaults assigned after init() still reach the items, because convert reads these fields
        // each time an item binds.
        init()

        mFooterVisible = true
        mItemSize = PictureUtils.dp2px(120.0f).toInt()
        mPlaySize = PictureUtils.dp2px(42.0f).toInt()
        mTagSize = 11.0f
    }

    private fun init() {
        let {
            // Passing this as the root attaches the inflated layout to this FrameLayout, so the
            // findViewById calls below search inside it.
            LayoutInflater.from(context).inflate(R.layout.widget_picture_preview, this)

            mDragLayout = findViewById(R.id.refreshLayout)
            mRecyclerView = findViewById(R.id.recyclerView)
            mFooterExtend = findViewById(R.id.extendView)
            // The footer is inflated with no parent, so refreshFooter can later give it its own
            // MarginLayoutParams.
            mFooter = LayoutInflater.from(context).inflate(R.layout.item_foot, null)
        }

        mRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                false)
        mAdapter = object : BaseQuickAdapter<PicturesModel.Picture, BaseViewHolder>(R.layout.item_view) {
            override fun convert(helper: BaseViewHolder, item: PicturesModel.Picture) {
                val params = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
                // Only the first item gets a left margin and every item gets a right margin, so
                // ITEM_MARGIN appears at both ends of the strip and once between neighbours.
                if (helper.adapterPosition == 0) {
                    params.leftMargin = ITEM_MARGIN
                } else {
                    params.leftMargin = 0
                }
                params.rightMargin = ITEM_MARGIN
                params.width = mItemSize
                params.height = mItemSize

                val imageView = helper.getView<ImageView>(R.id.imageView)
                val ivVideo = helper.getView<ImageView>(R.id.ivVideo)
                val tvTag = helper.getView<TextView>(R.id.tvTag)

                // Items without a url keep their sized box; their image, play icon and tag are
                // cleared.
                val url = item.url ?: run {
                    Glide.with(context).clear(imageView)
                    imageView.setImageDrawable(null)
                    ivVideo.visibility = View.GONE
                    tvTag.visibility = View.GONE
                    // This return exits convert itself, so image loading, the play icon and the
                    // tag setup below are all skipped.
                    return
                }

                if (item.isLongPicture) {
                    // Long pictures are loaded as a bitmap and cropped to a square before display,
                    // because the overridden onResourceReady sets the cropped bitmap itself.
                    Glide.with(context).asBitmap()
                            .load(url)
                            .into(object : BitmapImageViewTarget(imageView) {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    imageView.setImageBitmap(PictureUtils.getSquareBitmap(resource))
                                }
                            })
                } else {
                    imageView.load(url) {
                        centerCrop = true
                        ossUrlResize = true
                    }
                }

                // Type 2 shows the play icon, resized to mPlaySize on every bind so that size
                // changes take effect.
                if (item.type == 2) {
                    val videoParams = ivVideo.layoutParams
                    videoParams.width = mPlaySize
                    videoParams.height = mPlaySize
                    ivVideo.layoutParams = videoParams

                    ivVideo.visibility = View.VISIBLE
                } else {
                    ivVideo.visibility = View.GONE
                }

                val tag = item.tag
                if (tag != null) {
                    tvTag.visibility = View.VISIBLE
                    tvTag.textSize = mTagSize
                    tvTag.text = tag
                } else {
                    tvTag.visibility = View.GONE
                }
            }
        }
        mRecyclerView?.adapter = mAdapter
        mDragLayout?.setOnEdgeListener(object: DragLayout.OnEdgeListener {
            override fun onLeft() {}
            // Only the right edge is acted on; the other edges are ignored.
            override fun onRight() {
                mDragCallback?.invoke()
            }
            override fun onTop() {}
            override fun onBottom() {}
        })
        mAdapter?.setOnItemClickListener { _, _, position -> mItemClickCallback?.invoke(position) }
    }


    private fun refreshFooter() {
        if (!mFooterVisible) {
            mAdapter?.removeAllFooterView()
            setExtendHeight(0)
            return
        }

        // The footer fills the width left after all items and their margins; e.g. with density 2,
        // width 1080, item 240, margin 16 and 3 items: 1080 - 16 - 256*3 = 296.
        val width = mRecyclerView!!.width - ITEM_MARGIN - (ITEM_MARGIN + mItemSize) * mAdapter?.data!!.size

        // When little or no width is left, including negative results, the footer falls back to
        // DEFAULT_FOOT_WIDTH.
        if (width > DEFAULT_FOOT_WIDTH) {
            mFooter?.layoutParams = ViewGroup.MarginLayoutParams(width, mItemSize)
        } else {
            mFooter?.layoutParams = ViewGroup.MarginLayoutParams(DEFAULT_FOOT_WIDTH, mItemSize)
        }
        mFooter?.setOnClickListener { mDragCallback?.invoke() }

        mAdapter?.setFooterView(mFooter, 0, LinearLayout.HORIZONTAL)
        // Whenever the footer is shown, the extend view takes the item height.
        setExtendHeight(mItemSize)
    }

    private fun setExtendHeight(height: Int) {
        val params = (mFooterExtend!!.layoutParams) as ViewGroup.MarginLayoutParams
        params.height = height
        mFooterExtend?.layoutParams = params
    }


    /**
     * url setData(List<PicturesModel.Picture>?)
     */
    fun setData(data: PicturesModel) {
        setData(data.pictures)
    }

    fun setFootVisible(visible: Boolean) {
        mFooterVisible = visible
        refreshFooter()
    }

    /**
     * 设置item的大小
     *
     * @param width     设置宽度，单位dp
     * @param playWidth 设置视频播放按钮的大小，单位dp
     */
    fun setItemSize(width: Float, playWidth: Float = 42.0f) {
        mItemSize = PictureUtils.dp2px(width).toInt()
        mPlaySize = PictureUtils.dp2px(playWidth).toInt()
        // Rebinding the current list applies the new sizes to items already on screen; with an
        // empty list nothing is rebound.
        mAdapter?.data?.let {
            if (it.isNotEmpty()) {
                setData(it)
            }
        }
    }

    /**
     * 设置标签字体大小
     *
     * @param fontSize 设置字体大小，单位sp
     */
    fun setTagSize(fontSize: Float = 11.0f) {
        mTagSize = fontSize
        mAdapter?.data?.let {
            if (it.isNotEmpty()) {
                setData(it)
            }
        }
    }

    /**
     * url setData(List<PicturesModel.Picture>?)
     */
    fun setUrls(data: List<String>) {
        setData(data.map { PicturesModel.Picture(url = it) })
    }

    fun setData(list: List<PicturesModel.Picture>?) {
        mAdapter?.let {
            it.setNewData(list)
            // Lists of two or fewer items get no dragging and no footer.
            if (it.data!!.size <= 2) {
                mDragLayout?.setEnable(false)
                mAdapter?.removeAllFooterView()
                setExtendHeight(0)
            } else {
                mDragLayout?.setEnable(true)
                // refreshFooter reads the RecyclerView's width, so it is posted to run later on
                // the UI thread instead of inside this call.
                mRecyclerView?.post { refreshFooter() }
            }
        }
    }

    fun setDragCallback(callback: () -> Unit) {
        mDragCallback = callback
    }

    fun setItemClickCallback(callback: (Int) -> Unit) {
        mItemClickCallback = callback
    }

    companion object {
        private val ITEM_MARGIN = PictureUtils.dp2px(8.0f).toInt()
        private val DEFAULT_FOOT_WIDTH = PictureUtils.dp2px(45.5f).toInt()
    }
}
