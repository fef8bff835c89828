/*
 * Collects an account name for password recovery, sends it to the presenter to request a
 * verification code, and on success opens the next step with the masked and full mobile numbers. A
 * focus listener and a text watcher keep the clear button and the next button in step with the
 * input. The next button is disabled while a request is pending and is enabled again by both the
 * success and failure callbacks. Two links open phone-based recovery or the consult tool.
 */
package com.qualador.opt.optpublic.login.findpassword

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.account.R
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.tools.consult.ConsultTool
import kotlinx.android.synthetic.main.fragment_find_password_input_user_name.*

class InputUserNameFragment : BaseFragment(), View.OnClickListener, FindPasswordContract.View {

    // Built at field initialisation and attached to this fragment, so its results come back
    // through the FindPasswordContract.View callbacks below.
    val presenter: FindPasswordContract.Presenter = FindPasswordPresenter().apply { attachView(this@InputUserNameFragment) }

    override fun getVerificationCodeSucceed(displayMobile: String, mobile: String) {
        toInputVerificationFragment(displayMobile, mobile)
        // Re-enabled after navigating, so the button can be used again when the user returns from
        // the next step.
        btn_next.isEnabled = true
    }

    override fun getVerificationCodeFailed(t: Throwable) {
        // Re-enabled before the error is handled so the user can retry.
        btn_next.isEnabled = true
        handleError(t)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutInflater.inflate(R.layout.fragment_find_password_input_user_name, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tv_contract_us.text = getString(R.string.has_problem_contract_us)

        user_name_cleaner.setOnClickListener(this)
        btn_next.setOnClickListener(this)
        tv_find_by_mobile_phone.setOnClickListener(this)
        tv_contract_us.setOnClickListener(this)

        // Focus is requested before the listener is set, so this first focus change does not run
        // the listener.
        et_user_name?.requestFocus()
        // The clear button shows only when the field is focused and not empty; a missing field
        // counts as length 0.
        et_user_name?.setOnFocusChangeListener { _, hasFocus ->
            user_name_cleaner?.visibility = if (hasFocus && et_user_name?.length() ?: 0 > 0) View.VISIBLE else View.GONE
        }
        et_user_name?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, typing "a" into the focused field shows the clear button, and
                // deleting it hides it again.
                user_name_cleaner?.visibility = if (cs?.isNotEmpty() == true && et_user_name?.hasFocus() == true) View.VISIBLE else View.GONE
                // Whitespace-only text still enables the button; nextClicked rejects blank input.
                btn_next?.isEnabled = cs?.isNotEmpty() == true
            }

        })
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun toastMsg(message: String?) {
    }


    override fun findPasswordSucceed() {

    }

    override fun findPasswordFailed(t: Throwable) {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Clearing the text runs onTextChanged, which hides the clear button and disables
            // next.
            R.id.user_name_cleaner -> et_user_name.setText("")
            R.id.btn_next -> {
                nextClicked()
            }
            R.id.tv_find_by_mobile_phone -> {
                startActivity(Intent(activity, FindPasswordByPhoneNumActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                })
            }
            R.id.tv_contract_us -> {
                ConsultTool.doConsult(requireContext())
            }
        }
    }

    private fun nextClicked() {
        // Input such as "   " counts as blank, so a toast appears and no request is sent.
        if (et_user_name.text.toString().isBlank()) {
            ToastUtils.showToast(getString(R.string.pls_input_register_account))
        } else {
            // Disabled until a presenter callback, so repeated taps cannot send duplicate
            // requests.
            btn_next.isEnabled = false
            presenter.getVerificationCodeByAccount(et_user_name.text.toString())
        }
    }


    private fun toInputVerificationFragment(displayMobile: String, mobile: String) {
        val fragment = FindUserNameByUserNameFragment.newInstance(displayMobile, mobile)
        // Added on top of the activity content, not replaced, and put on the back stack, so Back
        // returns to this fragment.
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.addToBackStack(FindUserNameByUserNameFragment::class.java.name)
            ?.add(android.R.id.content, fragment)
            ?.commit()
    }
}
