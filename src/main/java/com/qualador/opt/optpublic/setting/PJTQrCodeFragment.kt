/*
 * Shows one QR-code image chosen by the type passed in through arguments, and lets a long press
 * save that image to the gallery. Saving goes from a confirm dialog to saveImage, which checks or
 * requests storage permission, then to savePicture, which calls saveBitmap2Gallery and shows a
 * toast with the outcome. On Android Q and later the bitmap is written as a JPEG through a
 * MediaStore insert. On older versions saveImageToGallery writes a file under DCIM/Camera,
 * rewrites its EXIF tags and has the media scanner index it.
 */
package com.qualador.opt.optpublic.setting

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.exifinterface.media.ExifInterface
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.imageloader.loadImage
import com.qualador.opt.ahs_permission.AhsPermission
import com.qualador.opt.ahs_permission.PermissionFloatModel
import com.qualador.opt.ahs_permission.PermissionRequestParam
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.captcha.utils.ImageUtil
import com.qualador.opt.optpublic.utils.BitmapUtils
import com.qualador.opt.account.R
import com.qualador.pjt.resource.extension.formatToDate
import kotlinx.android.synthetic.main.fragment_pjt_qr.*
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

class PJTQrCodeFragment : BaseFragment() {
    private lateinit var mContext: Context
    /**
     * Read lazily from the arguments set by newInstance; it falls back to 1 when the arguments or
     * the key are absent.
     */
    private val tabId by lazy {
        arguments?.getInt("KEY_TEXT", 1) ?: 1
    }

    companion object {
        /**
         * 静态工厂方法需要一个int型的值,
         * 这个值用来决定要生产的fragment类型
         */
        fun newInstance(type: Int): PJTQrCodeFragment {
            val fragment = PJTQrCodeFragment()
            val args = Bundle()
            args.putInt("KEY_TEXT", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pjt_qr, container, false)
    }




    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Type 1 and any unknown type load the same image; only type 2 loads the other one.
        when (tabId) {
            1 -> iv_qr_code.loadImage(
                "https://images.example/opt/apps/assets/dl.png"
            )
            2 -> iv_qr_code.loadImage(
                "https://images.example/opt/apps/assets/gzh.png"
            )
            else -> iv_qr_code.loadImage(
                "https://images.example/opt/apps/assets/dl.png"
            )
        }
        // saveImage and saveImageToGallery read mContext, so a save must not start before this
        // assignment.
        mContext=requireContext()
        val ivQrCode = iv_qr_code
        ivQrCode?.run {
            setOnLongClickListener {

                // The dialog needs an AppCompatActivity, and the bitmap is drawn from the view's
                // current content only after the user confirms.
                activity?.apply {
                    (this as AppCompatActivity).showAskDialog(msg = "保存图片到相册？", clickConfirm = {
                        // 在所属 Activity 中查找二维码视图并生成图片
                        saveImage(ImageUtil.createBitmapFromView(iv_qr_code))
                    })
                }

                // Returning true consumes the long press, so no ordinary click fires after it.
                true
            }
        }

    }

/**
 * Stamps the saved file's EXIF data with the current time in milliseconds as the GPS timestamp, a
 * formatted current date as the date and time, and fixed make and model strings, then writes the
 * tags back to the file.
 */
private fun changeExif(file: File) {
    val exifInterface = ExifInterface(file.absolutePath)
    exifInterface.setAttribute(
        ExifInterface.TAG_GPS_TIMESTAMP,
        System.currentTimeMillis().toString()
    )
    exifInterface.setAttribute(
        ExifInterface.TAG_DATETIME,
        System.currentTimeMillis().formatToDate()
    )
    exifInterface.setAttribute(ExifInterface.TAG_MAKE, "AHS")
    exifInterface.setAttribute(ExifInterface.TAG_MODEL, "PJT")
    exifInterface.saveAttributes()
}
    private fun saveBitmap2Gallery(context: Context, bitmap: Bitmap): Boolean {
        // Returns false when MediaStore gives no URI or no output stream, and true once the JPEG
        // has been written.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues()
            val resolver = context.contentResolver
            // 兼容Android Q和以下版本
            // 插入图片信息
            val insertUri = resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            ) ?: return false
            // 保存图片
            resolver.openOutputStream(insertUri).use { outputStream ->
                if (outputStream == null) {
                    return false
                }
                // Quality 100 is the highest JPEG setting, and the use block closes the stream
                // even if compress throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
            true
        }  else {
            // 适配老版本
            saveImageToGallery(bitmap)
        }
    }

    /**
     * 检查是否有存储权限以便操作sd卡
     * 有权限保存，没有就申请权限
     */
    internal fun saveImage(bitmap: Bitmap?) {
        // With write permission already held, the bitmap is saved at once. Otherwise it is saved
        // only if the granted callback gets back a non-empty list, and a denial shows the failure
        // toast.
        if (EasyPermissions.hasPermissions(
                mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            savePicture(bitmap)
        } else {
            // 请求写存储卡权限
            AhsPermission.from(this)
                .param(
                    PermissionRequestParam(
                        arrayListOf(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Manifest.permission.READ_EXTERNAL_STORAGE else Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        rationale = "保存图片需要读取sd卡的权限",
                        topFloatModel = PermissionFloatModel("保存图片权限说明", "保存图片需要读取sd卡的权限")
                    )
                )
                .grantedCallback { granted: List<String> ->
                    if (granted.isNotEmpty()) {
                        savePicture(bitmap)
                    } else {
                        ToastUtils.showToast("保存图片失败，请稍后重试")
                    }
                }
                .deniedCallback { _: List<String>, _: List<String>, _: List<String> ->
                    ToastUtils.showToast("保存图片失败，请稍后重试")
                }.startRequest()
        }
    }

    //保存到 sdcard 目录
    private fun saveImageToGallery(bitmap: Bitmap): Boolean {
        // The file name is the current time in milliseconds, for example 1700000000000.jpg.
        val picName = "${System.currentTimeMillis()}.jpg"
        val picPath = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath}${File.separator}${"Camera"}${File.separator}$picName"
        // When bitmap2file returns null, the run block is skipped and the == true comparison turns
        // the null into false.
        return BitmapUtils.bitmap2file(bitmap, picPath, Bitmap.CompressFormat.JPEG, 100)?.run {
            changeExif(this)
            // After the scan finishes, the returned URI is also sent out as a media-scan broadcast
            // through mContext.
            MediaScannerConnection.scanFile(mContext, arrayOf(this.absolutePath), null) { path, uri ->
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = uri
                mContext.sendBroadcast(intent)
            }
            true
        } == true
    }




    /**
     * A null bitmap skips storage and shows the same failure toast as a failed write.
     */
    private fun savePicture(bitmap: Bitmap?) {
        bitmap?.let {
            if (saveBitmap2Gallery(requireContext(), it)) {
                ToastUtils.showToast("保存图片成功")
            } else {
                ToastUtils.showToast("保存图片失败，请稍后重试")
            }
        } ?: ToastUtils.showToast("保存图片失败，请稍后重试")
    }

}
