/*
 * Lets the user choose this device's collaborative-recording role and shows the resulting
 * connection. The role is held in isClient: null means no role, true means this device scans the
 * other device's QR code and is labelled "控制端", and false means it shows its own QR code and is
 * labelled "拍摄端". The peer's details are held in connectResp. Every route that changes these two
 * fields ends in refreshUI, which redraws the pre-connect bar, role radio buttons, connection
 * details and start button. These routes are the scan result, the QR activity result, the connect
 * and disconnect callbacks, and the observer notifications from EvidenceBus and EvidenceClient.
 * Starting a recording is passed to the host through IRecordPageParent.
 */
package com.qualador.opt.opt_evidence.ui.recordmethod

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton

import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.opt.ahs_kernel.json.JsonProcessor
import com.qualador.opt.ahs_kernel.util.PhoneUtil
import com.qualador.opt.http_client.EvidenceClient
import com.qualador.opt.http_client.EvidenceClientCache
import com.qualador.opt.http_client.error.DisconnectException
import com.qualador.opt.http_client.model.HttpResult
import com.qualador.opt.http_client.model.error
import com.qualador.opt.http_server.EvidenceBroadcast
import com.qualador.opt.http_server.EvidenceBus
import com.qualador.opt.http_server.EvidenceServerStatus
import com.qualador.opt.http_server.service.model.api.ConnectResp
import com.qualador.opt.http_server.service.model.api.QrCodeResp
import com.qualador.opt.http_server.util.EvidenceServerCache
import com.qualador.opt.http_server.util.MTLogan
import com.qualador.opt.opt_evidence.EvidenceKit
import com.qualador.opt.opt_evidence.R
import com.qualador.opt.opt_evidence.databinding.EvidenceFragmentCollaborateRecordMethodBinding
import com.qualador.opt.opt_evidence.ui.BaseEvidenceFragment
import com.qualador.opt.opt_evidence.ui.IRecordPageParent
import com.qualador.opt.opt_evidence.ui.ShowQrCodeActivity
import com.qualador.opt.optpublic.tools.qrcode.scanQrCode

import java.util.Observable
import java.util.Observer

/**
 * Registered as an Observer for the whole span between onCreate and onDestroy, so server-status
 * broadcasts and HTTP results can arrive while the fragment is hidden.
 */
class CollaborateRecordFragment : BaseEvidenceFragment(), Observer, IRecordMethodPage {
    /**
     * Fixed at true, so both cooperation panels are always visible and isConnecting depends only
     * on the role and the connection.
     */
    private val isCooperation = true

    /**
     * Stays null when the host activity does not implement IRecordPageParent, and then
     * start-button clicks do nothing.
     */
    private var parent: IRecordPageParent? = null

    //协同信息,单机或拍摄端或控制端
    private var isClient: Boolean? = null

    /**
     * Details of the connected peer; while it is non-null the detail bar, status text and
     * disconnect button are shown.
     */
    private var connectResp: ConnectResp? = null

    /**
     * Cleared on a fresh creation and when a DisconnectException arrives.
     */
    private var recordMethodBarExpanded = false

    private lateinit var viewBinding: EvidenceFragmentCollaborateRecordMethodBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface throws ClassCastException; it is caught and
        // logged so the fragment still attaches.
        try {
            parent = context as IRecordPageParent
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be paired with the deleteObserver calls in onDestroy, or the singletons keep
        // notifying a destroyed fragment that calls requireActivity and requireView.
        EvidenceBus.get().addObserver(this)
        EvidenceClient.get().addObserver(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = EvidenceFragmentCollaborateRecordMethodBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroy() {
        EvidenceBus.get().deleteObserver(this)
        EvidenceClient.get().deleteObserver(this)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // When the fragment is shown again, the scanning side rebinds to the last scanned QR
            // code; other roles do nothing.
            reConnectServerWhenVisible()
        }
    }

    /**
     * Uses the same condition as refreshStartButton: only a scanning side with a live connection
     * may start.
     */
    override fun startRecordButtonEnabled() = isClient == true && connectResp != null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The role is set and the radio buttons updated before the scanner opens, so the choice is
        // visible while scanning.
        requireView().findViewById<AppCompatRadioButton>(R.id.btn_client).setOnClickListener {
            isClient = true
            refreshLocalSettingChecked()
            requireActivity().scanQrCode(
                "请扫描拍摄端设备二维码",
                false,
                false,
            ) {
                // The scan callback can return after the view is gone; without a view the result
                // is dropped.
                if (canAttachView()) {
                    try {
                        // Any parse failure, including text that is not QrCodeResp JSON, resets
                        // the role to none so the user must choose again.
                        val qrCodeResp = JsonProcessor.fromJson(it, QrCodeResp::class.java)
                        afterScanServerQrCode(qrCodeResp)
                    } catch (e: Exception) {
                        LogUtils.e(e.message)
                        MTLogan.writeByType(
                            "拍摄端二维码无效，请重新生成二维码并扫描--${e.message}",
                            MTLogan.LogRowType.EXCEPTION
                        )
                        showToast("拍摄端二维码无效，请重新生成二维码并扫描")
                        isClient = null
                        connectResp = null
                        refreshUI()
                    }
                }
            }
        }
        requireView().findViewById<AppCompatRadioButton>(R.id.btn_server)
            .setOnClickListener {
                isClient = false
                refreshLocalSettingChecked()
                // Choosing the QR-showing role first clears any saved connection record, then
                // opens the QR page.
                EvidenceKit.get().clearLocalConnectRecord()
                // 点击单机或拍摄端，弹出二维码页面
                ShowQrCodeActivity.start(requireActivity())
            }

        viewBinding.btnStartRecord.setOnClickListener {
            parent?.onStartButtonClicked()
        }
        init(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1001: OK makes this device the QR-showing side and takes the peer from the
        // server cache; cancel clears the role and connection.
        if (requestCode == 1001) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    isClient = false
                    // 单机或拍摄端
                    connectResp = EvidenceServerCache.get().clientConnectInfo
                    refreshUI()
                    // The disconnect listener is also set in refreshConnectDetailBar whenever a
                    // connection exists; this repeats it for the result path.
                    requireView().findViewById<TextView>(R.id.btn_disconnect).setOnClickListener {
                        disconnectByClick()
                    }
                }
                Activity.RESULT_CANCELED -> {
                    isClient = null
                    connectResp = null
                    refreshUI()
                }
            }
        }
    }

    /**
     * FOR 控制端/拍摄端
     * 扫码后
     * 与扫码后的服务器建立连接
     */
    fun afterScanServerQrCode(qrCodeResp: QrCodeResp?) {
        // A null QR response resets the role and connection. Otherwise this phone's model, brand
        // and name are sent as the connect request. The three callbacks are start (show loading),
        // failure (reset, then pass the error to handleEvidenceHttpError with true) and success
        // (store the peer and set isClient to true).
        qrCodeResp?.let { resp ->
            val connectReq =
                ConnectResp(PhoneUtil.model, PhoneUtil.brand, PhoneUtil.deviceName)

            EvidenceKit.get().connect(resp, connectReq, {
                showProgressLoading()
            }, {
                isClient = null
                connectResp = null
                hideProgressLoading()
                refreshUI()
                handleEvidenceHttpError(it, true)
            }, {
                // 获取拍摄端信息,进行连接
                connectResp = it
                // 协同状态
                isClient = true
                hideProgressLoading()
                refreshUI()
            })
        } ?: run {
            isClient = null
            connectResp = null
            refreshUI()
        }
    }

    /**
     * Clears local state only; no request is sent.
     */
    private fun disconnect() {
        isClient = null
        connectResp = null
        refreshUI()
    }

    /**
     * The success and failure callbacks both end in disconnect, so the UI always shows the
     * disconnected state, even when the remote disconnect call fails.
     */
    private fun disconnectByClick() {
        EvidenceKit.get().disconnect(
            requireActivity() as AppCompatActivity,
            { showProgressLoading() },
            {
                hideProgressLoading()
                disconnect()
            },
            {
                hideProgressLoading()
                disconnect()
            })
    }

    private fun init(savedInstanceState: Bundle?) {
        // Role and connection are read from EvidenceKit on every creation, so a recreated
        // fragment shows the current role and connection.
        connectResp = EvidenceKit.get().getCacheConnectResp()
        isClient = EvidenceKit.get().isClient
        // Only a fresh creation clears the bar flag.
        if (savedInstanceState == null) {
            recordMethodBarExpanded = false
        }
        refreshUI()
    }

    /**
     * Rebinding needs both the scanning role and a cached scan; a device in the QR-showing role
     * never rebinds here.
     */
    private fun reConnectServerWhenVisible() {
        if (isClient == true) {
            EvidenceClientCache.get().qrCodeScanResp?.let {
                EvidenceClient.get().bindServerQrCode(it)
            }
        }
    }

    /**
     * 刷新连接区域信息
     *
     */
    private fun refreshConnectDetailBar() {
        // 控制端/拍摄端--信息栏
        requireView().findViewById<FrameLayout>(R.id.ll_device_connect_result).visibility =
            if (isCooperation) View.VISIBLE else View.GONE
        // 设备连接信息--设备名称，断开连接等
        requireView().findViewById<LinearLayout>(R.id.ll_device_connect_detail).visibility =
            if (connectResp == null) {
                // With no peer, the whole detail section and the status text are hidden.
                View.GONE
            } else {
                View.VISIBLE
            }
        requireView().findViewById<TextView>(R.id.tv_connect_status).visibility =
            if (connectResp == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
        if (connectResp == null) {
            // 断开连接
            requireView().findViewById<TextView>(R.id.tv_server_name).text = null
        } else {
            requireView().findViewById<TextView>(R.id.tv_server_name).text =
                connectResp?.name
            // The listener is set again on every refresh while connected, so the disconnect button
            // works after any state change.
            requireView().findViewById<TextView>(R.id.btn_disconnect).setOnClickListener {
                disconnectByClick()
            }
        }
    }

    /**
     * 刷新本机信息区域
     *
     */
    private fun refreshLocalSetting() {
        // 控制端/拍摄端--本地设置
        requireView().findViewById<LinearLayout>(R.id.ll_box_local_setting).visibility =
            if (isCooperation) View.VISIBLE else View.GONE

        // Keeps the radio buttons in step with isClient on every redraw, including after a reset
        // to null.
        refreshLocalSettingChecked()

        //  未进行控制端拍摄端的选择--请选择控制端或拍摄端
        requireView().findViewById<LinearLayout>(R.id.ll_select_self_setting).visibility =
            if (isClient == null) View.VISIBLE else View.GONE

        //  已进行控制端拍摄端的选择--本设备名称
        requireView().findViewById<FrameLayout>(R.id.ll_record_prompt_collaboration).visibility =
            if (isClient == null) View.GONE else View.VISIBLE

        when (isClient) {
            true -> requireView().findViewById<TextView>(R.id.tv_localhost_setting).text =
                "控制端"
            false -> requireView().findViewById<TextView>(R.id.tv_localhost_setting).text =
                "拍摄端"
            else -> requireView().findViewById<TextView>(R.id.tv_localhost_setting).text = ""
        }
    }

    /**
     * 刷新单机/拍摄端-控制端选择框checked状态
     *
     */
    private fun refreshLocalSettingChecked() {
        // Maps the role to the two radio buttons: null unchecks both, true checks only btn_client,
        // and false checks only btn_server.
        when (isClient) {
            null -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.btn_client).isChecked = false
                requireView().findViewById<AppCompatRadioButton>(R.id.btn_server).isChecked = false
            }
            true -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.btn_client).isChecked = true
                requireView().findViewById<AppCompatRadioButton>(R.id.btn_server).isChecked = false
            }
            false -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.btn_client).isChecked = false
                requireView().findViewById<AppCompatRadioButton>(R.id.btn_server).isChecked = true
            }
        }
    }

    /**
     * 刷新顶部连接服务端提示框
     *
     */
    private fun refreshTopConnectBar() {
        //未处于协同状态
        if (!isConnecting()) {
            // When not connected, the client cache may still hold the last peer and QR scan. If
            // both exist, a bar offers to reconnect to that peer by name, and tapping it runs
            // afterScanServerQrCode with the cached scan. If either one is missing, the bar is
            // hidden.
            val connectResp = EvidenceClientCache.get().connectResp
            val qrCodeScanResp = EvidenceClientCache.get().qrCodeScanResp
            if (connectResp != null && qrCodeScanResp != null) {
                // 显示连接信息
                requireView().findViewById<FrameLayout>(R.id.ll_pre_connect_status)?.visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_pre_connect_device)?.text =
                    getString(R.string.evidence_pre_connect_title, connectResp.name)
                requireView().findViewById<TextView>(R.id.btn_connect_pre)?.setOnClickListener {
                    // 连接服务端
                    afterScanServerQrCode(qrCodeScanResp)
                }
            } else {
                // 隐藏连接信息
                requireView().findViewById<FrameLayout>(R.id.ll_pre_connect_status)?.visibility =
                    View.GONE
            }
        } else {
            requireView().findViewById<FrameLayout>(R.id.ll_pre_connect_status)?.visibility =
                View.GONE
        }
    }

    /**
     * 刷新单机/拍摄端&控制端UI
     *
     */
    private fun refreshUI() {
        // Callbacks from the network, the observers and the scanner can arrive with no view, and
        // requireView would then throw, so the refresh is skipped.
        if (!canAttachView()) return
        // Order matters only in that the top bar reads isConnecting, which is derived from the
        // same two fields the later sections read.
        refreshTopConnectBar()
        refreshLocalSetting()
        refreshConnectDetailBar()
        refreshStartButton()
    }

    /**
     * EvidenceBroadcast carries this device's server status. HttpResult carries client-side
     * results, and only a DisconnectException among them is acted on.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (arg is EvidenceBroadcast) {
            when (arg.serverStatus) {
                EvidenceServerStatus.CONNECTED -> {
                    // 拍摄端--收到控制端连接信息
                    requireActivity().window.decorView.post {
                        isClient = false
                        connectResp = EvidenceServerCache.get().clientConnectInfo
                        refreshUI()
                    }
                }
                // A peer dropping the connection returns this device to the no-role state.
                EvidenceServerStatus.DISCONNECTED -> {
                    // 拍摄端--连接已断开
                    requireActivity().window.decorView.post {
                        isClient = null
                        connectResp = null
                        refreshUI()
                    }
                }
                else -> {
                }
            }
        } else if (arg is HttpResult<*>) {
            arg.error {
                if (it is DisconnectException) {
                    // A lost link on the scanning side also collapses the bar flag, unlike the
                    // other reset paths.
                    isClient = null
                    connectResp = null
                    recordMethodBarExpanded = false
                    refreshUI()
                }
            }
        }
    }

    /**
     * For example, isClient false with a cached peer counts as connecting, so the pre-connect bar
     * stays hidden.
     */
    private fun isConnecting(): Boolean {
        return isCooperation && isClient != null && connectResp != null
    }

    /**
     * The button stays disabled for the QR-showing side even when it is connected.
     */
    private fun refreshStartButton() {
        viewBinding.btnStartRecord.isEnabled = isClient == true && connectResp != null
    }
}
