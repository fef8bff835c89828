/*
 * Stacks a block image over a base image and slides the block sideways with a seek bar placed
 * below them. setUp must supply both bitmaps before a drag can report anything; it scales the
 * block to the base image's displayed width and resets the slider. Releasing the bar disables it
 * and passes the block's offset, converted to base-bitmap pixels, to the listener. Only
 * setSBUnMove(true) enables the bar again. success and fail tint the block, and reset clears the
 * tint and returns the block to the start.
 */
package com.qualador.opt.optpublic.captcha.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar

/**
 * 拼图滑块视图：底图上叠放滑块图，下方拖动条移动滑块，松手时回调滑块在原图中的横坐标
 */
class DragImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the block's x offset in base-bitmap pixels when the user lets go.
     */
    interface DragListenner {
        fun onDrag(x: Double)
    }

    private val imageFrame = FrameLayout(context)
    private val baseImage = ImageView(context)
    private val blockImage = ImageView(context)
    private val seekBar = SeekBar(context)
    private var dragListenner: DragListenner? = null
    private var baseBitmap: Bitmap? = null
    private var blockBitmap: Bitmap? = null

    init {
        orientation = VERTICAL
        baseImage.adjustViewBounds = true
        baseImage.scaleType = ImageView.ScaleType.FIT_XY
        blockImage.scaleType = ImageView.ScaleType.FIT_XY
        imageFrame.addView(baseImage, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        imageFrame.addView(blockImage, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(imageFrame, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(seekBar, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Progress from 0 to 1000 is a fraction of the free travel, so the on-screen offset and
        // the bitmap offset use the same ratio.
        seekBar.max = 1000
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Example: a 600px frame and a 120px block leave 480px of travel, so progress 250
                // moves the block 120px. maxOf keeps the travel at 0 when the block is wider than
                // the frame.
                blockImage.translationX = progress / 1000f * maxOf(0, imageFrame.width - blockImage.width)
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {
                blockImage.alpha = 1f
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
                // Nothing is reported until setUp has supplied both bitmaps.
                val base = baseBitmap ?: return
                val block = blockBitmap ?: return
                // 换算为原图像素坐标
                val x = seekBar.progress / 1000.0 * maxOf(0, base.width - block.width)
                // Example: a 310px base and a 50px block at progress 500 give x = 130.0. The bar
                // is disabled before the listener runs, so no further drag is accepted until
                // setSBUnMove(true).
                seekBar.isEnabled = false
                dragListenner?.onDrag(x)
            }
        })
    }

    fun setUp(base: Bitmap, block: Bitmap) {
        baseBitmap = base
        blockBitmap = block
        baseImage.setImageBitmap(base)
        blockImage.setImageBitmap(block)
        // Posted so the frame is laid out and its width is known. Example: a 620px frame over a
        // 310px base gives scale 2, so a 50px block is shown 100px wide.
        imageFrame.post {
            // 滑块按底图的缩放比例显示
            val scale = if (base.width > 0) imageFrame.width.toFloat() / base.width else 1f
            blockImage.layoutParams = blockImage.layoutParams.apply { width = (block.width * scale).toInt() }
            reset()
        }
    }

    fun setSBUnMove(canMove: Boolean) {
        seekBar.isEnabled = canMove
    }

    fun setDragListenner(listenner: DragListenner) {
        dragListenner = listenner
    }

    fun success() {
        // Adds a translucent green tint to the block; fail uses red, and reset clears the tint.
        blockImage.setColorFilter(Color.argb(60, 0, 200, 0))
    }

    fun fail() {
        blockImage.setColorFilter(Color.argb(60, 200, 0, 0))
    }

    fun reset() {
        blockImage.clearColorFilter()
        seekBar.progress = 0
        blockImage.translationX = 0f
    }
}
