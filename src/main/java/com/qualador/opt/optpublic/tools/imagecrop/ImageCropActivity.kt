/*
 * Lets the user crop an image to a fixed aspect ratio and hands the saved crop's file path back to
 * the caller. A caller launches it through start, which puts an ImageCropExtra into the intent.
 * onCreate reads that extra lazily, sets the aspect and source image on clip_image_view, and wires
 * the buttons. On confirm it clips the image, writes a JPEG under the app's external files folder
 * and finishes with the file path. The caller reads that path in its onActivityResult through
 * fetchResult.
 */
package com.qualador.opt.optpublic.tools.imagecrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.utils.BitmapUtils
import kotlinx.android.synthetic.main.activity_image_crop.*
import java.io.File

class ImageCropActivity : BaseActivity() {
    /**
     * Resolved on first access in onCreate; the cast expects the ImageCropExtra that start stores
     * under EXTRA_IMAGE_PATH.
     */
    private val extra by lazy {
        intent.getParcelableExtra(EXTRA_IMAGE_PATH) as ImageCropExtra
    }

    private fun setConfirmButton(enable: Boolean) {
        btn_confirm_upload.isEnabled = enable
        btn_confirm_upload.isClickable = enable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_crop)
        setFullScreen()
        btn_cancel.setOnClickListener { finish() }
        btn_confirm_upload.setOnClickListener {
            // The button stays disabled while clipping and saving so repeated taps cannot start a
            // second save; each outcome below turns it back on.
            setConfirmButton(false)
            showProgressLoading()
            val bitmap = clip_image_view.clip()
            if (bitmap != null) {
                // The millisecond timestamp gives each crop its own file name inside the
                // image_clip folder.
                val path = getExternalFilesDir("image_clip")?.absolutePath + File.separator + System.currentTimeMillis() + ".jpg"
                val file = BitmapUtils.bitmap2file(bitmap, path, Bitmap.CompressFormat.JPEG, 100)
                hideProgressLoading()
                if (file != null) {
                    setConfirmButton(true)
                    finishWithResult(path)
                } else {
                    ToastUtils.showToast(getString(R.string.crop_image_failed_save_file))
                    setConfirmButton(true)
                }
            } else {
                hideProgressLoading()
                ToastUtils.showToast(getString(R.string.crop_image_failed_position))
                setConfirmButton(true)
            }
        }
        clip_image_view.setAspect(extra.aspectX, extra.aspectY)
        clip_image_view.setImagePath(extra.imagePath)
    }

    private fun finishWithResult(result: String) {
        // Reuses the launching intent, so the result intent still carries the original
        // ImageCropExtra next to the crop path.
        val intent = intent
        intent.putExtra(EXTRA_CROP_PATH, result)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        private const val EXTRA_IMAGE_PATH = "image_path"
        private const val EXTRA_CROP_PATH = "crop_path"

        fun start(activity: Activity, requestCode: Int, extra: ImageCropExtra) {
            val intent = Intent(activity, ImageCropActivity::class.java)
            intent.putExtra(EXTRA_IMAGE_PATH, extra)
            activity.startActivityForResult(intent, requestCode)
        }

        fun fetchResult(data: Intent): String {
            // Returns an empty string when the result carries no crop path.
            return data.getStringExtra(EXTRA_CROP_PATH) ?: ""
        }
    }
}
