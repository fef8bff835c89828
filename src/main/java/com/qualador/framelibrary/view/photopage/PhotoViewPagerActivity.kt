/*
 * Full-screen image viewer that pages through an ImagePreviewModel passed in the launching intent.
 * The companion builders wrap urls, ImageModel lists or a whole model into a Bundle under the key
 * that onCreate reads back. onCreate makes the status bar transparent and installs a PagerAdapter
 * whose pages each load one url through setLongImage. It keeps the counter and caption panel in
 * step by calling setCurDesc on every page selection. Tall images get their PhotoView zoom limits
 * rescaled so the picture starts out filling the view width.
 */
package com.qualador.framelibrary.view.photopage

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.qualador.framelibrary.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import uk.co.senab.photoview.PhotoView

/**
 * 照片 ViewPager 页面
 */
class PhotoViewPagerActivity : AppCompatActivity() {
    private var mPager: PhotoViewPager? = null

    /**
     * Updates the 1-based counter and the caption for the page at position; for example, position
     * 2 of 5 images shows "3/5". The caption panel is hidden only when both title and description
     * are empty. position must be a valid index into list.
     */
    private fun setCurDesc(list: List<ImagePreviewModel.ImageModel>, position: Int) {
        findViewById<TextView>(R.id.tv_indicator).text = "${(position + 1)}/${list.size}"
        with(list[position]) {
            val desVisible = title.isNotEmpty() || description.isNotEmpty()
            findViewById<LinearLayout>(R.id.ll_desc).visibility = if (desVisible) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.tv_desc_title).text = title
            findViewById<TextView>(R.id.tv_desc_property).text = description
        }
    }

    /**
     * Loads url as a bitmap with Glide and shows it in view, then rescales the zoom levels for
     * images more than 1.5 times taller than wide. Example: a 1080x3240 bitmap in a 1080x1920 view
     * first fits the height, which makes it 640 wide. That gives initAutoZoom = 1080 / 640 =
     * 1.6875, so the minimum is 1.6875, the medium 3.375 and the maximum about 5.06.
     */
    internal fun setLongImage(view: PhotoView, url: String?) {
        Glide.with(view.context)
            .asBitmap()
            .override(1080, -1)
            .load(url)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    //这个resource就是我们加载到的图片，
                    view.setImageBitmap(resource)
                    //长图另加处理
                    if (resource.height > resource.width * 1.5) view.post {
                        // view.post defers this math until the view has been laid out, so width
                        // and height are its measured size rather than zero.
                        val viewHeight = view.height
                        val viewWidth = view.width
                        //根据资源实际大小，计算出填充屏幕的初始缩放大小
                        val initAutoZoom =
                            viewWidth.toFloat() / (resource.width.toFloat() / resource.height * viewHeight)
                        view.maximumScale = 3 * initAutoZoom
                        view.mediumScale = 2 * initAutoZoom
                        // The minimum equals the starting zoom, so the user cannot zoom out below
                        // the width-filling size. The following setScale applies it around the top
                        // centre (x = width/2, y = 0), so the top of the image is shown first.
                        view.minimumScale = initAutoZoom
                        //初始大小时设置中间缩放
                        view.setScale(initAutoZoom, viewWidth / 2f, 0f, false)
                    }
                }
            })

    }

    companion object {
        /**
         * Wraps plain urls into ImageModels with empty title and description. All three builders
         * store the model under "KEY_ARG_IMAGE_MODEL", the key onCreate reads from the intent
         * extras.
         */
        fun setArguments(urls: Array<String>, position: Int = 0): Bundle {
            val arguments = Bundle()
            val list = ArrayList<ImagePreviewModel.ImageModel>(urls.size)
            urls.forEach {
                list.add(ImagePreviewModel.ImageModel(it))
            }
            val imagePreviewModel = ImagePreviewModel(list, position)
            arguments.putParcelable("KEY_ARG_IMAGE_MODEL", imagePreviewModel)
            return arguments
        }

        fun setArguments(
            urls: List<ImagePreviewModel.ImageModel>,
            position: Int = 0
        ): Bundle {
            val arguments = Bundle()
            val imagePreviewModel = ImagePreviewModel(urls, position)
            arguments.putParcelable("KEY_ARG_IMAGE_MODEL", imagePreviewModel)
            return arguments
        }

        fun setArguments(model: ImagePreviewModel): Bundle {
            val arguments = Bundle()
            arguments.putParcelable("KEY_ARG_IMAGE_MODEL", model)
            return arguments
        }
    }

    /**
     * Lets content draw behind a transparent status bar. The translucent flags are cleared in
     * favour of drawing the bar backgrounds, and the layout-fullscreen flag lets the layout extend
     * under the status bar.
     */
    private fun setTransparent(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // 设置根布局的参数
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window is set up before super.onCreate and setContentView, so its flags are in place
        // before the content view is installed.
        setTransparent(window)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_pager)
        // Without the model the method returns here, leaving the pager without an adapter and the
        // back button without a listener.
        val imagePreviewModel = intent.getParcelableExtra<ImagePreviewModel>("KEY_ARG_IMAGE_MODEL") ?: return
        val imageList = imagePreviewModel.imageList
        val pos = imagePreviewModel.position
        mPager = findViewById<PhotoViewPager>(R.id.pager)
        mPager?.adapter = object : PagerAdapter() {
            // Each page is inflated without a parent, added to the container by hand and returned
            // as its own key. isViewFromObject checks that key by equality, and destroyItem
            // removes it.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val photoView =
                    View.inflate(container.context, R.layout.layout_photo, null)
                val imageView = photoView.findViewById<PhotoView>(R.id.imageView)
                val url = imageList[position].url
                setLongImage(imageView, url)
                container.addView(photoView)
                return photoView
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            override fun getCount() = imageList.size

            override fun isViewFromObject(view: View, `object`: Any) = view == `object`

        }
        mPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                setCurDesc(imageList, position)
            }

        })
        // The caption is first filled for index 0. When pos is a different valid index, changing
        // currentItem fires onPageSelected, which redraws the caption for pos.
        if (imageList.isNotEmpty()) setCurDesc(imageList, 0)
        // pos is applied only when it is below the list size; otherwise the pager stays on the
        // first page.
        if (imageList.size > pos) {
            mPager?.currentItem = pos
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }
}
