/*
 * Sets up a demo screen for PictureApplyView with four identical video entries, capped at three
 * items and one selection, and a loader that hands each picture to GlideFix. The listener removes
 * an entry as soon as delete is tapped, and plays a tapped video unless its status is 0 or 2.
 * Pressing the submit button writes the picUrl values of the selected video entries as JSON into
 * tb_content.
 */
package com.qualador.opt.opt_evidence.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.opt.opt_evidence.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.utils.GlideFix
import com.qualador.opt.optpublic.utils.VideoPlayerHelper
import com.makeramen.roundedimageview.RoundedImageView
import kotlinx.android.synthetic.main.activity_pic_apply_test.*

class PictureApplyTestActivity : BaseActivity() {

    private var videoUrl: String = "http://vfx.mtime.cn/Video/2019/02/04/mp4/190204084208765161.mp4"
    private var videoList: List<PictureApplyModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pic_apply_test)
        videoList = listOf(
                PictureApplyModel(videoUrl, status = 1, isSelected = true, error = null),
                PictureApplyModel(videoUrl, status = 1, isSelected = true, error = null),
                PictureApplyModel(videoUrl, status = 1, isSelected = true, error = null),
                PictureApplyModel(videoUrl, status = 1, isSelected = true, error = null)
        )

        pictureApply.isNestedScrollingEnabled = false
        // With four entries this gives 3, so maxSize becomes 3 and later additions stop at three
        // items.
        pictureApply.setMaxCount(if (videoList.size > 3) 3 else videoList.size)
        pictureApply.pictureLoader = object : PictureApplyAdapter.PictureLoader {
            override fun loadPicture(context: Context, imageView: RoundedImageView, picture: Any?) {
                GlideFix.loadImgOrVideo(context as Activity, picture, imageView)
            }
        }
        pictureApply.pictureApplierListener = object : PictureApplyAdapter.PictureApplierListener {
            override fun applyPicture() {

            }

            override fun deletePicture(position: Int,url:String,fileCode:String?) {
                pictureApply.notifyDeletePicture(position)
            }

            override fun peekPicture(position: Int, item: PictureApplyModel) {
                // Status 0 returns here and status 2 fails the next check, so only the other
                // statuses start playback.
                if (item.status == 0) return
                if (item.status != 2) {
                    val list: List<String> = pictureApply.fetchAllVods().map { it.picUrl.toString() }
                    // position indexes the video-only list, which matches the grid here because
                    // every entry is a video.
                    VideoPlayerHelper.startPlayVideo(this@PictureApplyTestActivity, list[position])
                }
            }
        }
        pictureApply.setMaxSelectCount(1)
        // The subList keeps items 0 to 2; notifyApplyPictures would also trim to three, since
        // maxSize is 3 and the grid starts empty.
        pictureApply.notifyApplyPictures(if (videoList.size > 3) videoList.subList(0, 3) else videoList)

        opt_submit.setOptShapClick {
            // Only entries with both useSelect and isSelected set are kept before their URLs are
            // serialized.
            tb_content.text = GsonUtils.beanToJson(pictureApply.fetchAllVods().filter { it.useSelect && it.isSelected }.map { it.picUrl })
        }
    }

}
