/*
 * Hosts a continuous barcode scanner screen that reports each decoded code to the host activity
 * through OnImeiResultCallback, and also forwards numbers typed on a manual-entry screen. The
 * CaptureManager created in onActivityCreated follows the fragment's lifecycle calls for pause,
 * resume, save, permissions and destroy. Each camera hit vibrates, plays a short sound and is
 * reported with type 1. Manual entries arrive through onActivityResult with type 0. The torch
 * state lives in isTorch, survives pause and recreation, and changes only through setTorch.
 */
package com.qualador.opt.imeiscanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.qualador.framelibrary.extension.drawableIconRes
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.opt.imeiscanner.util.NiceClickListener
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.raldabex.qrcodescanner.InputSerialNoActivity
import com.raldabex.qrcodescanner.R as ScanR

class ImeiScanFragment : Fragment() {
    companion object {
        /**
         * The tip texts are stored in arguments, which the framework restores on recreation.
         * Either of them may be null.
         */
        fun getInstance(
            editTips: String? = null,
            scanTips: String? = null
        ): ImeiScanFragment {
            val argument = Bundle()
            argument.putString("EDIT_TIPS", editTips)
            argument.putString("SCAN_TIPS", scanTips)

            val fragment = ImeiScanFragment()
            fragment.arguments = argument

            return fragment
        }
    }

    private lateinit var capture: CaptureManager
    private lateinit var imeiResultCallback: OnImeiResultCallback
    private var isTorch = false

    private lateinit var soundPool: SoundPool

    /**
     * Cancels any ongoing vibration, then vibrates once for 100 ms. API 26 and up need a
     * VibrationEffect, and older releases use the plain duration overload.
     */
    fun getVibrator(mContext: Context) {
        val vibrator = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        //Vibration cancel
        vibrator.cancel()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(100)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity()

        val view = requireView().findViewById<DecoratedBarcodeView>(R.id.bar_code_scanner_view)

        capture = CaptureManager(activity, view)
        // Scanner settings come from the host activity's intent and any saved state, so this
        // fragment depends on whatever launched that activity.
        capture.initializeFromIntent(requireActivity().intent, savedInstanceState)
        capture.decode()

        val tips = arguments?.getString("SCAN_TIPS")
        requireView().findViewById<TextView>(R.id.tv_tip).text = tips

        // Restores the torch choice saved in onSaveInstanceState, and onResume then applies it.
        if (savedInstanceState != null) {
            isTorch = savedInstanceState.getBoolean("isTorch")
        }

        requireView().findViewById<TextView>(R.id.tv_input_no).setOnClickListener {
            val intent = Intent(requireActivity(), InputSerialNoActivity::class.java)
            intent.putExtra("EDIT_TIPS", arguments?.getString("EDIT_TIPS"))
            requireActivity().startActivityForResult(intent, 1020)
        }

        requireView().findViewById<TextView>(R.id.tv_flashlight).setOnClickListener {
            setTorch(!isTorch, true)
        }

        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : NiceClickListener() {
            override fun onNiceClick(v: View?) {
                requireActivity().finish()
            }
        })

        view.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult?) {
                // The isAdded check ignores callbacks that arrive after the fragment is detached,
                // when requireActivity would throw. Empty texts are ignored too.
                if (result != null && result.text.isNotEmpty() && isAdded) {
                    getVibrator(requireActivity())
                    // Sound ID 1 is the qrcode sample, the only sample this pool loads.
                    soundPool.play(1, 1f, 1f, 0, 0, 1f)
                    // Type 1 marks a camera scan, and manual entries are sent with type 0.
                    imeiResultCallback.onImeiResult(1, result.text)
                }
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
            }
        })

        val audioAttributes = AudioAttributes.Builder()
        // The beep uses the legacy system stream, so it follows the system volume. Up to 10
        // streams may play at once.
        audioAttributes.setLegacyStreamType(AudioManager.STREAM_SYSTEM)
        soundPool = SoundPool.Builder().setMaxStreams(10).setAudioAttributes(audioAttributes.build()).build()
        soundPool.load(requireActivity(), R.raw.qrcode, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 1020 with a non-null BAR_CODE extra is forwarded.
        if (resultCode == Activity.RESULT_OK && requestCode == 1020) {
            val codeNo = data?.getStringExtra("BAR_CODE")
            codeNo?.let {
                imeiResultCallback.onImeiResult(0, it)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // The host must implement OnImeiResultCallback. Otherwise the cast failure is only
            // logged, and reading the unset lateinit field later throws.
            imeiResultCallback = context as OnImeiResultCallback
        } catch (ce: ClassCastException) {
            LogUtils.e(ce.message)
        }
    }

    override fun onDestroy() {
        capture.onDestroy()
        soundPool.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
        // Because persist is false, the light goes off while isTorch keeps the user's choice, so a
        // torch that was on before pausing comes back on in onResume.
        setTorch(false, false)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        capture.onResume()
        setTorch(isTorch, true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
        // Saved so that a recreated fragment restores the torch as well as the scanner state.
        outState.putBoolean("isTorch", isTorch)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_imei_scan, container, false)
    }

    /**
     * Keeps the scanner light, label text and icon in step. With persist false, the visible state
     * changes but isTorch is left unchanged so it can be restored later.
     */
    private fun setTorch(torchOn: Boolean, persist: Boolean) {
        if (torchOn) {
            requireView().findViewById<DecoratedBarcodeView>(R.id.bar_code_scanner_view).setTorchOn()
            requireView().findViewById<TextView>(R.id.tv_flashlight).text = getString(ScanR.string.close_flashlight)
            requireView().findViewById<TextView>(R.id.tv_flashlight)
                .drawableIconRes(0, 0, ScanR.drawable.icon_flashlight_pressed, 0, Color.WHITE)
        } else {
            requireView().findViewById<DecoratedBarcodeView>(R.id.bar_code_scanner_view).setTorchOff()
            requireView().findViewById<TextView>(R.id.tv_flashlight).text = getString(ScanR.string.open_flashlight)
            requireView().findViewById<TextView>(R.id.tv_flashlight)
                .drawableIconRes(0, 0, ScanR.drawable.icon_flashlight_normal, 0, Color.WHITE)
        }
        if (persist) {
            this.isTorch = torchOn
        }
    }
}
