/*
 * Base for activities shown as a bottom sheet. onCreate inflates a shared layout that holds a
 * content container, a title and a close icon, and makes the status bar transparent. The intent
 * extra content_wrap_mode decides how space is split between the dimmed area above the sheet and
 * the sheet itself. Tapping that area or the close icon goes through onBackPressed, and finish
 * plays a slide-down exit animation.
 */
package com.qualador.opt.optpublic.base

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.R

/**
 *   底部弹窗基类
 */
abstract class BottomSheetActivity : BaseActivity() {


    companion object {
    }

    // 使用内容包裹样式
    private val contentWrapMode by lazy { intent.getBooleanExtra("content_wrap_mode", false) }

    override fun finish() {
        super.finish()
        // Runs after super.finish so that it replaces the default exit transition.
        overridePendingTransition(R.anim.bottom_silent, R.anim.slide_to_bottom)
    }

    /**
     * The container exists only after onCreate has called setContentView, so subclasses should add
     * their content after super.onCreate.
     */
    fun getContainer(): FrameLayout {
        return findViewById(R.id.fl_container)
    }

    fun getTitleTextView(): TextView {
        return findViewById(R.id.tv_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.public_activity_bottom_sheet)
        StatusBarUtils.setTransparentStatusBar(this)

        // 8.0 上不设置竖屏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O){
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Default mode gives the shadow a fixed 88dp height with no weight, and the sheet fills
        // the rest. Wrap mode lets the sheet wrap its content while the shadow takes the leftover
        // space with weight 1.
        if(!contentWrapMode){
            findViewById<View>(R.id.shadow_view).also { shadowView ->
                val  layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    dp2px(88f, this).toInt())
                layoutParams.weight = 0f
                shadowView.layoutParams = layoutParams
            }
            findViewById<LinearLayout>(R.id.not_shadow).also { shadowView ->
                val  layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT)
                shadowView.layoutParams = layoutParams
            }
        }else {
            findViewById<View>(R.id.shadow_view).also { shadowView ->
                val  layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
                layoutParams.weight = 1f
                shadowView.layoutParams = layoutParams
            }
            findViewById<LinearLayout>(R.id.not_shadow).also { shadowView ->
                val  layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
                shadowView.layoutParams = layoutParams
            }
        }

        // Tapping outside the sheet dismisses it just as back does.
        findViewById<View>(R.id.shadow_view).setOnClickListener {
            onBackPressed()
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            onBackPressed()
        }

        // Shows the activity's title in the sheet header.
        findViewById<TextView>(R.id.tv_title).text = title
    }


}
