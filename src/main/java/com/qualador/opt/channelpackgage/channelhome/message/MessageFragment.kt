/*
 * Message tab that opens MessageListActivity for trade or notification messages, shows one advert
 * and may prompt to enable notifications. It registers with MessageCountObservable when its view
 * is created and unregisters when the view is destroyed. Each onResume asks that observable for
 * counts, which arrive through update() and fill three badges. The prompt's visibility is worked
 * out again on each resume from the system notification setting and a stored flag, so closing the
 * prompt is remembered across launches.
 */
package com.qualador.opt.channelpackgage.channelhome.message

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.imageloader.loadImage
import com.qualador.opt.channelpackgage.channelhome.message.contract.AdvertContract
import com.qualador.opt.channelpackgage.channelhome.message.contract.AdvertModel
import com.qualador.opt.channelpackgage.channelhome.message.observer.MessageCountModel
import com.qualador.opt.channelpackgage.channelhome.message.observer.MessageCountObservable
import com.qualador.opt.channelpackgage.channelhome.message.presenter.AdvertPresenter
import com.qualador.opt.databinding.FragmentMessgaeChannelBinding
import com.qualador.opt.net.model.AdvertType
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import java.util.Observable
import java.util.Observer

/**
 * Message tab of the channel home: entries for trade and notification messages with their
 * unread counts, an advert, and a prompt to turn notifications on.
 */
class MessageFragment : BaseFragment(), AdvertContract.View, Observer {

    companion object {
        /**
         * Stored as true when the user closes the prompt; no code here clears it.
         */
        private const val KEY_USER_CLOSE_NOTIFICATION = "channel_user_close_notification"

        @JvmStatic
        fun newInstance() = MessageFragment()
    }

    private var _binding: FragmentMessgaeChannelBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Callbacks that may arrive later read
     * _binding and return when it is null.
     */
    private val binding get() = _binding!!

    /**
     * Created and attached on first use, which is the loadAdvert call in onViewCreated, and kept
     * by lazy for the fragment's whole life.
     */
    private val advertPresenter: AdvertPresenter by lazy {
        AdvertPresenter().apply { attachView(this@MessageFragment) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMessgaeChannelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lvTransactionNew.setOnClickListener {
            openMessageList(MessageListActivity.MESSAGE_TYPE_TRADE)
        }
        binding.lvNotificationMessage.setOnClickListener {
            openMessageList(MessageListActivity.MESSAGE_TYPE_NOTIFICATION)
        }
        binding.ivClose.setOnClickListener {
            SharedPreUtils.getPreference().edit().putBoolean(KEY_USER_CLOSE_NOTIFICATION, true).apply()
            binding.rlOpenMessage.visibility = View.GONE
        }
        binding.tvOpen.setOnClickListener { openNotificationSettings() }
        // Hidden until an advert loads, so a failed or empty load leaves no blank image.
        binding.ivAdvert.visibility = View.GONE
        // Paired with deleteObserver in onDestroyView, so a recreated view doesn't leave a stale
        // observer behind.
        MessageCountObservable.addObserver(this)
        advertPresenter.loadAdvert(AdvertType.MESSAGE_HOME_AD.type)
    }

    override fun onResume() {
        super.onResume()
        val userClosed = SharedPreUtils.getPreference().getBoolean(KEY_USER_CLOSE_NOTIFICATION, false)
        val enabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        // Shown only when notifications are off and the user hasn't closed the prompt. Checking
        // again on resume hides it after the user comes back from enabling notifications in
        // settings.
        binding.rlOpenMessage.visibility = if (enabled || userClosed) View.GONE else View.VISIBLE
        MessageCountObservable.obtainMessageCount()
    }

    private fun openMessageList(messageType: Int) {
        startActivity(Intent(requireContext(), MessageListActivity::class.java).apply {
            putExtras(MessageListActivity.setArgument(messageType))
        })
    }

    private fun openNotificationSettings() {
        val intent = Intent()
        // API 26 and above use the public action with EXTRA_APP_PACKAGE. Older versions send the
        // same action string with "app_package" and "app_uid" extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", requireContext().packageName)
            intent.putExtra("app_uid", requireContext().applicationInfo.uid)
        }
        startActivity(intent)
    }

    override fun update(o: Observable?, arg: Any?) {
        // Ignores notifications carrying anything other than a count model, and any that arrive
        // after the view is gone.
        val model = arg as? MessageCountModel ?: return
        val views = _binding ?: return
        showCount(views.tvTransactionNewCount, model.tradeMessageCount)
        showCount(views.tvNotificationMessageCount, model.notificationMessageCount)
        showCount(views.tvMerchantChatCount, model.merchantCount)
    }

    private fun showCount(view: android.widget.TextView, count: Int) {
        // 150 shows "99+", 5 shows "5", and 0 or less hides the badge.
        view.text = if (count > 99) "99+" else count.toString()
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun loadAdvertSuccess(adverts: MutableList<AdvertModel>) {
        val views = _binding ?: return
        // Only the first advert is used; an empty list hides the image.
        val advert = adverts.firstOrNull()
        if (advert == null) {
            views.ivAdvert.visibility = View.GONE
            return
        }
        views.ivAdvert.visibility = View.VISIBLE
        views.ivAdvert.loadImage(advert.image)
        // When asUri gives null, the click does nothing.
        views.ivAdvert.setOnClickListener { advert.link.asUri()?.launch() }
    }

    /**
     * These contract callbacks do nothing, so a failed advert load only leaves the image hidden.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun toastMsg(msg: String?) {
    }

    /**
     * Unregisters and stops the presenter before dropping the binding, so no callback reaches
     * views that are gone.
     */
    override fun onDestroyView() {
        MessageCountObservable.deleteObserver(this)
        advertPresenter.onStop()
        _binding = null
        super.onDestroyView()
    }
}
