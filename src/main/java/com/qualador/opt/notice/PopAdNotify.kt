/*
 * Fetches home adverts, keeps the home pop-up entry for display and caches launch-ad settings as a
 * side effect. loadData sets adResult and writes or clears the launch-ad config in shared
 * preferences. notify then reads adResult, so it depends on a prior loadData. notify shows at most
 * one uncached pop-up ad and suspends until that dialog is dismissed.
 */
package com.qualador.opt.notice

import androidx.fragment.app.FragmentActivity
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.imageloader.glide.GlideImageLoader
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.AdvertType
import com.qualador.opt.net.net.onError
import com.qualador.opt.net.net.onSuccess
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.home.main.HomeAlertApi
import com.qualador.opt.optpublic.home.main.HomeAlertRepo
import com.qualador.opt.optpublic.home.main.recyclerhome.PopAdvertCache
import com.qualador.opt.optpublic.home.main.recyclerhome.data.NRecyclerHomeAvertResp
import com.qualador.opt.optpublic.home.notice.IHomeNotice
import com.qualador.opt.optpublic.home.notice.dialog.HomePopActivityDialog2
import com.qualador.opt.optpublic.home.notice.model.HomePopAdvert
import com.qualador.opt.optpublic.utils.safeResume
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine

class PopAdNotify : IHomeNotice {
    private val repo by lazy {
        HomeAlertRepo(
            MyRetrofit.client.create(
                HomeAlertApi::class.java
            )
        )
    }

    override fun getScope(): Int = IHomeNotice.NOTICE_SCOPE_APP_START

    var adResult: NRecyclerHomeAvertResp? = null

    override suspend fun loadData(index: Int): Boolean {
        repo.loadHomeAdvert().first().also { result ->
            result.onError {
                adResult = null
            }
            result.onSuccess {
                var launchAdConfigCacheNeedUpdate = false
                it.data.also { data ->
                    adResult = data.find { it.positionType == AdvertType.HOME_POP_AD.type }
                    data.forEach { item ->
                        if (item.positionType == AdvertType.LAUNCH_AD.type && item.adList.firstOrNull() != null) {
                            launchAdConfigCacheNeedUpdate = true
                            SharedPreUtils.getPreference().edit().putString(
                                KEY_LAUNCH_AD_CONFIG,
                                Gson().toJson(
                                  LaunchAdConfig(
                                        duration = item.adList.firstOrNull()!!.glanceTime,
                                        backgroundUrl = item.adList.firstOrNull()!!.image,
                                        link = item.adList.firstOrNull()!!.link,
                                        id = item.adList.firstOrNull()!!.id,
                                        name = item.adList.firstOrNull()!!.name
                                  )
                                )
                            ).apply()
                            // Preloading needs an activity, so it is skipped when there is no top
                            // activity or the image is blank; the config is saved either way.
                            ActivityController.getTopActivity()?.let {
                                if (!item.adList.firstOrNull()!!.image.isNullOrBlank()) {
                                    GlideImageLoader.preloadImage(
                                        it,
                                        item.adList.firstOrNull()!!.image
                                    )
                                }
                            }
                        }

                    }
                    // A successful response with no usable launch-ad entry clears the stored
                    // config, so a stale launch ad is not kept; on error the stored value is left
                    // unchanged.
                    if (!launchAdConfigCacheNeedUpdate) {
                        SharedPreUtils.getPreference().edit()
                            .remove(KEY_LAUNCH_AD_CONFIG).apply()
                    }

                }
            }
        }
        // True even when the pop entry's adList is empty, in which case notify shows nothing.
        return adResult != null
    }

    override suspend fun notify(activity: FragmentActivity, index: Int) {
        // Ads already in PopAdvertCache are skipped; the first uncached ad is shown and notify
        // returns once it closes, so one call shows at most one ad.
        adResult?.adList?.forEach { ad ->
            if (!PopAdvertCache.contains(ad.id)) {
                // Suspends until onDismissCall resumes it; the dialog is not shown here directly
                // but through showBack, which calls show() on the value it receives.
                suspendCancellableCoroutine<Boolean> { cont ->
                    HomePopActivityDialog2(
                        activity,
                        homePopInfo = HomePopAdvert(
                            ad.id,
                            ad.link,
                            ad.image,
                            ad.text,
                            ad.glanceTime,
                            ad.name
                        ),
                        showBack = show@{
                            it.show()
                        },
                        onDismissCall = {
                            cont.safeResume(true)
                        }
                    )
                }
                return
            }

        }
    }


}

/**
 * Shared by the write and the removal in loadData, so both touch the same preference entry.
 */
private const val KEY_LAUNCH_AD_CONFIG = "KEY_LAUNCH_AD_CONFIG"
