/*
 * Runs the entry screen of the evidence video tool. onCreate builds the layout and wires the back,
 * log-upload, start-recording and already-recorded buttons. It then starts the evidence server,
 * logs an open event, checks network permissions, loads ad content and may show the newbie guide.
 * Ad content arrives later through LiveData: position type 50 fills the banner and type 49 fills
 * the tutorial list. The server is started again when the permission request with code 1000
 * returns.
 */
package com.qualador.opt.opt_evidence.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import com.qualador.framelibrary.extension.toArrayList
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.imageloader.loadImage
import com.qualador.libservice.ServiceManager
import com.qualador.opt.ahs_kernel.tracking.EvidenceLogInfo
import com.qualador.opt.ahs_kernel.tracking.EvidenceLogType
import com.qualador.opt.ahs_kernel.tracking.TrackEvent
import com.qualador.opt.ahs_kernel.tracking.TrackExceptionData
import com.qualador.opt.ahs_kernel.tracking.TrackManager
import com.qualador.opt.http_server.EvidenceServerManager
import com.qualador.opt.imeiscanner.util.NiceClickListener
import com.qualador.opt.net.net.Result
import com.qualador.opt.opt_evidence.EvidenceKit
import com.qualador.opt.opt_evidence.R
import com.qualador.opt.opt_evidence.model.resp.AdContentResp
import com.qualador.opt.opt_evidence.util.AlertData
import com.qualador.opt.opt_evidence.util.showCenterAlert
import com.qualador.opt.optpublic.home.main.publish.SensorsPublishExt
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.unifyroute.OptRoute
import com.qualador.opt.optpublic.utils.BigPictureTool
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.utils.VideoPlayerHelper
import com.qualador.opt.optpublic.widget.Guide
import com.qualador.opt.optpublic.widget.NewbieGuide
import com.qualador.opt.optpublic.widget.banner.OptBannerAdapter
import com.qualador.opt.optpublic.widget.banner.RectangleIndicator
import com.qualador.opt.user.OptUserService
import com.youth.banner.Banner
import pub.devrel.easypermissions.EasyPermissions

@OptRoute(route = ["phtapp://evidence/entrance"])
class EvidenceEntranceActivity : BaseEvidenceActivity() {

    /**
     * Read lazily, so the first use comes from the posted layout callback in onCreate, which sizes
     * the spacer under the transparent status bar.
     */
    private val mStatusBarHeight by lazy {
        ScreenUtils.getStatusBarHeight()
    }

    /**
     * Scoped to this activity, so the same EvidenceApiViewModel instance lives across
     * configuration changes.
     */
    private val apiViewModel by lazy {
        ViewModelProvider(this).get(EvidenceApiViewModel::class.java)
    }

    /**
     * Requests both permissions when hasPermissions reports that they are not all granted. The
     * code 1000 is the one onRequestPermissionsResult matches to restart the server.
     */
    private fun checkNetPermission() {
        //需要添加其它权限可以在这里添加
        val permissions = arrayOf(
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE
        )

        //需要申请所有的权限
        if (!EasyPermissions.hasPermissions(this@EvidenceEntranceActivity, *permissions)) {
            ActivityCompat.requestPermissions(this@EvidenceEntranceActivity, permissions, 1000)
        }
    }

    private fun go2next() {
        startActivity(Intent(this, RecordMethodActivity::class.java))
    }

    /**
     * Shows the banner card, then fills the banner with the image of each ad. Clicks are resolved
     * back to the ad list by position.
     */
    private fun initBanner(list: List<AdContentResp.AdContent>) {
        findViewById<CardView>(R.id.fl_banner).isVisible = true
        this.findViewById<Banner<String, OptBannerAdapter>>(R.id.banner).apply {
            setIndicator(RectangleIndicator(this@EvidenceEntranceActivity))
            setAdapter(OptBannerAdapter(scaleType = ImageView.ScaleType.CENTER_CROP))

            // With exactly one ad, the image list is appended to itself, so [a] becomes [a, a] and
            // the banner gets two pages. Longer lists map one page per ad.
            val banners = if (list.size == 1) {
                list.map {
                    it.image
                }.toArrayList<String>().apply {
                    this.addAll(this)
                }
            } else {
                list.map {
                    it.image
                }
            }
            setDatas(banners)
            setOnBannerListener { data, position ->
                SensorsDataTrackUtils2.trackCustomDefinedClick(
                    this,
                    arrayOf(), "取证视频banner位"
                )
                // Because one ad yields two pages, position 1 would be out of range, so the
                // single-ad case always uses list[0]. Otherwise a position past the list end gives
                // null and nothing launches.
                val link = if (list.size == 1) list[0].link else if (position < list.size) list[position].link else null
                if (link != null) {
                    // Blank links are dropped; any other link is turned into a Uri and launched.
                    link.takeIf { it.isNotBlank() }?.asUri()?.launch()
                }
            }
        }.start()
    }

    /**
     * Shows the course title only for a non-empty list. It inflates one item view per ad and
     * appends it to ll_course. The container is never cleared, so each call adds more items.
     */
    private fun initCourse(list: List<AdContentResp.AdContent>) {
        findViewById<TextView>(R.id.tvCourseTitle).isVisible = list.isNotEmpty()
        for (adContent in list) {
            val itemView = LayoutInflater.from(this).inflate(R.layout.evidence_view_course_item, null)

            val ivDrawable = itemView.findViewById<ImageView>(R.id.ivCover)
            val tvTitleDrawable = itemView.findViewById<TextView>(R.id.tvTitle)
            val tvSubTitleText = itemView.findViewById<TextView>(R.id.tvSubTitle)
            tvTitleDrawable.setText(adContent.name)
            tvSubTitleText.text = adContent.subTitle
            ivDrawable.loadImage(adContent.image)
            itemView.setOnClickListener {
                SensorsDataTrackUtils2.trackCustomDefinedClick(
                    it,
                    arrayOf(), "视频教程位"
                )
                // Each item captures its own adContent, so a tap plays that ad's videoUrl.
                VideoPlayerHelper.startPlayVideo(this, adContent.videoUrl)
            }

            findViewById<LinearLayout>(R.id.ll_course)
                .addView(itemView)


        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置布局文件
        setContentView(R.layout.evidence_activity_entrance)

        findViewById<ImageView>(R.id.iv_background).loadImage(
            BigPictureTool.getBigPictureUrl("evidence_icon_record_bg.webp")
        )

        StatusBarUtils.setTransparentStatusBar(this)

        // Posting defers the resize until the spacer has been laid out. Its height then matches
        // the status bar, keeping content below the transparent bar set above.
        findViewById<View>(R.id.view_empty).post {
            findViewById<View>(R.id.view_empty).updateLayoutParams<ViewGroup.LayoutParams> {
                height = mStatusBarHeight
            }
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }

        // Tracks the tap, then asks for confirmation. Only the confirm callback queues a user
        // self-upload exception record with threeDays set.
        findViewById<TextView>(R.id.tv_upload_log).setOnClickListener {
            SensorSet.trackUploadEvLog(it, this.screenUrl)
            AlertData(
                "如果您在使用【视频取证工具】过程中发生【功能异常和闪退】等问题，请点击【去上传】以帮助我们更好地定位和解决您的问题。",
                "去上传",
                "我知道了"
            ).showCenterAlert(this) {
                TrackManager.get()
                    .track(
                        TrackExceptionData(
                            EvidenceLogInfo(EvidenceLogType.USER_UPLOAD_SELF),
                            threeDays = true
                        )
                    )
            }
        }

        // The click is tracked only when a non-null view is passed; go2next runs in either case
        // and opens RecordMethodActivity.
        findViewById<CardView>(R.id.btn_start_recording).setOnClickListener(object :
            NiceClickListener() {
            override fun onNiceClick(v: View?) {
                v?.let {
                    SensorsDataTrackUtils2.trackCustomDefinedClick(
                        it,
                        arrayOf(), "录制视频按钮"
                    )
                }
                go2next()
            }
        })

        findViewById<CardView>(R.id.btn_already_recording).setOnClickListener {
            SensorsDataTrackUtils2.trackCustomDefinedClick(
                it,
                arrayOf(), "已录制按钮"
            )
            startActivity(Intent(this, UploadActivity::class.java))
        }

        // Starts before the permission check below has any result. The same call runs again from
        // onRequestPermissionsResult.
        EvidenceKit.get().startServer(false)

        // The lambda reads all stored video info and builds the evidence_open event with the file
        // count and total size as pending parameters.
        TrackManager.track {
            val fileInfo = EvidenceServerManager.get().allVideoInfo
            TrackEvent("evidence_open", this::class.java.simpleName)
                .pendingParam("fileNum", fileInfo.fileNum)
                .pendingParam("fileSize", fileInfo.fileSize)
        }

        checkNetPermission()

        getAdContent()
        // Page view tracking uses the class's canonical name, or an empty string when there is
        // none. Its parameters are the publish extras from the intent plus a fixed name pair.
        SensorsDataTrackUtils2.trackCustomDefinedPage(
            EvidenceEntranceActivity::class.java.canonicalName ?: "",
            *(SensorsPublishExt.createSensorPublishExt(true, intent) + listOf("name" to "视频取证工具首页")).toTypedArray()
        )

        showGuide()
    }

    /**
     * For code 1000 the server is restarted whatever grantResults holds; other request codes are
     * ignored here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1000 -> {
                EvidenceKit.get().startServer(false)
            }
        }
    }

    /**
     * The guide appears only for a merchant in the novice stage while the flag is unset, since it
     * defaults to true on the first entry. The flag is written false only when the guide reports
     * it is over.
     */
    private fun showGuide() {
        val isNewUser =
            ServiceManager.getService(OptUserService::class.java).merchantProperties.isNoviceStage

        val guideKey = "evidence_guide_show"
        val guideShow = SharedPreUtils.getPreference().getBoolean(guideKey, true) //第一次进取证

        if (isNewUser && guideShow) {
            NewbieGuide.with(this)
                .addGuide(Guide(R.drawable.evidence_guide))
                .onGuideOver {
                    SharedPreUtils.getPreference().edit {
                        putBoolean(guideKey, false)
                    }
                }
                .show()
        }
    }

    /**
     * Every Success emission runs through both init methods, and only the first data entry of each
     * position type is used. Any other Result leaves the banner and course views untouched.
     */
    private fun getAdContent() {
        apiViewModel.getAdvertContent().observe(this) {
            when (it) {
                is Result.Success -> {
                    it.data.data.apply {

                        this.firstOrNull { it.positionType == 50 }?.let {
                            initBanner(it.adList)
                        }
                        this.firstOrNull { it.positionType == 49 }?.let {
                            initCourse(it.adList)
                        }
                    }
                }

                else -> {

                }
            }
        }
    }
}
