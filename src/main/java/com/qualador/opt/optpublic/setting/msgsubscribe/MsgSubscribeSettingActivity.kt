/*
 * Shows a settings screen where the user switches groups of message notifications on or off, and
 * links out to the system notification settings for this app. A header view, built once in
 * initHerder, holds the system notification state row and a group of switch rows filled from
 * msgSystemListData. Below it, a RecyclerView adapter lists app-level rows from appListData. Both
 * kinds of switch send an ext/value map through changeMessageSettings and put the switch back if
 * that call reports an error. onResume reapplies the notification-enabled state each time the
 * screen returns, so changes made in system settings show up here.
 */
package com.qualador.opt.optpublic.setting.msgsubscribe

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.account.R
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.luban.kernel.utils.dp2px
import com.kyleduo.switchbutton.SwitchButton

class MsgSubscribeSettingActivity : BaseActivity() {
    /**
     * Created lazily on first use. onCreate sets it on the RecyclerView before initHerder adds the
     * header to it.
     */
    private val msgAppSettingAdapter by lazy { MsgAppSettingAdapter() }
    private val mSubscribeVM: MsgSubscribeViewModel by lazy {
        // The instance is kept in this activity's ViewModelStore and is cleared when the
        // activity is finished.
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
            MsgSubscribeViewModel::class.java
        )
    }

    /**
     * These header views stay null until initHerder runs in onCreate, which is why onResume
     * reaches them through safe calls.
     */
    private var mNotifyStateView: TextView? = null

    private var mTvSetting: TextView? = null

    private var mTvHeaderTips: TextView? = null

    private var mSettingLl: LinearLayout? = null

    private var mItemsGroup: LinearLayout? = null

    /**
     * Inflates the header with no parent, keeps references to its views and hands the header to
     * the adapter. It runs before the observers are attached, so mItemsGroup exists when
     * observeMsgSystemList adds rows to it.
     */
    private fun initHerder() {
        val headerView = View.inflate(this, R.layout.msg_setting_header, null)
        mNotifyStateView = headerView.findViewById(R.id.tvSystemMsgState)
        mTvSetting = headerView.findViewById(R.id.tv_setting)
        mTvHeaderTips = headerView.findViewById(R.id.tv_header_tips)
        mSettingLl = headerView.findViewById(R.id.msg_setting_ll)
        mItemsGroup = headerView.findViewById(R.id.llItemsGroup)
        headerView.findViewById<View>(R.id.msg_setting_item1).setOnClickListener {
            openNotifyPage()
        }
        msgAppSettingAdapter.addHeaderView(headerView)
    }


    @SuppressLint("ObsoleteSdkInt")
    private fun openNotifyPage() {
        val intent = Intent()
        // Both branches use the same action. From Android O the package goes in the platform
        // package extra; below O it goes in the app_package and app_uid extras instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", packageName)
            intent.putExtra(
                "app_uid",
                applicationInfo?.uid
            )
        }
        // The action is set in both branches above, so this check passes whenever the method runs.
        intent.action?.let { if (it.isNotEmpty()) startActivity(intent) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_msg_subscribe_setting)
        val rvAppList = findViewById<RecyclerView>(R.id.msg_subscribe_setting_list)
        rvAppList?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = msgAppSettingAdapter
            // The adapter reports the row position, the new checked state and the row model. The
            // choice is sent as 1 for on and 0 for off, keyed by the model's ext.
            msgAppSettingAdapter.setOnCheckListener { position, isChecked, model ->
                //神策打点
                SensorsDataTrackUtils2.trackCustomDefinedClick(
                    "AFLMessageSetting",
                    model.ext,
                    "isOpen" to if (isChecked) 1 else 0
                )
                val map = HashMap<String, Any>()
                map["ext"] = model.ext
                map["value"] = if (isChecked) 1 else 0
                // The returned LiveData is tied to this activity's lifecycle. On failure the row's
                // value is put back and the row rebound, so its switch shows the saved state again.
                mSubscribeVM.changeMessageSettings(map).observe(this@MsgSubscribeSettingActivity) {
                    if (it is Result.Error) {
                        // Restores the pre-click value. For example, switching a row on (isChecked
                        // true) and getting an error sets value back to 0.
                        model.value = if (isChecked) 0 else 1
                        msgAppSettingAdapter.notifyItemChanged(position)
                    }
                }
            }
        }

        // 加载header的一些通知信息
        initHerder()
        // The request starts before the observers are attached. LiveData delivers its latest value
        // when an observer becomes active, so an early result is not lost.
        mSubscribeVM.updateMsgSystemListData()

        observeMsgSystemList()
        observeMsgAppList()
        observeMsgSystemUpdateResult()
    }

    override fun onResume() {
        super.onResume()
        // Enabled shows the "go to settings" wording, disabled shows the "go to enable" wording,
        // and the tips line is visible only when notifications are disabled.
        mNotifyStateView?.text = if (isOpenNotification()) "【已开启】" else "【未开启】"
        mTvSetting?.text = if (isOpenNotification()) "去设置" else "去开启"
        mTvHeaderTips?.visibility = if (isOpenNotification()) View.GONE else View.VISIBLE
        mSettingLl?.apply {
            // Builds a copy of the current params, changes the height to 50dp when notifications
            // are enabled or 65dp when not, and keeps the width. Reassigning the params makes the
            // row lay out again, and the extra 15dp gives room for the tips text.
            val layoutParams = LinearLayout.LayoutParams(layoutParams)
            layoutParams.height =
                (if (isOpenNotification()) dp2px(50f) else dp2px(65f)).toInt()
            layoutParams.width = this.layoutParams.width
            this.layoutParams = layoutParams
        }
    }

    /**
     * areNotificationsEnabled reports whether the user allows notifications for this app as a
     * whole, not per channel.
     */
    private fun isOpenNotification(): Boolean {
        val manager = NotificationManagerCompat.from(this)
        return manager.areNotificationsEnabled()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MsgSubscribeSettingActivity::class.java))
        }
    }

    /**
     * Thin wrapper over BaseActivity's progress dialog, paired with showLoading below.
     */
    private fun hideLoading() {
        hideProgressLoading()
    }

    /**
     * 监听app的通知列表
     */
    private fun observeMsgAppList() {
        // Only Success is handled here. replaceData swaps the adapter's whole list, and Loading or
        // Error results leave the list as it is.
        mSubscribeVM.appListData.observe(this@MsgSubscribeSettingActivity, Observer { result ->
            when (result) {
                is Result.Success -> {
                    msgAppSettingAdapter.replaceData(result.data)
                }
                else -> {}
            }
        })
    }

    /**
     * 监听首页的通知列表
     */
    private fun observeMsgSystemList() {
        // Success hides the loading dialog and builds the header rows, Loading shows the dialog,
        // and Error hides it and shows the result's message as a toast.
        mSubscribeVM.msgSystemListData.observe(this@MsgSubscribeSettingActivity, Observer { result ->
            when (result) {
                is Result.Success -> {
                    hideLoading()
                    val msgList = result.data
                    val msgSystemSettingHeaderList = ArrayList<AflMsgSystemRespModel>()
                    //构造一个虚拟的数据
                    msgSystemSettingHeaderList.add(AflMsgSystemRespModel("", "外部通知设置", -1, 1))
                    msgSystemSettingHeaderList.addAll(msgList)
                    // One inflated row per entry, where the last row's divider is made invisible.
                    // For example, three server entries plus the placeholder give four rows, and
                    // index 3 hides its line.
                    msgSystemSettingHeaderList.forEachIndexed { index, model ->
                        val itemView =
                            View.inflate(this@MsgSubscribeSettingActivity, R.layout.msg_setting_header_item, null)
                        itemView.findViewById<TextView>(R.id.tvItemTitle)!!.apply {
                            this.text = model.desc
                            this.visibility =
                                if (model.value == -1) View.VISIBLE else View.GONE
                        }
                        itemView.findViewById<TextView>(R.id.tvItem)!!.apply {
                            this.text = model.desc
                            this.visibility =
                                if (model.value == -1) View.GONE else View.VISIBLE
                        }
                        itemView.findViewById<View>(R.id.item_view_line).visibility =
                            if (index == msgSystemSettingHeaderList.size - 1) View.INVISIBLE else View.VISIBLE
                        itemView.findViewById<SwitchButton>(R.id.switchButton)!!.apply {
                            this.visibility = if (model.value == -1) View.GONE else View.VISIBLE
                            // Sets the starting state without firing a change event. A value of 1
                            // means on, and any other value besides -1 means off.
                            this.setCheckedImmediatelyNoEvent(model.value == 1)
                            this.setOnCheckedChangeListener { _, isChecked ->
                                //神策打点
                                SensorsDataTrackUtils2.trackCustomDefinedClick(
                                    "AFLMessageSetting",
                                    model.ext,
                                    "isOpen" to if (isChecked) 1 else 0
                                )
                                val map = HashMap<String, Any>()
                                map["ext"] = model.ext
                                map["value"] = if (isChecked) 1 else 0
                                mSubscribeVM.changeMessageSettings(map)
                                    .observe(this@MsgSubscribeSettingActivity) {
                                        if (it is Result.Error) {
                                            // Flips the switch back without firing the listener
                                            // again, so the rollback does not send a second
                                            // request.
                                            this@apply.setCheckedImmediatelyNoEvent(!isChecked)
                                        }
                                    }
                            }
                        }
                        // Rows are appended to the header's group in list order, below anything
                        // already in it.
                        mItemsGroup?.addView(itemView)
                    }
                }
                is Result.Loading -> {
                    showLoading()
                }
                is Result.Error -> {
                    hideLoading()
                    ToastUtils.showToast(result.msg)
                }
            }
        })
    }

    /**
     * 修改消息是否接收的回调
     */
    private fun observeMsgSystemUpdateResult() {
        // This result only drives the loading dialog and an error toast. Switch rollbacks are
        // handled by the LiveData that changeMessageSettings returns.
        mSubscribeVM.msgSystemUpdateResult.observe(this@MsgSubscribeSettingActivity, Observer { result ->
            when (result) {
                is Result.Success -> {
                    hideLoading()
                }
                is Result.Loading -> {
                    showLoading()
                }
                is Result.Error -> {
                    hideLoading()
                    ToastUtils.showToast(result.msg)
                }
            }
        })
    }


    /**
     * Thin wrapper over BaseActivity's progress dialog, used by the list and update observers on
     * Loading.
     */
    private fun showLoading() {
        showProgressLoading()
    }
}
