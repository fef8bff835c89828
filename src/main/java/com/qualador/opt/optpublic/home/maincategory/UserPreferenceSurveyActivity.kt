/*
 * Runs the preference survey screen. It loads questions from the view model, maps them into
 * adapter items, and on confirm sends the selected tag titles for each question. Skip sends a
 * request with no answers and closes the screen. Confirm may show a guide image first. Back press
 * does nothing, and every finish suppresses the exit animation.
 */
package com.qualador.opt.optpublic.home.maincategory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.libservice.ServiceManager
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.databinding.ActivityUserPerferenceSurveyBinding
import com.qualador.opt.optpublic.home.main.servicehome.bean.SubmitPreferenceChoiceReq
import com.qualador.opt.optpublic.home.main.servicehome.bean.UserPreferenceQuestion
import com.qualador.opt.optpublic.widget.Guide
import com.qualador.opt.optpublic.widget.NewbieGuide
import com.qualador.opt.user.OptUserService

class UserPreferenceSurveyActivity : BaseActivity() {

    companion object {
        fun launch(
            context: Context
        ) {
            context.startActivity(
                Intent(
                    context,
                    UserPreferenceSurveyActivity::class.java
                )
            )
        }
    }

    private val viewModel by viewModels<SelectMainCategoryViewModel>()

    private val viewBinding by lazy {
        ActivityUserPerferenceSurveyBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(viewBinding.root)

        val optUserService = ServiceManager.getService(OptUserService::class.java)

        // Written on every creation, before anything is submitted, so the flag records that the
        // screen was opened, not that it was answered. If merchantBaseInfo is null, the id part of
        // the key becomes "null".
        SharedPreUtils.getPreference().edit().apply {
            putBoolean(
                "UserPreferenceSurveyKey_${optUserService.merchantBaseInfo?.newMerchantId}",
                true
            )
        }.apply()

        viewBinding.skipBtn.setOnClickListener {
            showProgressLoading()
            val request = SubmitPreferenceChoiceReq(
                4
            )
            // Hides loading and closes on any emitted result, with no check for success.
            viewModel.submitUserPreferenceSurvey(request).observe(this) {
                hideProgressLoading()
                finish()
            }
        }


        val recyclerView = viewBinding.recyclerView
        recyclerView.layoutManager = FixLinearLayoutManager(this)
        recyclerView.adapter = UserPreferenceAdapter()

        viewModel.getUserPreferenceChoices().observe(this, safeResultObserver {
            // An empty result leaves the list as it is. Each item gets its question index as tag
            // and each option its own index; null option names become empty titles.
            if (!it.dataIsEmpty) {
                (viewBinding.recyclerView.adapter as UserPreferenceAdapter).setNewData(it.data.mapIndexed { index, item ->
                    UserPreferenceItem(
                        item.questionName,
                        index,
                        item.questionOptions.mapIndexed { optionIndex, option ->
                            UserPreferenceTag(
                                option.orEmpty(),
                                optionIndex
                            )
                        }
                    )
                })
            }
        })
        viewBinding.btnConfirm.setOnClickListener {
            submit()
        }
    }

    private fun submit() {
        val items = ArrayList<UserPreferenceQuestion>()
        (viewBinding.recyclerView.adapter as UserPreferenceAdapter).data.forEach {
            // Keeps tags whose index is selected, in list order rather than click order. For
            // example, options [A,B,C] with selects {2,0} give [A,C].
            val answers = it.userPreferenceTags?.filterIndexed { index, _ ->
                it.selects.contains(index)
            }?.map { tag ->
                tag.title
            }

            // Questions with nothing selected are left out of the request entirely.
            if (!answers.isNullOrEmpty()) {
                items.add(
                    UserPreferenceQuestion(
                        it.title,
                        answers
                    )
                )
            }
        }

        // If no question has a selection, only a toast is shown and no request is sent.
        if (items.isEmpty()) {
            ToastUtils.showToast("请至少选择一项")
            return
        }

        showProgressLoading()

        viewModel.submitUserPreferenceSurvey(
            SubmitPreferenceChoiceReq(
                1,
                items
            )
        )
            .observe(this, safeResultObserver({
                // This callback only hides loading and closes the screen.
                hideProgressLoading()
                finish()
            }, {
                hideProgressLoading()
                // A non-empty data value is used as the guide image URL, and the screen closes
                // after the last guide step. Otherwise it closes at once.
                if (it.data?.isNotEmpty() == true) {
                    val guide = NewbieGuide.with(this)
                    guide.addGuide(
                        Guide(
                            imageUrl = it.data
                        )
                    ).onCustomGuideLast {
                        finish()
                    }
                    guide.show()
                } else {
                    finish()
                }
            }))
    }

    override fun finish() {
        super.finish()
        // Passing 0 for both animations removes the exit transition for skip, confirm and guide
        // closes alike.
        overridePendingTransition(0, 0)
    }

    /**
     * The body is empty and super is not called, so the system back action never closes this
     * screen.
     */
    override fun onBackPressed() {

    }

    override fun onDestroy() {
        super.onDestroy()

    }

}
