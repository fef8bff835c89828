/*
 * Activity that hosts a scanner fragment and returns its decoded text to the caller. The launching
 * intent supplies the options: edit input, tabs, tips, default selected type and scan engine. Each
 * is read lazily on first use, which happens when initFragment builds the fragment arguments in
 * onCreate. Subclasses override initFragment to pick different fragments and reuse the protected
 * getters. A result arriving through onActivityResult either closes the activity with a toast or
 * is forwarded to the caller under SCAN_RESULT.
 */
package com.raldabex.qrcodescanner.ui

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.raldabex.qrcodescanner.R
import qrcode.scan.fragment.BaseQrCodeFragment
import qrcode.scan.fragment.HwScanFragment
import app.scanner.BaseScannerFragment
import app.scan.ScanType

open class GetQrCodeActivity : FragmentActivity() {
    /**
     * Missing extras fall back to true here and for the tabs flag, so both features are on unless
     * the caller turns them off.
     */
    private val editInputFlag by lazy { intent.getBooleanExtra("CANE_EDIT_INPUT", true) }
    private val showTabsFlag by lazy { intent.getBooleanExtra("CANE_SHOW_TABS", true) }
    private val tipsValue by lazy { intent.getStringExtra("TIPS") ?: null }
    private val defaultSelectTypeValue by lazy { intent.getIntExtra("DEFAULT_SELECT_TYPE", 0) }
    /**
     * With no source type extra, the ZXing engine is chosen.
     */
    private val scanTypeValue by lazy {
        intent.getIntExtra(
            SOURCE_TYPE_KEY,
            ScanType.SCAN_ZXING.type
        )
    }

    // 状态栏透明
    private fun statusBarTransParent() {
        // The transparent status bar and light-status-bar flag need API 23. On older devices the
        // default bar is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Lays content out behind the status bar and requests dark status icons for a light
            // background.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * Unknown scan types fall through to the same fragment as ZXing, so a bad extra still shows a
     * scanner.
     */
    protected open fun initFragment() {
        val beginTransaction = supportFragmentManager.beginTransaction()
        when (getScanType()) {
            ScanType.SCAN_ZXING.type -> {
                val bundle = BaseScannerFragment.createArguments(isEditInputEnabled(), isShowTabs(), getTips(), getDefaultSelectType())
                val fragment = BaseQrCodeFragment()
                fragment.arguments = bundle
                beginTransaction.add(R.id.fr_content, fragment)
            }
            ScanType.SCAN_HUAWEI.type -> {
                val bundle = BaseScannerFragment.createArguments(isEditInputEnabled(), isShowTabs(), getTips(), getDefaultSelectType())
                val fragment = HwScanFragment()
                fragment.arguments = bundle
                beginTransaction.add(R.id.fr_content, fragment)
            }
            else -> {
                val bundle = BaseScannerFragment.createArguments(isEditInputEnabled(), isShowTabs(), getTips(), getDefaultSelectType())
                val fragment = BaseQrCodeFragment()
                fragment.arguments = bundle
                beginTransaction.add(R.id.fr_content, fragment)
            }
        }
        beginTransaction.commit()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code other than RESULT_OK is ignored, leaving this activity open.
        if (resultCode == RESULT_OK) {
            val result = data?.getStringExtra("BAR_CODE")
            // A missing or whitespace-only BAR_CODE shows a short toast and finishes without
            // setting a result, so the caller receives RESULT_CANCELED.
            if (result == null || result.isBlank()) {
                Toast.makeText(this, "无效的二维码", Toast.LENGTH_SHORT).show()
                finish()
            } else {
                val bundle = Bundle()
                bundle.putString("SCAN_RESULT", result)
                bundle.putInt("scan_type", 0)
                // Here data cannot be null, because result was read from it. The original BAR_CODE
                // extra is kept, with SCAN_RESULT and a scan_type of 0 added alongside it.
                data?.putExtras(bundle)
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    companion object {
        protected val SOURCE_TYPE_KEY = "SCAN_SOURCE_TYPE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the activity closes itself. finish() only schedules closing, so the layout
        // and fragment below are still set up.
        if (savedInstanceState != null) {
            finish()
        }
        setContentView(R.layout.activity_get_qr_code)
        statusBarTransParent()
        initFragment()
    }

    fun getTips(): String? {
        return tipsValue
    }

    protected fun isEditInputEnabled(): Boolean {
        return editInputFlag
    }

    protected fun isShowTabs(): Boolean {
        return showTabsFlag
    }

    protected fun getDefaultSelectType(): Int {
        return defaultSelectTypeValue
    }

    fun getScanType(): Int {
        return scanTypeValue
    }
}
