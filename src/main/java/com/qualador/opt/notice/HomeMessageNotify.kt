/*
 * Home notice that fetches pop-up messages in loadData and keeps them in resultData. In notify it
 * shows at most the first message, in a dialog chosen by whether that message has text content.
 * Whether the pop-up shows for a given notice type depends on its popupPage. When the dialog
 * closes, the message is marked read through a fire-and-forget request, and only then does notify
 * resume.
 */
package com.qualador.opt.notice

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.onError
import com.qualador.opt.net.net.onSuccess
import com.qualador.opt.optpublic.home.main.HomeAlertApi
import com.qualador.opt.optpublic.home.main.HomeAlertRepo
import com.qualador.opt.optpublic.home.notice.IHomeNotice
import com.qualador.opt.optpublic.home.notice.dialog.HomeMessagePopDialog
import com.qualador.opt.optpublic.home.notice.dialog.UserLevelDialog
import com.qualador.opt.optpublic.home.notice.model.MessagePopInfo
import com.qualador.opt.optpublic.utils.safeResume
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine

class HomeMessageNotify : IHomeNotice {

    override fun getScope(): Int = 60

    /**
     * Lazy, so the Retrofit API client is created only when a message is first loaded or read.
     */
    private val repo by lazy {
        HomeAlertRepo(MyRetrofit.client.create(HomeAlertApi::class.java))
    }

    var resultData: List<MessagePopInfo>? = null

    private fun readMessage(id: Int) {
        // The flow becomes LiveData observed on the process lifecycle, so the request runs without
        // a caller scope; the observer removes itself after its first emission.
        repo.readHomeMessage(id).asLiveData().run {
            observe(ProcessLifecycleOwner.get()) {
                removeObservers(ProcessLifecycleOwner.get())
            }
        }
    }

    override suspend fun loadData(type: Int): Boolean {
        // Only the first emission is used; an error clears resultData so a list from an earlier
        // load is not shown again.
        repo.loadHomeMessage().first().apply {
            onError {
                resultData = null
            }
            onSuccess {
                resultData = it.data
            }
        }
        // A successful response whose data is null also counts as not loaded.
        return resultData != null
    }

    override suspend fun notify(activity: FragmentActivity, type: Int) {
        val result = resultData ?: return
        val firstData = result.getOrNull(0) ?: return
        // App start, refresh and user login show pop-ups of page 1, mine resume those of page 2
        val shouldShow = (type == IHomeNotice.NOTICE_SCOPE_APP_START || type == IHomeNotice.NOTICE_SCOPE_REFRESH || type == IHomeNotice.NOTICE_SCOPE_USER_LOGIN) && firstData.popupPage == 1 ||
            type == IHomeNotice.NOTICE_SCOPE_MINE_RESUME && firstData.popupPage == 2
        // For example, type NOTICE_SCOPE_MINE_RESUME with popupPage 1 gives false, and nothing is
        // shown.
        if (shouldShow) {
            suspendCancellableCoroutine<Boolean> { cont ->
                val content = firstData.content
                // With text content, UserLevelDialog is used and resumes true on dismiss;
                // otherwise HomeMessagePopDialog passes its own Boolean.
                if (content != null) {
                    UserLevelDialog(activity, firstData.popupPictureUrl, firstData.jumpLink, content).apply {
                        setOnDismissListener {
                            readMessage(firstData.id)
                            cont.safeResume(true)
                        }
                        show()
                    }
                } else {
                    // The dialog gets a lambda that shows it, plus a callback that marks the
                    // message read and resumes notify.
                    HomeMessagePopDialog(activity, firstData, { dialog -> dialog.show() }) {
                        readMessage(firstData.id)
                        cont.safeResume(it)
                    }
                }
            }
        }
    }
}
