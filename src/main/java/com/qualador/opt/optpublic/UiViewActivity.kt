/*
 * Shows the product image whose address arrives in the "prd_url" extra, with "prd_name" as its
 * title. A seek bar sets the image opacity, and a switch hides the image fully without losing the
 * chosen opacity. Tapping the image shows or hides fl_operate_content. On creation the name and
 * address are also saved to shared preferences as the last scan.
 */
package com.qualador.opt.optpublic

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.framelibrary.utils.StatusBarUtil
import com.qualador.imageloader.loadImage
import kotlinx.android.synthetic.main.activity_ui_view.*

class UiViewActivity : AppCompatActivity() {

    companion object

    // A missing extra becomes an empty string, so both the image load and the saved preferences
    // get "" instead of null.
    private val prdUrl by lazy { intent.getStringExtra("prd_url") ?: "" }
    private val prdName by lazy { intent.getStringExtra("prd_name") ?: "" }
    // Holds the last opacity chosen on the seek bar, so turning the switch off can restore it.
    private var alpha: Float = 0.75f

    private fun fullscreen() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.statusBarColor = Color.TRANSPARENT
        StatusBarUtil.setStatusTextColor(false, this)
    }

    private fun initView() {
        iv_prd.loadImage(prdUrl, R.drawable.default_big_img) {
        }
        iv_prd.alpha = alpha
        sb_alpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is scaled by 1/100, for example a progress of 40 gives an alpha of 0.4.
                alpha = progress.toFloat()/100
                iv_prd.alpha = alpha
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        tv_title.text = prdName
        iv_close.setOnClickListener { finish() }

        // Checking the switch sets the view to 0 but leaves alpha unchanged, so unchecking brings
        // back the last seek-bar value.
        iv_transparent_switch.setOnCheckedChangeListener { compoundButton, b ->
            if(b) {
                iv_prd.alpha = 0f
            }else {
                iv_prd.alpha = alpha
            }
        }
        iv_prd.setOnClickListener {
            fl_operate_content.apply {
                visibility = if(visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
        // The 200 ms delay lets layout run first, so top_view.bottom has its laid-out value when
        // the scroll view moves below it.
        scrollview.postDelayed({
            scrollview.scrollTo(0, top_view.bottom)
        }, 200)
    }

    private fun storeLastScan() {
        // Each value gets its own edit, and each commit() writes synchronously on the calling
        // thread.
        SharedPreUtils.getPreference().edit().putString("scan_prd_name", prdName).commit()
        SharedPreUtils.getPreference().edit().putString("scan_prd_url", prdUrl).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ui_view)
        statusBarTransParent()
        fullscreen()
        initView()
        storeLastScan()
    }
}
