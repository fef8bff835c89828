/*
 * Lets the user pick one of two main categories, submits the choice and then closes. Tapping a
 * card marks it and its title as selected, clears the other card and enables the confirm button,
 * so the choice lives only in those views' isSelected flags. On confirm, the selected card becomes
 * a type code sent through SelectMainCategoryViewModel. When the observed result arrives, the
 * activity may open SignSuccessActivity with the role it was given, then finishes. Callers start
 * it through launch, which writes the two extras that the lazy properties read.
 */
package com.qualador.opt.optpublic.home.maincategory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.databinding.ActivityMainCategoryBinding

class SelectMainCategoryActivity : BaseActivity() {

    private val viewModel by viewModels<SelectMainCategoryViewModel>()
    private val viewBinding: ActivityMainCategoryBinding by lazy {
        ActivityMainCategoryBinding.inflate(layoutInflater)
    }
    /**
     * Defaults to -1, the same default launch uses; the value is only passed on to
     * SignSuccessActivity.
     */
    private val role: Int by lazy { intent.getIntExtra(KEY_ROLE, -1) }
    private val showSignResultPage: Boolean by lazy {
        intent.getBooleanExtra(
            KEY_SHOW_SIGN_RESULT_PAGE,
            true
        )
    }

    companion object {
        private const val KEY_ROLE = "ROLE"
        private const val KEY_SHOW_SIGN_RESULT_PAGE = "SHOW_SIGN_RESULT_PAGE"

        fun launch(
            context: Context,
            role: Int = -1,
            showSignResultPage: Boolean = true
        ) {
            val intent = Intent(context, SelectMainCategoryActivity::class.java)
            intent.putExtra(KEY_ROLE, role)
            intent.putExtra(KEY_SHOW_SIGN_RESULT_PAGE, showSignResultPage)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        viewBinding.run {
            mobile.titleTv.text = "手机/平板"
            mobile.descTv.text = "选择【手机/平板】为主营品类后，您新手期可购品类为手机和平板品类"
            mobile.cover.setImageResource(R.drawable.mobile_category)
            notebook.titleTv.text = "笔记本数码"
            notebook.descTv.text =
                "选择【笔记本数码】为主营品类后，您新手期可购品类为笔记本、智能数码、摄像等品类"
            notebook.cover.setImageResource(R.drawable.notebook_category)
            mobile.root.setOnClickListener { selectMobile() }
            notebook.root.setOnClickListener { selectNotebook() }
            btnConfirmAdd.setOnClickListener {
                // Mobile maps to 1 and notebook to 2. Because selectMobile and selectNotebook
                // clear each other, at most one card is selected, and 0 means nothing was tapped,
                // so the click is ignored.
                val type = when {
                    mobile.root.isSelected -> 1
                    notebook.root.isSelected -> 2
                    else -> 0
                }
                if (type == 0) return@setOnClickListener
                // Every click observes a new LiveData, so repeated taps start separate
                // observations.
                viewModel.setMainCategory(listOf(type))
                    .observe(
                        this@SelectMainCategoryActivity,
                        safeResultObserver {
                            if (showSignResultPage) {
                                val intent = Intent(this@SelectMainCategoryActivity, SignSuccessActivity::class.java)
                                intent.putExtra(KEY_ROLE, role)
                                startActivity(intent)
                            }


                            // Runs whether or not the success page was opened, so with
                            // showSignResultPage false the screen simply closes.
                            this@SelectMainCategoryActivity.finish()
                        })
            }
        }
    }

    private fun selectMobile() {
        viewBinding.run {
            mobile.root.isSelected = true
            mobile.titleTv.isSelected = true
            notebook.root.isSelected = false
            notebook.titleTv.isSelected = false
            btnConfirmAdd.isEnabled = true
        }
    }

    private fun selectNotebook() {
        viewBinding.run {
            mobile.root.isSelected = false
            mobile.titleTv.isSelected = false
            notebook.root.isSelected = true
            notebook.titleTv.isSelected = true
            btnConfirmAdd.isEnabled = true
        }
    }

    /**
     * Consumes both the down and up back-key events, so the back key cannot close this screen.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        //屏蔽back键
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.dispatchKeyEvent(event)
    }
}
