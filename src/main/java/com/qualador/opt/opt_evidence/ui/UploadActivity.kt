/*
 * Shows this device's recorded videos on two pager pages, not yet uploaded and uploaded, above a
 * bar that shows pairing with another device. The pairing is held in three fields, isCooperation,
 * isClient and connectResp. Startup (initBar), observer broadcasts, connect and cleanConnectState
 * all set them and then call refreshBar, which redraws the recording banner, the
 * pending-connection header and the connection details from them. Pairing and status news arrives
 * from EvidenceBus and EvidenceClient through java.util.Observer, and video deletions arrive
 * through an EventBus subscription.
 */
package com.qualador.opt.opt_evidence.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.qualador.opt.ahs_kernel.util.PhoneUtil
import com.qualador.opt.http_client.EvidenceClient
import com.qualador.opt.http_client.EvidenceClientCache
import com.qualador.opt.http_client.error.DisconnectException
import com.qualador.opt.http_client.model.HttpResult
import com.qualador.opt.http_client.model.error
import com.qualador.opt.http_client.model.success
import com.qualador.opt.http_server.EvidenceBroadcast
import com.qualador.opt.http_server.EvidenceBus
import com.qualador.opt.http_server.EvidenceServerStatus
import com.qualador.opt.http_server.service.model.api.ConnectResp
import com.qualador.opt.http_server.service.model.api.QrCodeResp
import com.qualador.opt.http_server.service.model.api.StatusResp
import com.qualador.opt.http_server.service.model.api.VideoStatus
import com.qualador.opt.http_server.util.EvidenceServerCache
import com.qualador.opt.opt_evidence.EvidenceKit
import com.qualador.opt.opt_evidence.R
import com.qualador.opt.opt_evidence.eventbus.VideoDeleteEvent
import com.qualador.opt.optpublic.utils.TimeUtils
import java.util.Observable
import java.util.Observer
import kotlinx.android.synthetic.main.evidence_activity_upload.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.fragment.app.FragmentPagerAdapter

class UploadActivity : BaseEvidenceActivity(), Observer {

    private val mTitles: Array<String> = arrayOf("未上传", "已上传")
    /**
     * Index 0 must stay the page under the first title and index 1 the second, because
     * refreshUnUploadList, removeUnUploadItem and refreshUploadedList address the pages by these
     * positions.
     */
    private val mFragments = arrayListOf(
        UploadListFragment.newInstance(false),
        UploadListFragment.newInstance(true)
    )

    /**
     * All three fields are null when there is no pairing; isClient true labels this device as the
     * control side, false as the shooting side.
     */
    private var isClient: Boolean? = null
    private var isCooperation: Boolean? = null
    private var connectResp: ConnectResp? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = this.window
        // Keeps the screen on while this screen is in front.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.evidence_activity_upload)

        registerEventBus()

        initBar()

        vp_upload.adapter =
            object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getCount() = mTitles.size
                override fun getItem(position: Int): Fragment = mFragments[position]
                // After the activity is recreated, the FragmentManager can hand back restored
                // fragments instead of the ones from getItem, so the list entry is replaced to
                // make later refresh and remove calls reach the fragment actually shown.
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val fragment = super.instantiateItem(container, position)
                    if (fragment is UploadListFragment) {
                        mFragments[position] = fragment
                    }
                    return fragment
                }
            }

        tl_buyer.setViewPager(vp_upload, mTitles)

        ll_recording.setOnClickListener {
            startActivity(Intent(this, ClientRecordingActivity::class.java))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_common_search, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_search) {
            UploadSearchActivity.start(this)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Registered here and removed in onDestroy, so update is not delivered to a destroyed
     * activity.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EvidenceBus.get().addObserver(this)
        EvidenceClient.get().addObserver(this)
    }

    override fun onDestroy() {
        EvidenceBus.get().deleteObserver(this)
        EvidenceClient.get().deleteObserver(this)
        super.onDestroy()
        this.unregisterEventBus()
    }

    /**
     * Broadcasts change the pairing fields inside decorView.post, so the fields and the bar are
     * updated on the UI thread in queue order.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (arg is EvidenceBroadcast) {
            when (arg.serverStatus) {
                // A CONNECTED broadcast marks this device as the non-client side and takes the
                // peer details from the server cache instead of a client response.
                EvidenceServerStatus.CONNECTED -> {
                    window.decorView.post {
                        this.isCooperation = true
                        this.isClient = false
                        this.connectResp = EvidenceServerCache.get().clientConnectInfo
                        this.refreshBar()
                    }
                }
                EvidenceServerStatus.DISCONNECTED -> {
                    window.decorView.post {
                        this.cleanConnectState()
                    }
                }
                else -> {
                }
            }
        } else if (arg is HttpResult<*>) {
            arg.error {
                // A disconnect error is acted on only when this device is the client and fully
                // paired; otherwise it is ignored here.
                if (it is DisconnectException && isClient == true && this.isConnecting()) {
                    this.showDisconnectPop(false)
                    this.cleanConnectState()
                    window.decorView.post {
                        this.refreshUnUploadList()
                    }
                }
            }.success {
                val statusResp = (it as? StatusResp)
                // Any result that is not a StatusResp, or a status other than recording, hides the
                // banner; currentTime is divided by 1000 before formatting, so 90000 is shown as
                // 90 seconds.
                if (statusResp != null && statusResp.videoStatus == VideoStatus.RECORDING.status) {
                    ll_recording.visibility = View.VISIBLE
                    tv_recording_time.text =
                        "视频正在录制中 ${TimeUtils.seconds2hour(statusResp.currentTime / 1000)}"
                } else {
                    ll_recording.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Takes the pairing role from EvidenceKit; when it has none (null), both flags stay null and a
     * local connection is requested instead.
     */
    private fun initBar() {
        this.connectResp = EvidenceKit.get().getCacheConnectResp()
        val isClient = EvidenceKit.get().isClient

        if (isClient == true) {
            this.isCooperation = true
            this.isClient = true
        } else if (isClient == false) {
            this.isCooperation = true
            this.isClient = false
        } else {
            this.isCooperation = null
            this.isClient = null
            EvidenceKit.get().connectLocalhost()
        }

        refreshBar()
    }

    /**
     * True only when all three fields are set, e.g. isClient false with connectResp null still
     * counts as not connected.
     */
    private fun isConnecting(): Boolean {
        return isCooperation == true && isClient != null && connectResp != null
    }

    private fun refreshBar() {
        // Shows the banner from the last status EvidenceClient holds, so it is right before any
        // new status result arrives.
        ll_recording.visibility =
            if (EvidenceClient.get().statusResp?.videoStatus == VideoStatus.RECORDING.status) View.VISIBLE else View.GONE

        this.refreshTopConnectBar()
        this.refreshConnectDetailBar()
    }

    private fun cleanConnectState() {
        this.isCooperation = null
        this.isClient = null
        this.connectResp = null

        this.refreshBar()
    }

    /**
     * Runs with the peer's reply after a successful connect from this device, so this side becomes
     * the client, and the un-uploaded list is reloaded for the new pairing.
     */
    private fun connect(connectResp: ConnectResp) {
        this.connectResp = connectResp
        this.isClient = true
        this.isCooperation = true

        this.hideProgressLoading()

        this.refreshBar()

        this.refreshUnUploadList()
    }

    /**
     * Both completion callbacks do the same cleanup, so loading is hidden and the state cleared
     * whichever one runs.
     */
    private fun disconnect() {
        EvidenceKit.get().disconnect(this, {
            this.showProgressLoading()
        }, {
            this.hideProgressLoading()
            this.cleanConnectState()

            this.refreshUnUploadList()
        }) {
            this.hideProgressLoading()
            this.cleanConnectState()

            this.refreshUnUploadList()
        }
    }

    private fun refreshTopConnectBar() {
        if (this.isConnecting()) {//正在连接中
            this.ll_pre_connect_status?.visibility = View.GONE
        } else {//未连接，如果存在客户端请求，显示连接头
            // Not paired: the header offers a connection only when both a cached connect request
            // and a cached QR scan result exist.
            val connectResp = EvidenceClientCache.get().connectResp
            val qrCodeScanResp = EvidenceClientCache.get().qrCodeScanResp
            if (connectResp != null && qrCodeScanResp != null) {
                this.ll_pre_connect_status?.visibility = View.VISIBLE
                this.tv_pre_connect_device?.text =
                    this.getString(R.string.evidence_pre_connect_title, connectResp.name)
                this.btn_connect_pre?.setOnClickListener {
                    // Reuses the cached scan result, so the user can connect without scanning
                    // again.
                    this.afterScanServerQrCode(qrCodeScanResp)
                }
            } else {
                this.ll_pre_connect_status?.visibility = View.GONE
            }
        }
    }

    private fun refreshConnectDetailBar() {
        // Role row follows isCooperation and the detail row follows connectResp, so after a
        // CONNECTED broadcast with no cached client info only the role row shows.
        this.ll_device_connect_result?.visibility =
            if (isCooperation == true) View.VISIBLE else View.GONE
        this.ll_device_connect_detail?.visibility =
            if (this.connectResp != null) View.VISIBLE else View.GONE

        if (this.connectResp == null) {
            this.tv_server_name?.text = null
        } else {
            if (isClient == true) {
                this.tv_connect_local.text = "(本机为控制端)"
            } else {
                this.tv_connect_local.text = "(本机为拍摄端)"
            }
            this.tv_server_name?.text = this.connectResp?.name

            // Listener is set again on every refresh, replacing the previous one.
            this.btn_disconnect?.setOnClickListener {
                this.disconnect()
            }
        }
    }

    fun refreshUnUploadList() {
        // The size checks return quietly instead of throwing when the page is missing.
        if (this.mFragments.size > 0) {
            this.mFragments[0].refreshList()
        }
    }

    fun refreshUploadedList() {
        if (this.mFragments.size > 1) {
            this.mFragments[1].refreshList()
        }
    }

    private fun afterScanServerQrCode(qrCodeResp: QrCodeResp) {
        // This device announces itself with its model, brand and device name from PhoneUtil.
        EvidenceKit.get().connect(qrCodeResp, ConnectResp(PhoneUtil.model, PhoneUtil.brand, PhoneUtil.deviceName), {
            this.showProgressLoading()
        }, {
            this.hideProgressLoading()
            // On failure the error is shown and the bar redrawn, leaving the pairing fields as
            // they were.
            this.handleEvidenceHttpError(it, true)
            this.refreshBar()
        }, {
            // A null reply is ignored, so connect runs only with a real response.
            it?.let { connectResp -> this.connect(connectResp) }
        })
    }

    fun removeUnUploadItem(videoId: String) {
        if (this.mFragments.size > 0) {
            this.mFragments[0].removeItemById(videoId)
        }
    }

    /**
     * Delivered on the main thread, so the fragment's list can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoDelete(videoDeleteEvent: VideoDeleteEvent) {
        this.removeUnUploadItem(videoDeleteEvent.videoId)
    }
}
