/*
 * Runs a capture, crop and recognize flow for reading an IMEI from a photo. The user takes a
 * camera snapshot, then adjusts a crop rectangle seeded from an on-screen mask, and the cropped
 * JPEG is sent to an OCR presenter. Camera events arrive through a weakly held listener. Snapshots
 * become bitmaps that are saved to a temp file and shown in a crop view, and confirming crops
 * asynchronously, then saves, compresses and uploads the result. The presenter answers through the
 * view contract: one IMEI goes straight to the host callback, several open a picker dialog, and
 * none returns to the camera. uiMode and tempImagePath survive recreation, and the camera, crop
 * view and mask share one aspect-ratio size so mask coordinates can be scaled onto the bitmap.
 */
package com.qualador.opt.imeiscanner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.framelibrary.utils.compresshelper.CompressHelper
import com.qualador.opt.imeiscanner.adapter.ImeiListAdapter
import com.qualador.opt.imeiscanner.util.BitmapUtils
import com.qualador.opt.imeiscanner.util.NiceClickListener
import com.qualador.opt.imeiscanner.view.CameraMaskView
import com.qualador.opt.net.model.supplyorder.ImeiSelect
import com.qualador.pjt.loading.MyProgressDialog
import com.otaliastudios.cameraview.BitmapCallback
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Engine
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.size.Size
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale

/**
 * Implements ImeiOcrContract.View, so the presenter's results and loading requests come back
 * through toastMsg, showLoading, hideLoading, imeiOrcV2Succeed and imeiOcrV2Failed.
 */
class ImeiTakeFragment : Fragment(), ImeiOcrContract.View {

    /**
     * Created on first use and bound to this fragment at once, so whichever call comes first
     * (onStart or a crop result) sees an attached view.
     */
    private val imeiOcrPresenter: ImeiOcrPresenter by lazy {
        ImeiOcrPresenter().apply { attachView(this@ImeiTakeFragment) }
    }
    private lateinit var camera: CameraView
    /**
     * Built during field initialization with this fragment and registered on the camera in
     * onActivityCreated.
     */
    private val cameraListener: MyCameraListener = MyCameraListener(this)
    private var imeiTakeListener: ImeiTakeListener? = null
    /**
     * Assigned only in onAttach; if the host does not implement OnImeiResultCallback it stays
     * uninitialized, and any result delivery would throw.
     */
    private lateinit var imeiResultCallback: OnImeiResultCallback
    private var progressDialog: MyProgressDialog? = null
    /**
     * Set to CROP after a snapshot is processed and reset to TAKE whenever the camera screen is
     * shown again; saved and restored across recreation.
     */
    private var uiMode: UIMode = UIMode.TAKE

    private lateinit var cropRealImageView: ImageView
    /**
     * Path of the most recent saved JPEG, either the full snapshot or the cropped image; a
     * non-empty value on recreation makes onActivityCreated reload it into the crop view.
     */
    private var tempImagePath: String? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement both interfaces; a failed cast is only logged, leaving
        // unassigned whichever fields were not reached.
        try {
            imeiTakeListener = context as ImeiTakeListener
            imeiResultCallback = context as OnImeiResultCallback
        } catch (e: ClassCastException) {
            LogUtils.e(e.message)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // camera is lateinit and is captured here, so it is usable from onActivityCreated onward
        // but not before the view exists.
        return inflater.inflate(R.layout.fragment_imei_take, container, false)?.also {
            camera = it.findViewById(R.id.camera)
        }
    }

    /**
     * Holds the fragment only through a weak reference, so every callback does nothing once the
     * fragment has been collected. The no-arg primary constructor leaves fragmentRef unset; the
     * fragment uses the secondary constructor, which sets it.
     */
    class MyCameraListener() : CameraListener() {
        private lateinit var fragmentRef: WeakReference<ImeiTakeFragment>

        constructor(fragment: ImeiTakeFragment) : this() {
            fragmentRef = WeakReference(fragment)
        }

        override fun onCameraOpened(options: CameraOptions) {
            super.onCameraOpened(options)
            fragmentRef.get()?.onCameraOpened(options)
        }

        override fun onCameraClosed() {
            super.onCameraClosed()
            fragmentRef.get()?.camera?.close()
        }

        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            // Snapshot results go to saveResult2file, which converts, saves and switches into crop
            // mode.
            fragmentRef.get()?.saveResult2file(result)
        }
    }

    /**
     * Runs on every camera open. It waits for the next layout change of fl_center, then gives the
     * crop view, camera and mask one shared size: the largest that fits the container at the
     * picture's aspect ratio. Matching sizes let getResizedRect treat mask coordinates as
     * crop-view coordinates.
     */
    fun onCameraOpened(options: CameraOptions) {

        requireView().findViewById<View>(R.id.fl_center)
            .addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so this listener acts only on the first layout change after
                    // the camera opens.
                    v.removeOnLayoutChangeListener(this)
                    val w = v.measuredWidth
                    val h = v.measuredHeight
                    // camera.pictureSize may be null before a size is chosen; getExpectSize then
                    // falls back to a square of the container's shorter side.
                    val size = getExpectSize(
                        Size(w, h),
                        camera.pictureSize
                    )
                    val expectWidth = size.width
                    val expectHeight = size.height

                    requireView().findViewById<CropImageView>(R.id.cropImageView)
                        .layoutParams.let {
                            it?.width = expectWidth
                            it?.height = expectHeight
                            requireView().findViewById<CropImageView>(R.id.cropImageView)
                                .layoutParams = it
                        }

                    camera.layoutParams.let {
                        it?.width = expectWidth
                        it?.height = expectHeight
                        camera.layoutParams = it
                    }

                    requireView().findViewById<CameraMaskView>(R.id.mask_view)
                        .layoutParams.let {
                            it?.width = expectWidth
                            it?.height = expectHeight
                            requireView().findViewById<CameraMaskView>(R.id.mask_view)
                                .layoutParams = it
                        }
                }
            })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the mode and temp path; the Int overload of valueOf maps any stored value other
        // than CROP's 2 to TAKE.
        if (savedInstanceState != null) {
            uiMode = UIMode.valueOf(
                savedInstanceState.getInt(
                    "extra_ui_mode",
                    UIMode.TAKE.mode
                )
            )
            tempImagePath = savedInstanceState.getString("extra_temp_image_path", null)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("extra_ui_mode", uiMode.mode)
        outState.putString("extra_temp_image_path", tempImagePath)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stretches the crop view's inner image to the view bounds. onCameraOpened sizes that view
        // to the picture's aspect ratio, which keeps view and bitmap proportional, as
        // getResizedRect's linear mapping assumes.
        cropRealImageView =
            requireView().findViewById<CropImageView>(R.id.cropImageView).findViewById<ImageView>(R.id.ImageView_image)
                .apply {
                    scaleType = ImageView.ScaleType.FIT_XY
                }

        camera.setLifecycleOwner(viewLifecycleOwner)
        camera.addCameraListener(cameraListener)
        camera.mode = Mode.PICTURE
        // Camera2 is used only when isDeviceCompatibleOfCamera2 approves the first camera;
        // otherwise the Camera1 engine is chosen.
        if (isDeviceCompatibleOfCamera2()) {
            camera.engine = Engine.CAMERA2
        } else {
            camera.engine = Engine.CAMERA1
        }
        // Fires after the confirm button calls getCroppedImageAsync. It hides the loading dialog
        // shown there, saves the cropped bitmap and sends it to OCR.
        requireView().findViewById<CropImageView>(R.id.cropImageView).setOnCropImageCompleteListener { view, result ->
            hideProgressLoading()
            val bitmap: Bitmap = view.croppedImage
            val file = saveScanJpeg(bitmap)
            if (file != null) {
                tempImagePath = file.path
                try {
                    // If compression throws, or returns null and fails the !! check, the catch
                    // sends the uncompressed cropped file instead.
                    var compressedImageFile =
                        CompressHelper.getDefault(requireActivity()).compressToFile(file)
                    imeiOcrPresenter.imeiOcrV2(compressedImageFile!!)
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                    imeiOcrPresenter.imeiOcrV2(file)
                }
            } else {
                toastMsg(getString(R.string.imei_scanner_error_save_failed))
            }
        }
        val takeTips = arguments?.getString("TAKE_TIPS")
        requireView().findViewById<TextView>(R.id.tv_top_tips).text = takeTips
        // Swaps the top tip to the clipping text and takes a snapshot, which is delivered later to
        // onPictureTaken. The shutter stays disabled until the bitmap is ready.
        requireView().findViewById<ImageView>(R.id.iv_take).setOnClickListener {
            val clippingTips = arguments?.getString("CLIPPING_TIPS")
            requireView().findViewById<TextView>(R.id.tv_top_tips).text = clippingTips
            camera.takePictureSnapshot()
            switchTakeControl(true)
        }
        // Retake discards the crop and reopens the camera.
        requireView().findViewById<Button>(R.id.btn_re_take).setOnClickListener(object : NiceClickListener() {
            override fun onNiceClick(v: View?) {
                switch2TakeOrCrop(false)
            }
        })
        requireView().findViewById<Button>(R.id.btn_confirm_and_upload).setOnClickListener(object : NiceClickListener() {
            override fun onNiceClick(v: View?) {
                showProgressLoading()
                requireView().findViewById<CropImageView>(R.id.cropImageView).getCroppedImageAsync()
            }
        })

        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : NiceClickListener() {
            override fun onNiceClick(v: View?) {
                requireActivity().finish()
            }
        })

        // After recreation a saved image is reloaded. It stays visible only if the saved mode was
        // CROP, since switching to take mode clears the crop view again.
        if (!TextUtils.isEmpty(tempImagePath)) {
            requireView().findViewById<CropImageView>(R.id.cropImageView).setImageBitmap(
                BitmapFactory.decodeFile(tempImagePath)
            )
            switch2TakeOrCrop(uiMode == UIMode.CROP)

        } else {
            switch2TakeOrCrop(false)

        }
    }

    override fun onStart() {
        super.onStart()
        // Reading the lazy property here creates and attaches the presenter if nothing else has.
        imeiOcrPresenter?.onStart()
    }

    override fun onStop() {
        super.onStop()
        imeiOcrPresenter?.onStop()
    }

    override fun onDestroy() {
        // Dismisses the shared progress dialog so it does not outlive the fragment.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * get target size by container size, keeping the camera picture ratio
     */
    private fun getExpectSize(container: Size, sourceSize: Size?): Size {
        // Fallback for a missing or non-positive source size is a square with the container's
        // shorter edge as its side; for example, 1080x1440 gives 1080x1080.
        val minLimitResolution = container.width.coerceAtMost(container.height)

        return if (sourceSize == null || sourceSize.width <= 0 || sourceSize.height <= 0) {
            return Size(minLimitResolution, minLimitResolution)
        } else {
            // For a 4000x3000 source in a 1080x1440 container, 1.33 > 0.75 takes the else branch:
            // height becomes 1080*3000/4000 = 810, giving 1080x810.
            val expectRatio: Float = sourceSize.width.toFloat() / sourceSize.height
            val containerRatio: Float = container.width.toFloat() / container.height

            when {
                // Exact float equality; nearly equal ratios take one of the branches below, which
                // then yield almost the container size.
                expectRatio == containerRatio -> {
                    return container
                }
                expectRatio < containerRatio -> {
                    // A source narrower than the container keeps the container height and shrinks
                    // the width. For example, 3000x4000 (0.75) in 1080x1000 (1.08) gives width
                    // 1000*3000/4000 = 750, so 750x1000; integer division truncates.
                    val newWidth: Int = container.height * sourceSize.width / sourceSize.height
                    return Size(newWidth, container.height)
                }
                else -> {
                    val newHeight: Int = container.width * sourceSize.height / sourceSize.width
                    return Size(container.width, newHeight)
                }
            }
        }
    }


    /**
     * Scales the mask's cutout from crop-view coordinates (read from the crop view's layout
     * params) to bitmap pixels. Left and top scale directly; right and bottom are measured back
     * from the far edge. For example, a 1000x750 view, a 4000x3000 bitmap and a cutout of
     * (100,300,900,450) map to (400,1200,3600,1800).
     */
    private fun getResizedRect(maskCutRect: Rect?, sourceImage: Bitmap?): Rect {
        val layoutParams: ViewGroup.LayoutParams =
            requireView().findViewById<CropImageView>(R.id.cropImageView).layoutParams
        val width: Int = layoutParams.width
        val height: Int = layoutParams.height

        // Used when the bitmap, the cutout or a size is missing: a 60-unit-high band centred
        // vertically with 12-unit side insets, in view units rather than bitmap pixels.
        val defaultMaskRect = Rect(
            12,
            height / 2 - 30,
            width - 12,
            height / 2 + 30
        )
        return if (sourceImage == null || maskCutRect == null || width == 0 || height == 0)
            defaultMaskRect
        else {
            Rect(
                maskCutRect.left * sourceImage.width / width,
                maskCutRect.top * sourceImage.height / height,
                sourceImage.width - sourceImage.width * (width - maskCutRect.right) / width,
                sourceImage.height - sourceImage.height * (height - maskCutRect.bottom) / height
            )
        }
    }

    override fun toastMsg(msg: String) {
        ToastUtils.showToast(msg)
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    /**
     * A single candidate goes straight to the host with code 2, and several need the user to pick.
     * An empty list counts as a failed scan and reopens the camera.
     */
    override fun imeiOrcV2Succeed(imei: List<String>) {
        when {
            !imei.isNullOrEmpty() -> {
                if (imei.size == 1) {
                    imeiResultCallback.onImeiResult(2, imei.first())
                } else {
                    showIMEISelectDialog(imei)
                }
            }
            else -> {
                toastMsg(getString(R.string.imei_scanner_failed))
                switch2TakeOrCrop(false)
            }
        }
    }

    /**
     * Builds a one-off dialog listing every candidate as unselected. The choice lives in the local
     * selectedIMEI and is delivered with the same code 2 as the single-result path.
     */
    private fun showIMEISelectDialog(list: List<String>) {
        // Skipped when the fragment is not added, since requireActivity below would throw.
        if (!isAdded) {
            return
        }
        var selectedIMEI = ""
        val imeiSelectList: MutableList<ImeiSelect> = ArrayList()
        for (imei in list) {
            imeiSelectList.add(ImeiSelect(imei, false))
        }
        val contentView: View =
            LayoutInflater.from(requireActivity()).inflate(R.layout.pop_dialog_select_imei, null)
        val rvIMEIList: RecyclerView = contentView.findViewById(R.id.rl_imei_list)
        val confirmTv: TextView = contentView.findViewById(R.id.confirm_tv)
        val rePhotoTv: TextView = contentView.findViewById(R.id.rephoto_tv)
        val alertDialog: AlertDialog =
            AlertDialog.Builder(requireActivity()).setView(contentView)
                .create()
        confirmTv.setOnClickListener(View.OnClickListener {
            // Confirming without a pick shows a toast and leaves the dialog open.
            if (selectedIMEI.isEmpty()) {
                ToastUtils.showToast("请选择IMEI号")
                return@OnClickListener
            }
            alertDialog.dismiss()
            imeiResultCallback.onImeiResult(
                2,
                selectedIMEI
            )
        })
        rePhotoTv.setOnClickListener(View.OnClickListener {
            // Because uiMode is CROP after a capture is processed, this normally passes false and
            // reopens the camera.
            switch2TakeOrCrop(uiMode == UIMode.TAKE)
            alertDialog.dismiss()
        })
        val adapter = ImeiListAdapter(imeiSelectList)
        adapter.imeiListAdapterListener = object : ImeiListAdapter.ImeiListAdapterListener {
            // Single choice: every item is re-flagged so only entries equal to the chosen IMEI are
            // selected, then the whole list is redrawn.
            override fun selectIMEI(itemModel: ImeiSelect) {
                selectedIMEI = itemModel.imei
                for (item in imeiSelectList) {
                    item.isSelected = item.imei == selectedIMEI
                }
                adapter.notifyDataSetChanged()
            }
        }
        rvIMEIList.adapter = adapter
        rvIMEIList.layoutManager = LinearLayoutManager(requireActivity())
        rvIMEIList.isNestedScrollingEnabled = false
        rvIMEIList.setHasFixedSize(true)
        adapter.notifyDataSetChanged()
        alertDialog.show()
    }

    override fun imeiOcrV2Failed(e: Throwable) {
        // Any OCR error returns to the camera screen before the toast is shown.
        switch2TakeOrCrop(false)
        toastMsg(getString(R.string.imei_scanner_failed))
    }

    /**
     * mode is the Int written to the saved-instance bundle; the companion valueOf(Int) overloads
     * the enum's built-in valueOf(String).
     */
    enum class UIMode(val mode: Int) {
        TAKE(1), CROP(2);

        companion object {
            fun valueOf(value: Int): UIMode {
                return if (value == CROP.mode) {
                    CROP
                } else {
                    TAKE
                }
            }
        }

    }

    /**
     * Implemented by the host, which is told on every switch between the camera and crop screens.
     */
    interface ImeiTakeListener {
        fun onImeiTakeUIModeChange(cropMode: Boolean)
    }

    /**
     * Called from dialog and presenter callbacks, so it returns early when the fragment is not
     * added. Crop mode leaves uiMode alone, so callers set it first. Take mode resets uiMode to
     * TAKE, clears the crop image and reopens the camera.
     */
    private fun switch2TakeOrCrop(cropMode: Boolean) {
        if (!isAdded) return
        imeiTakeListener?.onImeiTakeUIModeChange(cropMode)

        if (cropMode) {
            camera.close()
            camera.visibility = View.INVISIBLE
            requireView().findViewById<CropImageView>(R.id.cropImageView).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.box_take).visibility =
                View.INVISIBLE
            requireView().findViewById<LinearLayout>(R.id.box_crop).visibility = View.VISIBLE
            requireView().findViewById<CameraMaskView>(R.id.mask_view).visibility =
                View.INVISIBLE
        } else {
            uiMode = UIMode.TAKE
            requireView().findViewById<CropImageView>(R.id.cropImageView).clearImage()

            camera.open()
            camera.visibility = View.VISIBLE
            requireView().findViewById<CropImageView>(R.id.cropImageView).visibility =
                View.INVISIBLE
            requireView().findViewById<LinearLayout>(R.id.box_crop).visibility =
                View.INVISIBLE
            requireView().findViewById<FrameLayout>(R.id.box_take).visibility =
                View.VISIBLE
            requireView().findViewById<CameraMaskView>(R.id.mask_view).visibility = View.VISIBLE
        }
    }

    /**
     * true disables and hides the shutter and shows the spinner while a snapshot is pending; false
     * restores the shutter.
     */
    private fun switchTakeControl(clicked: Boolean) {
        if (clicked) {
            requireView().findViewById<ImageView>(R.id.iv_take).isEnabled = false
            requireView().findViewById<ImageView>(R.id.iv_take).visibility = View.INVISIBLE
            requireView().findViewById<ProgressBar>(R.id.progress_take).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.iv_take).isEnabled = true
            requireView().findViewById<ImageView>(R.id.iv_take).visibility = View.VISIBLE
            requireView().findViewById<ProgressBar>(R.id.progress_take).visibility = View.INVISIBLE
        }

    }

    /**
     * Converts the snapshot to a bitmap asynchronously. The shutter is re-enabled first, so a null
     * bitmap leaves the camera screen usable.
     */
    fun saveResult2file(result: PictureResult) {
        result.toBitmap(object : BitmapCallback {
            override fun onBitmapReady(bitmap: Bitmap?) {
                switchTakeControl(false)
                if (bitmap == null) {
                    return
                }
                requireView().findViewById<CropImageView>(R.id.cropImageView).setImageBitmap(bitmap)
                // Saved before cropping so the full snapshot can be reloaded after recreation; a
                // failed save leaves the path null.
                tempImagePath = saveScanJpeg(bitmap)?.path
                val resizeRect =
                    getResizedRect(
                        requireView().findViewById<CameraMaskView>(R.id.mask_view).getCutoutRect(),
                        bitmap
                    )
                requireView().findViewById<CropImageView>(R.id.cropImageView).setCropRect(resizeRect)
                // uiMode is set before switching so a later save of instance state records CROP.
                uiMode = UIMode.CROP
                switch2TakeOrCrop(true)
            }
        })
    }

    /**
     * Creates one dialog lazily and reuses it. Showing is skipped while it is already visible, so
     * repeated calls from the confirm button and the presenter do not stack dialogs.
     */
    protected fun showProgressLoading() {
        if (progressDialog == null) {
            progressDialog = MyProgressDialog(requireContext())
        }
        if (progressDialog?.isShowing == false) {
            progressDialog?.show()
        }
    }

    protected fun hideProgressLoading() {

        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    /**
     * Writes a quality-100 JPEG, named by the current time in milliseconds, under the app's
     * external imei_scan folder; callers treat a null return as a save failure.
     */
    private fun saveScanJpeg(bitmap: Bitmap): File? {
        val path =
            requireActivity().getExternalFilesDir("imei_scan")?.absolutePath + File.separator + System.currentTimeMillis() + ".jpg"
        return BitmapUtils.bitmap2file(bitmap, path, Bitmap.CompressFormat.JPEG, 100)
    }

    /**
     * 判断设备是否支持camera2
     * oppo 品牌直接使用camera2，其余设备需硬件级别为 FULL 或 LEVEL_3
     */
    private fun isDeviceCompatibleOfCamera2(): Boolean {
        // Only the first camera ID is checked. A brand match returns true before the hardware
        // level is read; otherwise Camera2 needs FULL or LEVEL_3. An empty ID list or an access
        // error yields false.
        try {
            val manager: CameraManager =
                requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val cameraIdList: Array<String> = manager.cameraIdList
            if (cameraIdList.isEmpty()) {
                return false
            } else {
                val characteristics: CameraCharacteristics =
                    manager.getCameraCharacteristics(manager.cameraIdList[0])
                if (Build.BRAND.lowercase(Locale.getDefault()) == "oppo") {
                    return true
                }
                return characteristics
                    .get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)!!.let {
                        it == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL || it == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_3
                    }
            }
        } catch (e: CameraAccessException) {
            LogUtils.e(e.message)
        }
        return false
    }

    companion object {

        /**
         * Both tips travel as arguments: TAKE_TIPS is shown on the camera screen, and
         * CLIPPING_TIPS replaces it once the shutter is pressed. A null tip leaves the text empty.
         */
        fun getInstance(takeTips: String? = null, clippingTips: String? = null): ImeiTakeFragment {
            val bundle = Bundle().apply {
                putString("TAKE_TIPS", takeTips)
                putString("CLIPPING_TIPS", clippingTips)
            }
            return ImeiTakeFragment().apply {
                arguments = bundle
            }
        }

    }

}
