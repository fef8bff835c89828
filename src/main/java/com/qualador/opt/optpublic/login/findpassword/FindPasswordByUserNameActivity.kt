/*
 * Picks and shows a password-recovery screen from the extras sent by resetPassword. In onCreate,
 * an empty mobile extra leads to InputUserNameFragment; otherwise FindUserNameByUserNameFragment
 * is built from displayMobile and mobile. Each fragment is added to the content view under its
 * class name as tag, and is added only when no fragment with that tag exists yet. Back presses pop
 * back-stack entries before the activity itself handles the back press.
 */
package com.qualador.opt.optpublic.login.findpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.qualador.opt.optpublic.base.BaseActivity

/**
 * 通过跳转传入的手机号设置密码
 */
class FindPasswordByUserNameActivity : BaseActivity() {

    /**
     * Resolved once, on first read in onCreate; a missing extra becomes "", which sends onCreate
     * to the user-name input path.
     */
    private val mobile: String by lazy {
        intent?.getStringExtra("mobile") ?: ""
    }

    private val displayMobile: String by lazy {
        intent?.getStringExtra("displayMobile") ?: ""
    }

    /**
     * 通过手机号找回用户名
     */
    private fun placeFindUserNameByUserNameFragment(mobile: String) {
        val transaction = supportFragmentManager.beginTransaction()
        // The tag check stops a second copy from being stacked when the activity is recreated and
        // the fragment manager has already restored the fragment.
        if (supportFragmentManager.findFragmentByTag(FindUserNameByUserNameFragment::class.java.name) == null) {
            val inputUserNameFragment = FindUserNameByUserNameFragment.newInstance(displayMobile, mobile)
            inputUserNameFragment.hideFindPwdByPhoneNo = true
            transaction.add(android.R.id.content, inputUserNameFragment, FindUserNameByUserNameFragment::class.java.name)
            transaction.commit()
        }
    }

    override fun onBackPressed() {
        val manager = fragmentManager
        // With a stack count of zero, such as when no transaction here is added to the back stack,
        // the default back handling runs instead.
        if (manager.backStackEntryCount > 0) {
            manager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (mobile.isEmpty()) {
            placeInputUserNameFragment()
        } else {
            placeFindUserNameByUserNameFragment(mobile)
        }
    }

    /**
     * 输入用户名重置密码
     */
    private fun placeInputUserNameFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        //init InputUserNameFragment
        if (supportFragmentManager.findFragmentByTag(InputUserNameFragment::class.java.name) == null) {
            val fragment = InputUserNameFragment()
            transaction.add(android.R.id.content, fragment, InputUserNameFragment::class.java.name)
            transaction.commit()
        }
    }

    companion object {

        @JvmStatic
        fun resetPassword(context: Context, displayMobile: String, mobile: String){
            val intent = Intent(context, FindPasswordByUserNameActivity::class.java)
            intent.putExtra("displayMobile", displayMobile)
            intent.putExtra("mobile", mobile)
            context.startActivity(intent)
        }
    }
}
