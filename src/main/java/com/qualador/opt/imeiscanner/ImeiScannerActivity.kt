/*
 * Hosts two IMEI capture pages, a barcode scan fragment and a photo-taking fragment, and swaps
 * them in one container from a radio group. Hint texts arrive as intent extras and are passed to
 * the fragments when they are created. onCreate restores or builds both fragments, then checks
 * camera and storage permissions before showing the page at currentPosition. The fragments report
 * back through ImeiTakeListener and OnImeiResultCallback, and a reported IMEI ends the activity
 * with RESULT_OK.
 */
package com.qualador.opt.imeiscanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.ahs_permission.AhsPermission
import com.qualador.opt.ahs_permission.PermissionFloatModel
import com.qualador.opt.ahs_permission.PermissionRequestParam

import pub.devrel.easypermissions.EasyPermissions

class ImeiScannerActivity : AppCompatActivity(), ImeiTakeFragment.ImeiTakeListener, OnImeiResultCallback {
    companion object {
        /**
         * Tags are used when pages are put into the container and when they are looked up again
         * after recreation.
         */
        val TAG_TAKE = ImeiTakeFragment::class.java.name
        val TAG_SCAN = ImeiScanFragment::class.java.name
    }

    /**
     * The intent is read on first use. A missing extra gives an empty string here and in
     * clippingTips, while takeTips and scanTips fall back to built-in prompts.
     */
    private val editTips by lazy {
        intent.getStringExtra("EDIT_TIPS") ?: ""
    }

    private val takeTips by lazy {
        intent.getStringExtra("TAKE_TIPS") ?: "请将取景框对准IMEI号"
    }

    private val clippingTips by lazy {
        intent.getStringExtra("CLIPPING_TIPS") ?: ""
    }

    private val scanTips by lazy {
        intent.getStringExtra("SCAN_TIPS") ?: "请扫描IMEI号条码"
    }

    var takeFragment: ImeiTakeFragment? = null

    var scanFragment: Fragment? = null

    /**
     * The fragment last put into container_page. replace skips the transaction when its target is
     * this same instance.
     */
    var currentFragment: Fragment? = null

    /**
     * 0 selects the scan fragment and any other value the take fragment. The value is saved in
     * onSaveInstanceState and read back in onCreate.
     */
    var currentPosition = 0

    /**
     * Requests camera and storage together. The callback runs only on grant, and a denial shows a
     * toast and finishes the activity.
     */
    private fun getPermission(activity: FragmentActivity, callBack: () -> Unit) {
        AhsPermission.from(activity)
            .param(
                PermissionRequestParam(
                    arrayListOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    rationale = "为了正常使用扫描功能，示例应用需要以下权限",
                    topFloatModel = PermissionFloatModel(
                        title = "扫码权限说明", description = "为了正常使用扫描功能，示例应用需要以下权限"
                    )
                )
            )
            .grantedCallback { callBack.invoke() }
            .deniedCallback { permissions, permanentlyDeniedPermissions, notPermanentlyDeniedPermissions ->
                ToastUtils.showToast(R.string.imei_scanner_permission_leak)
                finish()
            }.startRequest()
    }

    private fun replaceWithPermission() {
        // 先判断SDK小于23时或者拥有权限时直接进入callBack，不然则获取权限
        val hasPermissions =
            EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Below API 23, and when both permissions are already held, the page is shown at once
        // without a request.
        if (Build.VERSION.SDK_INT >= 23 && !hasPermissions) {
            getPermission(this) {
                replace(currentPosition)
            }
        } else {
            replace(currentPosition)
        }
    }

    /**
     * Both fragments get every result, whichever one started the request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        takeFragment?.onActivityResult(requestCode, resultCode, data)
        scanFragment?.onActivityResult(requestCode, resultCode, data)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d("${ImeiScannerActivity::class.java.simpleName} onCreated ......")
        setContentView(R.layout.activity_imei_scanner)

        // 透明状态栏，状态栏使用深色图标
        if (Build.VERSION.SDK_INT >= 23) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        }
        // After recreation the fragment manager still holds the old fragments. The take fragment
        // is reused, but the scan fragment is removed, so a new instance is built below.
        savedInstanceState?.also {
            takeFragment = findFragmentFromMemory(TAG_TAKE) as? ImeiTakeFragment
            scanFragment = if (useHuaweiScanKit()) {
                findFragmentFromMemory(TAG_SCAN) as? HwImeiScanFragment
            } else {
                findFragmentFromMemory(TAG_SCAN) as? ImeiScanFragment
            }
            scanFragment?.also {
                // 恢复时提前移除已有的扫码fragment
                supportFragmentManager.beginTransaction().remove(it).commit()
                scanFragment = null
            }
            currentPosition = savedInstanceState.getInt("currentPosition", 0)
        }

        // Creates any fragment not recovered above and keeps it, so switching tabs reuses the same
        // instances.
        takeFragment = takeFragment ?: ImeiTakeFragment.getInstance(takeTips, clippingTips)
        scanFragment = scanFragment ?: if (useHuaweiScanKit()) {
            HwImeiScanFragment.getInstance(editTips, scanTips)
        } else {
            ImeiScanFragment.getInstance(editTips, scanTips)
        }

        // rb_scan maps to position 0 (scan), and any other checked button maps to 1 (take).
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_scan) {
                replace(0)
            } else {
                replace(1)
            }
        }

        // Runs last because the permission callback calls replace, which needs both fragments to
        // exist.
        replaceWithPermission()
    }

    /**
     * The IMEI and its type are written into the activity's own launch intent, which is returned
     * as the result data.
     */
    override fun onImeiResult(type: Int, imei: String) {
        val intent = this.intent
        intent.putExtra("SCAN_RESULT", imei)
        intent.putExtra("type", type)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * INVISIBLE hides the bottom bar while keeping its layout space.
     */
    override fun onImeiTakeUIModeChange(activation: Boolean) {
        findViewById<FrameLayout>(R.id.bottom_bar).visibility = if (activation) View.INVISIBLE else View.VISIBLE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("currentPosition", currentPosition)
    }

    /**
     * Toggles the two indicator boxes, then swaps the container content unless the target is
     * already shown. The tag lets findFragmentFromMemory locate the page after recreation.
     */
    fun replace(position: Int) {
        if (position == 0) {
            findViewById<FrameLayout>(R.id.box_indicator_take_pic).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.box_indicator_scan).visibility = View.INVISIBLE
        } else {
            findViewById<FrameLayout>(R.id.box_indicator_take_pic).visibility = View.INVISIBLE
            findViewById<FrameLayout>(R.id.box_indicator_scan).visibility = View.VISIBLE
        }

        val targetFragment = if (position == 0) scanFragment else takeFragment
        val targetTag = if (position == 0) TAG_SCAN else TAG_TAKE

        if (currentFragment != null && currentFragment == targetFragment) {
            return
        }

        supportFragmentManager.beginTransaction().apply {
            // With a null target an empty transaction is committed and currentFragment becomes
            // null.
            targetFragment?.apply {

                replace(R.id.container_page, this, targetTag)
            }
        }.commit()
        currentFragment = targetFragment

    }


    private fun findFragmentFromMemory(tag: String): Fragment? {
        return supportFragmentManager.findFragmentByTag(tag)
    }

    /**
     * 是否启用华为第三方扫码库，兼容切换扫码库的情况
     */
    fun useHuaweiScanKit(): Boolean {
        // Because this returns true, onCreate always restores and creates HwImeiScanFragment.
        return true
    }
}
