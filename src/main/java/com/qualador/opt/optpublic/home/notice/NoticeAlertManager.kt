/*
 * Fetches popup definitions from the server, caches them in this singleton and, when a page
 * appears, shows the first matching popup that can be shown. Native, RN and web pages each turn
 * their identity into a route string, and checkPageAlert matches it against each entry's
 * appPageRoute. showAlertDialog then picks a path by type: 1 shows an announcement dialog, 2 opens
 * a web page and 3 offers an app upgrade. The cached list, the in-memory set of handled ids and
 * per-day SharedPreferences dates together decide whether a popup appears again.
 * getNoticeAlertData must finish before any check can match, and clearNoticeAlertData empties the
 * cache again.
 */
package com.qualador.opt.optpublic.home.notice

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.asLiveData
import com.qualador.framelibrary.extension.formatToDate
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.libservice.ServiceManager
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.onSuccess
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.home.main.HomeAlertApi
import com.qualador.opt.optpublic.home.main.HomeAlertRepo
import com.qualador.opt.optpublic.home.notice.dialog.AnnouncementDialog2
import com.qualador.opt.optpublic.home.notice.dialog.HomePopActivityDialog2
import com.qualador.opt.optpublic.home.notice.model.AnnouncementContentModel
import com.qualador.opt.optpublic.home.notice.model.HomePopAdvert
import com.qualador.opt.optpublic.unifyroute.UnifyRouteManager
import com.qualador.opt.optpublic.update.AppUpdateTool
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.user.OptUserService
import com.vdurmont.semver4j.Semver
import java.util.UUID
import kotlinx.coroutines.flow.first

/**
 * 首页各种弹窗信息管理类
 *
 * @property repo Lazy<HomeAlertRepo>
 * @property noticeAlertData List<AnnouncementContentModel>    //存储所有弹窗信息
 * @property dialogShowedSet HashSet<Int>                         //用来记录展示过的弹窗id
 * @property manualPage List<String>                              //需要手动控制弹窗逻辑的页面
 */
object NoticeAlertManager {
    /**
     * Built on first use from the shared Retrofit client; every fetch and every server
     * confirmation goes through this one repo.
     */
    private val repo by lazy { HomeAlertRepo(MyRetrofit.client.create(HomeAlertApi::class.java)) }
    /**
     * The list is only ever replaced as a whole, never changed in place, so marking it volatile
     * lets check calls on the UI thread see the list assigned by the suspend fetch.
     */
    @Volatile
    private var noticeAlertData: List<AnnouncementContentModel> = emptyList()

    /**
     * 这些页面不自动展示弹窗
     */
    private val manualPage = listOf("com.qualador.opt.optpublic.home.main.HomeActivity")
    /**
     * Ids of announcements the user has closed or confirmed in this process; it lives only in
     * memory and clearNoticeAlertData does not reset it.
     */
    private val dialogShowedSet = HashSet<Int>()


    /**
     * 请求全部弹窗信息
     */
    suspend fun getNoticeAlertData() {
        // Only the first emission of the flow is read; if the result is not a success, the
        // previous list stays. The sort key maps type 3 to 0, so upgrades come first, and stable
        // sorting keeps server order within a type: types [2,1,3,1] get keys [2,1,0,1] and become
        // [3,1,1,2].
        repo.getAnnouncementInfo().first()
            .onSuccess { resp ->
                noticeAlertData = resp.data.map { item ->
                    AnnouncementContentModel(
                        item.content,
                        item.forceRemind,
                        item.id,
                        item.linkText,
                        item.linkType,
                        item.linkUrl,
                        item.times,
                        item.title,
                        item.subTitle,
                        item.type,
                        item.buttonNum,
                        item.firstButtonContent,
                        item.firstButtonType,
                        item.firstButtonUrl,
                        item.secondButtonContent,
                        item.secondButtonType,
                        item.secondButtonUrl,
                        item.appPageRoute,
                        item.androidVersion,
                        item.glanceTime,
                        item.noticeStyle,
                        item.noticePicture,
                        item.sortNo,
                        item.pictureLinkUrl
                    )
                // 升级弹窗优先弹出，其余按类型排序
                }.sortedBy { if (it.type == 3) 0 else it.type }
            }
    }

    /**
     * Uses the fragment itself for route lookup and its host activity for dialogs; requireActivity
     * throws if the fragment is not attached.
     */
    fun checkNativePageAlert(
        fragment: Fragment,
        dismiss: (() -> Unit)? = null,
    ) = checkNativePageAlert(fragment, fragment.requireActivity(), dismiss)

    /**
     * Returns true when some popup was shown or started. If the page has a non-empty annotation
     * route list, those urls alone are tried and there is no fallback to the class name. Otherwise
     * the fully qualified class name is used, which is the form manualPage lists.
     */
    fun checkNativePageAlert(
        page: Any,
        dialogAct: Activity,
        dismiss: (() -> Unit)? = null,
    ): Boolean {
        // A finishing or destroyed activity cannot host a dialog or launch a page, so nothing is
        // attempted.
        if (dialogAct.isFinishing || dialogAct.isDestroyed) return false
        UnifyRouteManager.getAnnotationRoute(page)?.let {
            if (it.isNotEmpty()) {
                return it.any { url ->
                    checkPageAlert(url, dialogAct, dismiss)
                }
            }
        }
        return checkPageAlert(page.javaClass.name, dialogAct, dismiss)
    }

    /**
     * The activity is both the page for route lookup and the dialog host.
     */
    fun checkNativePageAlert(
        activity: Activity,
        dismiss: (() -> Unit)? = null,
    ) = checkNativePageAlert(activity, activity) { dismiss?.invoke() }


    /**
     * The RN page name is matched as given, with no conversion.
     */
    fun checkRnPageAlert(
        page: String,
        activity: Activity,
        dismiss: (() -> Unit)? = null,
    ): Boolean {
        if (activity.isFinishing || activity.isDestroyed) return false
        return checkPageAlert(page, activity, dismiss)
    }

    fun checkWebPageAlert(
        path: String,
        activity: Activity,
        dismiss: (() -> Unit)? = null,
    ): Boolean {
        if (activity.isFinishing || activity.isDestroyed) return false
        return checkPageAlert("https://host$path", activity, dismiss)
    }

    /**
     * 清除缓存，防止显示上次的弹窗
     */
    fun clearNoticeAlertData() {
        // Only the cached definitions are dropped; handled ids and per-day records survive, so a
        // refetched popup is still suppressed.
        noticeAlertData = emptyList()
    }

    /**
     * @param page String
     */
    private fun checkPageAlert(
        page: String,
        activity: Activity,
        dismiss: (() -> Unit)? = null,
    ): Boolean {
        // Exact string match: pages listed here trigger their popups themselves, so automatic
        // checks skip them.
        if (page in manualPage) return false
        val pageAlerts = noticeAlertData.filter {
            UnifyRouteManager.checkPageRoute(it.appPageRoute, page)
        }
        if (pageAlerts.isNotEmpty()) {
            // any stops at the first entry whose show call returns true, in the sorted order, so
            // one call starts at most one popup.
            return pageAlerts.any {
                showAlertDialog(activity, it, dismiss)
            }
        }
        return false
    }

    /**
     * 展示弹窗
     * @param activity Activity
     * @param model AnnouncementContentModel
     * @param dismiss (() -> Unit)?
     * @return Boolean
     */
    private fun showAlertDialog(
        activity: Activity,
        model: AnnouncementContentModel,
        dismiss: (() -> Unit)?,
    ): Boolean {
        //弹窗类型
        //公告=1，链接=2    ，app升级=3
        when (model.type) {
            1 -> {//公告
                return showAlertAnnouncement(activity, model, dismiss)
            }
            2 -> {//web页面
                // The notice is marked read on the server only when the web page was actually
                // launched, which means the url was not blank.
                return startWebView(activity, model.linkUrl, false, dismiss).also {
                    if (it) readNoticeMessage(model.id)
                }
            }
            3 -> { //app升级
                // A missing or unparsable androidVersion leaves this null, and then no upgrade is
                // offered.
                var versionString: Semver? = null
                try {
                    versionString = Semver(model.androidVersion, Semver.SemverType.LOOSE)
                } catch (e: Exception) {
                }
                // Upgrades only when the server version is strictly newer than the running one,
                // e.g. "2.4.0" against "2.3.1"; dismiss is not called on this path.
                if (versionString != null && versionString.isGreaterThan(ActivityController.VERSION_NAME)) {
                    AppUpdateTool.checkUpdate { AppUpdateTool.showUpdate(it) }
                    return true
                }
            }
            else -> {
            }
        }
        // Reached for unknown types and for upgrade entries that are not newer.
        return false
    }


    /**
     * 展示公告弹窗
     * @param activity Activity
     * @param model AnnouncementContentModel
     * @param dismiss (() -> Unit)?
     * @return Boolean
     */
    private fun showAlertAnnouncement(
        activity: Activity,
        model: AnnouncementContentModel,
        dismiss: (() -> Unit)? = null,
    ): Boolean {
        //如果已经展示过
        if (dialogShowedSet.contains(model.id)) return false

        //如果弹窗类型是每天显示一次，且不满足每天显示一次的条件
        if (model.times == 3) {
            // times == 3 means once per day: a date already stored today under this popup's key
            // blocks it.
            if (!canShowToday(model)) return false
        }
        //设置key值
        val popupsKey = popupkey(model.id)
        //使用新版弹窗
        if (model.noticeStyle == 2) {
            // Style 2 with a picture uses the image dialog; with a blank picture it falls through
            // to the text dialog below.
            val picture = model.noticePicture
            // 有图片的新图片弹窗进行逻辑
            if (!picture.isNullOrBlank()) {
                // Posting defers building the dialog to the window's message queue, so true is
                // returned before it appears.
                activity.window.decorView.post {
                    HomePopActivityDialog2(
                        activity,
                        HomePopAdvert(
                            model.id,
                            model.pictureLinkUrl,
                            model.noticePicture,
                            model.linkText,
                            model.countdown,
                            model.title
                        ),
                        showBack = { it.show() },
                        onDismissCall = {
                            //只有次数等于2 的时候才会记录
                            if (model.times == 2) {
                                //告诉服务器可以不用再弹出了
                                val confirmApi = repo.confirmAnnouncement(model.id).asLiveData()
                                // Observing starts the confirm request; removing the observer on
                                // the first value stops it, and the result is ignored.
                                // ProcessLifecycleOwner keeps this running even if the activity
                                // goes away.
                                confirmApi.observe(ProcessLifecycleOwner.get()) {
                                    confirmApi.removeObservers(ProcessLifecycleOwner.get())
                                }
                            } else if (model.times == 3) {
                                recordShowOnceEveryday(popupsKey)
                            }
                            dialogShowedSet.add(model.id)
                            dismiss?.invoke()
                        }
                    )
                }
                // The image dialog's dismiss always records the id, so it will not reappear in
                // this process.
                return true
            }
        }
        //让公告内容的内容不是空的
        if (!model.content.isNullOrBlank()) {
            // The dialog arrives through LiveData; the observer removes itself after the first
            // value, so setup runs once.
            val dialog = AnnouncementDialog2.create(activity, model)
            dialog.observe(ProcessLifecycleOwner.get()) { dialogView ->
                dialogView.show()
                // Runs on every dismissal, including the ones the button handlers below trigger.
                dialogView.setOnDismissListener {
                    dismiss?.invoke()
                }
                //监听按钮点击之后事件
                dialogView.buttonClickListener = (object :
                    AnnouncementDialog2.ButtonClickListener {
                    // Every button click adds the id to the shown set. Server confirmation happens
                    // only for times == 2, and today's date is recorded only for times == 3.
                    override fun onclick(buttonInfo: AnnouncementDialog2.ButtonInfo) {
                        //页面内跳转类型：1、app关闭 2、app外链 3、app页面
                        when (buttonInfo.linkType) {
                            1 -> { //app关闭
                                dialogView.dismiss()
                                // Link type 1 closes the host activity as well as the dialog.
                                activity.finish()
                            }
                            2 -> { // app外链
                                startPage(activity, buttonInfo.linkUrl)
                                dialogView.dismiss()
                            }
                            3 -> {//app页面
                                dialogView.dismiss()
                            }
                            else -> {
                                dialogView.dismiss()
                            }
                        }
                        //只有次数等于2 的时候才会记录
                        if (model.times == 2) {
                            val confirmApi = repo.confirmAnnouncement(model.id).asLiveData()
                            confirmApi.observe(ProcessLifecycleOwner.get()) {
                                confirmApi.removeObservers(ProcessLifecycleOwner.get())
                            }
                        } else if (model.times == 3) {
                            //记录一下点击事件，每天只弹出一次
                            recordShowOnceEveryday(popupsKey)
                        }
                        //已经记录过一次，防止重复打开弹窗
                        dialogShowedSet.add(model.id)
                    }

                    // Without the "don't remind" box checked, the id is not recorded, so a later
                    // check in this process can show it again, except for once-a-day entries
                    // already recorded today.
                    override fun onCancelClick(isChecked: Boolean) {
                        //如果点击的有不再提示的选项
                        if (isChecked) {
                            //告诉服务器该公告已确认
                            val confirmApi = repo.confirmAnnouncement(model.id).asLiveData()
                            confirmApi.observe(ProcessLifecycleOwner.get()) {
                                confirmApi.removeObservers(ProcessLifecycleOwner.get())
                            }
                            //防止弹窗重复弹出
                            dialogShowedSet.add(model.id)
                        }

                        //只有次数等于3 的时候才会记录
                        if (model.times == 3) {

                            //记录一下点击事件，每天只弹出一次
                            recordShowOnceEveryday(popupsKey)
                        }


                    }
                })
                // Removing observers here stops the same dialog from being set up again on a later
                // emission.
                dialog.removeObservers(ProcessLifecycleOwner.get())
            }
            return true
        }

        return false
    }


    /**
     * 记录一下事件保存到本地
     * @param popupsKey String
     */
    private fun recordShowOnceEveryday(popupsKey: String) {
        //获取当前时间
        val time = System.currentTimeMillis().formatToDate("yyyy-MM-dd")
        // apply() writes asynchronously; the in-memory preference is updated at once, so
        // canShowToday sees it.
        SharedPreUtils.preference.edit().putString(popupsKey, time).apply()
    }


    /**
     * 设置key值
     * @param id Int
     * @return String
     */
    private fun popupkey(id: Int) = "lastPopupTime$" + id +
        "$" +
        ServiceManager.getService(OptUserService::class.java)
            .merchantBaseInfo.merchantId

    /**
     * 告诉服务器该公告已读
     * @param id Int
     */
    private fun readNoticeMessage(id: Int) {
        // Same observe-once pattern: it starts the confirm request and ignores its result.
        val confirmApi = repo.confirmAnnouncement(id).asLiveData()
        confirmApi.observe(ProcessLifecycleOwner.get()) {
            confirmApi.removeObservers(ProcessLifecycleOwner.get())
        }
    }

    /**
     * 用来判断弹窗次数为3的是否能不能进行弹窗
     * @param model AnnouncementContentModel
     * @return Boolean
     */
    private fun canShowToday(model: AnnouncementContentModel) =
        //获取当前时间
        SharedPreUtils.preference.getString(popupkey(model.id), "") !=
            System.currentTimeMillis().formatToDate("yyyy-MM-dd")


    /**
     * 打开app或者打开跳转页面的逻辑
     * @param activity Activity
     * @param url String
     */
    private fun startPage(activity: Activity, url: String) {
        // A blank url opens nothing.
        if (url.isBlank()) return
        if (url.startsWith("phtapp://")) {
            activity.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            startWebView(activity, url, true)
        }
    }


    private fun startWebView(
        activity: Activity,
        url: String,
        hideNavBar: Boolean,
        dismiss: (() -> Unit)? = null
    ): Boolean{
        // 地址为空时直接回调并返回
        if (url.isBlank()) {
            // A blank url still calls dismiss, so callers waiting on it go on.
            dismiss?.invoke()
            return false
        }
        val intent =
            Intent(
                activity,
                PjtWebActivity::class.java
            ).apply {
                putExtras(
                    PjtWebActivity.setArguments(
                        "", url,
                        hideNavBar
                    )
                )
            }
        // A ComponentActivity gets a one-off launcher under a random key, so dismiss runs only
        // when the web page returns. The launcher unregisters itself in its callback, and lateinit
        // lets the callback refer to it. Other activities start the page and call dismiss right
        // away.
        if (activity is ComponentActivity) {
            val temp = StartActivityForResult()
            lateinit var launcher: ActivityResultLauncher<Intent>
            launcher = activity.activityResultRegistry.register(UUID.randomUUID().toString(), temp) {
                launcher.unregister()
                dismiss?.invoke()
            }
            launcher.launch(intent)
        } else {
            activity.startActivity(intent)
            dismiss?.invoke()
        }
        return true
    }
}
