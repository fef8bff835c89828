/*
 * Offers to save the image at a URL to the device's image collection. Tapping save starts an
 * asynchronous Glide load of the bitmap and dismisses the sheet at once. When the bitmap arrives
 * it is written as a JPEG through MediaStore, and a toast reports success or failure.
 */
package com.qualador.luban.goodspreview

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qualador.luban.goodspreview.databinding.LayoutSaveImageBottomSheetBinding

/**
 * 底部弹窗：把 url 指向的图片保存到系统相册。
 */
class SaveImageBottomSheet() : BottomSheetDialogFragment() {
    // url is kept in the arguments, so the system can rebuild the sheet after a rotation or
    // process restore.
    constructor(url: String) : this() {
        arguments = Bundle().apply {
            putString("url", url)
        }
    }
    /**
     * requireArguments throws when the sheet was built with the no-argument constructor and given
     * no arguments.
     */
    private val url: String? get() = requireArguments().getString("url")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutSaveImageBottomSheetBinding.inflate(inflater, container, false)
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.saveImageButton.setOnClickListener {
            saveImage()
            dismiss()
        }
        return binding.root
    }

    private fun saveImage() {
        // Glide is bound to the application context rather than this fragment, because the sheet
        // is already dismissed when the bitmap arrives.
        val context = requireContext().applicationContext
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val saved = try {
                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
                        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                        // The relative path column is set only from API level Q onward.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                        }
                    }
                    val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    // Counts as saved only when an entry was created, its stream opened and
                    // compress reported success; any exception counts as failure.
                    uri != null && context.contentResolver.openOutputStream(uri)?.use {
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    } == true
                } catch (e: Exception) {
                    false
                }
                Toast.makeText(context, if (saved) "图片已保存到相册" else "图片保存失败", Toast.LENGTH_SHORT).show()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show()
            }

            // Nothing holds the bitmap after onResourceReady, so there is nothing to release.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
