/*
 * Shows a full-screen camera scanner inside the container rim and waits for a decoded code whose
 * text is a JSON object with "image" and "title" strings. On the first such result it stops
 * scanning, opens UiViewActivity with "image" as "prd_url" and "title" as "prd_name", and finishes
 * itself. Other results are ignored, so scanning goes on. The scanner view is built only after rim
 * is laid out, so each lifecycle override reaches nothing until then, and initScanViews starts
 * and, if needed, resumes the view itself.
 */
package com.qualador.opt.optpublic

import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout.LayoutParams
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.StatusBarUtil
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import kotlinx.android.synthetic.main.activity_ui_scan_match.*
import org.json.JSONObject

class UiScanMatchActivity : AppCompatActivity() {

    /**
     * Stays null until the block posted in initScanViews runs, which is why every use goes through
     * ?.
     */
    private var scanView: RemoteView? = null

    private fun fullscreen() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.statusBarColor = Color.TRANSPARENT
        StatusBarUtil.setStatusTextColor(false, this)
    }

    private fun initScanViews(savedInstanceState: Bundle?) {
        // Posting defers the setup until rim has been measured, since its measured width and
        // height are 0 before layout.
        rim.post {
            val widthPixels = rim.measuredWidth
            val heightPixels = rim.measuredHeight
            val centerPoint = Point(widthPixels / 2, heightPixels / 2)
            // The scan box is a centred square whose side is 5/8 of the container width, for
            // example a 1080x1920 container gives centre (540, 960), side 675 and the box (203,
            // 623, 878, 1298).
            val scanFrameSize = widthPixels * 5 / 8
            val screenRect = Rect(
                centerPoint.x - scanFrameSize / 2,
                centerPoint.y - scanFrameSize / 2,
                centerPoint.x - scanFrameSize / 2 + scanFrameSize,
                centerPoint.y - scanFrameSize / 2 + scanFrameSize
            )
            scanView = RemoteView.Builder()
                .setContext(this)
                .setBoundingBox(screenRect)
                .setFormat(HmsScan.ALL_SCAN_TYPE).build()

            scanView?.setOnResultCallback { result ->
                // 判断是否解码成功。解码成功即开展下一步，否则继续扫码。

                if (result != null && result.isNotEmpty() && result[0] != null && !TextUtils.isEmpty(
                        result[0].originalValue
                    )
                ) {
                    // 获取扫码的结果并完成相应的业务逻辑处理
                    val intent = Intent()
                    val prd_url_string = result[0].originalValue
                    // The text must pass this check first, so the getString calls below find both
                    // keys and do not throw.
                    val checked: Boolean = prdUrlFormatMatch(prd_url_string)

                    if(checked) {
                        // Scanning is paused before the next activity starts so that no further
                        // results reach this callback.
                        scanView?.pauseContinuouslyScan()
                        scanView?.onPause()
                        val jsonObject = JSONObject(result[0].originalValue)
                        val image = jsonObject.getString("image")
                        intent.putExtra("prd_name", jsonObject.getString("title"))
                        intent.putExtra("prd_url", image)
                        intent.setClass(this, UiViewActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                }
            }

            // 加载RemoteView的生命周期管理。
            scanView?.onCreate(savedInstanceState)
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            // 将RemoteView添加布局里
            rim.addView(scanView, params)
            // Started and resumed by hand because the activity's own onStart and onResume ran
            // before scanView existed. If the activity is no longer resumed, its next onResume does it.
            scanView?.onStart()
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                scanView?.onResume()
            }
        }
    }

    /**
     * Returns true only when the text parses as a JSON object holding both "image" and "title".
     * Text that is not JSON, or lacks either key, throws inside the try and is logged as false.
     */
    private fun prdUrlFormatMatch(prdUrlString: String): Boolean {
        try {
            val jsonObject = JSONObject(prdUrlString)
            return jsonObject.getString("image") != null && jsonObject.getString("title") != null
        }catch(ex: Exception) {
            LogUtils.e(ex.message)
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initScanViews, because rim comes from this inflated
        // layout.
        setContentView(R.layout.activity_ui_scan_match)
        statusBarTransParent()
        fullscreen()
        initScanViews(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        scanView?.onDestroy()
    }

    /**
     * Like the other lifecycle overrides, this passes the event on to the scanner, and does
     * nothing while scanView is still null.
     */
    override fun onPause() {
        super.onPause()
        scanView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        scanView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        scanView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        scanView?.onStop()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }
}
