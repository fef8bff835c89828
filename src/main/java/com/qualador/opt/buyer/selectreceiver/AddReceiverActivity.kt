/*
 * Shows a form that slides up from the bottom, where the user types one text value and ticks a
 * confirmation toggle, then sends that value to the server through ReceiverViewModel. Text edits
 * and toggle taps both call changeButton, so the confirm button is enabled only while the field is
 * non-empty and the toggle is on. Pressing the button reads the field, shows a loading indicator
 * and observes the LiveData from addConsigneeInfo. The screen closes only when the response data
 * is exactly true. Entry and exit use opposite slide transitions, set in start and finish.
 */
package com.qualador.opt.buyer.selectreceiver

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider

import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.luban.button.LuBanButton
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.selectreceiver.model.AddConsigneeReq
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.utils.AndroidBug5497Workaround

class AddReceiverActivity : BaseActivity() {

    companion object {
        /**
         * Replaces the default transition so the screen slides up from the bottom; finish plays
         * the reverse.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AddReceiverActivity::class.java))
            activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.bottom_silent)
        }
    }

    /**
     * Flipped on each tap of radio_before_confirm and read by changeButton. It starts false, so
     * typed text alone never enables the button until the toggle is tapped once.
     */
    private var radioConfirmed = false

    private val viewModel:ReceiverViewModel by lazy {
        ViewModelProvider.NewInstanceFactory().create(ReceiverViewModel::class.java)
    }

    private fun addConsignee(){
        val id = findViewById<EditText>(R.id.et_id_card).text.toString()
        showProgressLoading()

        // The first callback gets a result carrying code and msg and always shows a failure toast.
        // The second checks the returned Boolean data.
        viewModel.addConsigneeInfo(AddConsigneeReq(id)).observe(this, safeResultObserver({
            when(it.code){
                10004007 -> showToast(it.msg) // 该错误码直接展示服务端返回的提示
                else -> showToast("添加失败，请稍后重试")
            }
        },{
            // Null and false data both count as failure, because only true reaches the branch that
            // closes the screen.
            if(it.data == true){
                showToast("添加成功")
                finish()
            }else{
                showToast("添加失败，请稍后重试")
            }
        }))
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_receiver)
        StatusBarUtils.setTransparentStatusBar(this)
        AndroidBug5497Workaround.assistActivity(this)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // android8.0 上不固定竖屏方向
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        findViewById<EditText>(R.id.et_id_card).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                changeButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Puts focus on the only input field as soon as the form opens.
        findViewById<EditText>(R.id.et_id_card).requestFocus()
        findViewById<LinearLayoutCompat>(R.id.radio_before_confirm).setOnClickListener {
            radioConfirmed = !radioConfirmed
            if(radioConfirmed){
                findViewById<ImageView>(R.id.iv_radio).setImageResource(R.drawable.checkbox_selected)
            }else{
                findViewById<ImageView>(R.id.iv_radio).setImageResource(R.drawable.checkbox_unselected)
            }
            changeButton()
        }

        findViewById<View>(R.id.shadow_view)
            .setOnClickListener {
                onBackPressed()
            }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            onBackPressed()
        }

        // Copies the activity title into the custom header view.
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<LuBanButton>(R.id.btn_confirm_add).setOnClickListener {
            addConsignee()
        }
    }

    fun changeButton() {
        // length() counts every character, including spaces, so one space passes the first check.
        // For example, text "a" with the toggle off keeps the button disabled.
        if(findViewById<EditText>(R.id.et_id_card).length() > 0 && radioConfirmed){
            findViewById<LuBanButton>(R.id.btn_confirm_add).isEnabled = true
        }else{
            findViewById<LuBanButton>(R.id.btn_confirm_add).isEnabled = false
        }
    }

    /**
     * Overridden so every finish, including the one after a successful save, plays the slide-down
     * exit with animations from the shared resource package.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            com.qualador.opt.optpublic.R.anim.bottom_silent,
            com.qualador.opt.optpublic.R.anim.slide_to_bottom
        )
    }
}
