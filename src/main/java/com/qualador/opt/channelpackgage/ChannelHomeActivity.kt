/*
 * Hosts a three-tab home screen (choice, message, mine) that swaps fragments inside one container
 * by hiding and showing them, and routes incoming links and push events. onCreate finds fragments
 * the fragment manager already holds by tag, then selects a tab from the intent extras, then
 * handles any link extra. onNewIntent repeats the tab and link steps when the activity is reused.
 * All tab changes go through check(), which hides the current fragment, updates the three buttons,
 * adds or shows the target fragment and commits. Message counts come from MessageCountObservable,
 * which this activity joins in onResume and calls deleteObservers on in onDestroy.
 */
package com.qualador.opt.channelpackgage

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.opt.R
import com.qualador.opt.channelpackgage.channelhome.IRefreshTab
import com.qualador.opt.channelpackgage.channelhome.MainTabEnum
import com.qualador.opt.channelpackgage.channelhome.message.observer.MessageCountObservable
import com.qualador.opt.databinding.ActivityChannelHomeBinding
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DefaultOptAppProtocolImpl
import com.qualador.opt.optpublic.deeplink.OptAppProtocolParser
import com.qualador.opt.optpublic.home.main.mine.MineFragmentV3
import com.qualador.opt.optpublic.home.main.recyclerhome.page.RecyclerHomeFragmentV2
import com.qualador.opt.optpublic.home.main.isOneKeyLoginExc
import com.qualador.opt.optpublic.push.PushModel
import com.qualador.opt.optpublic.push.PushOperator
import com.qualador.opt.optpublic.web.PjtWebActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Observable
import java.util.Observer

class ChannelHomeActivity : BaseActivity(), Observer {

    companion object {

        /**
         * Builds the extras for starting this activity; the keys must match the ones read in
         * checkTabByIntent and jumpActivity. The default SECOND_HAND matches no branch in
         * checkTabByIntent, so it ends on the choice tab. A null link is read back as empty, and
         * jumpActivity then does nothing.
         */
        fun setArguments(
            tabPosition: Int = MainTabEnum.SECOND_HAND,
            link: String? = null,
        ): Bundle {
            val bundle: Bundle = Bundle()
            bundle.putInt("KEY_ARG_DEFAULT_TAB_POSITION", tabPosition)
            bundle.putString("KEY_ARG_LINK", link)
            return bundle
        }

    }

    private lateinit var binding: ActivityChannelHomeBinding

    /**
     * These references stay null until a fragment is created in check() or found by tag in
     * onCreate; check() uses null to choose between add and show.
     */
    private var homeFragment: RecyclerHomeFragmentV2? = null
    private var mineFragment: MineFragmentV3? = null
    private var messageFragment: Fragment? = null
    /**
     * This fragment is the one check() hides before it shows the next tab.
     */
    private var currentFragment: Fragment? = null
    private val optAppParser = OptAppProtocolParser(DefaultOptAppProtocolImpl(this))
    /**
     * Read only in check(): it scrolls when the choice tab is tapped while already checked, and it
     * is cleared when the message tab opens.
     */
    private var refreshTab: IRefreshTab? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChannelHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The light status bar flag and statusBarColor need API 23; LAYOUT_FULLSCREEN lets content
        // draw under the transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        }
        StatusBarUtils.setLightStatusBar(this, true)
        // When the activity is recreated, the fragment manager restores the fragments it had by
        // tag. Reusing them here keeps check() from adding a second copy, so this must run before
        // checkTabByIntent.
        homeFragment = supportFragmentManager.findFragmentByTag(RecyclerHomeFragmentV2::class.java.name) as? RecyclerHomeFragmentV2
        mineFragment = supportFragmentManager.findFragmentByTag(MineFragmentV3::class.java.name) as? MineFragmentV3
        messageFragment = supportFragmentManager.findFragmentByTag(com.qualador.opt.channelpackgage.channelhome.message.MessageFragment::class.java.name)
        // The restored fragment that is not hidden becomes current, so the next tab switch hides
        // it.
        currentFragment = listOf(homeFragment, messageFragment, mineFragment).firstOrNull { it != null && !it.isHidden }
        initViews()
        checkTabByIntent()
        initRedListener()

        jumpActivity()
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
        MessageCountObservable.deleteObservers()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the intent lets checkTabByIntent and jumpActivity read the new extras instead
        // of the ones from the first launch.
        setIntent(intent)
        checkTabByIntent()
        jumpActivity()
    }

    override fun onResume() {
        super.onResume()
        // The observer is added again on each resume, then a fresh count is requested.
        val message = MessageCountObservable
        message.addObserver(this);
        message.obtainMessageCount()
        isOneKeyLoginExc = false
    }

    private fun initRedListener() {
    }

    override fun update(o: Observable?, arg: Any?) {
    }

    override fun onBackPressed() {
        // Back sends the task to the background instead of finishing, so this screen and its
        // fragments stay alive.
        moveTaskToBack(true)
    }

    /**
     * Maps the extra to a button: MESSAGE goes to message, MINE goes to mine, and NEW_DEVICE or
     * any other value, including the SECOND_HAND default, goes to choice.
     */
    private fun checkTabByIntent() {
        val position  = intent.getIntExtra(
            "KEY_ARG_DEFAULT_TAB_POSITION",
            MainTabEnum.SECOND_HAND
        )
        if (position == MainTabEnum.NEW_DEVICE) {
            check(R.id.rBtn_channel_choice)
        } else if (position == MainTabEnum.MESSAGE) {
            check(R.id.rBtn_channel_message)
        } else
            if (position == MainTabEnum.MINE) {
            check(R.id.rBtn_channel_mine)
        } else {
            check(R.id.rBtn_channel_choice)
        }
    }

    private fun initViews() {
        binding.rBtnChannelChoice.setOnClickListener { check(R.id.rBtn_channel_choice) }
        binding.rBtnChannelMessage.setOnClickListener { check(R.id.rBtn_channel_message) }
        binding.rBtnChannelMine.setOnClickListener { check(R.id.rBtn_channel_mine) }
    }

    /**
     * Each branch switches only when its button is not already checked. Re-tapping choice scrolls
     * through refreshTab instead. The transaction is committed even when nothing was queued. New
     * fragments get their class name as tag so that onCreate can find them after recreation.
     */
    private fun check(id: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        when (id) {
            R.id.rBtn_channel_choice -> {
                if (binding.rBtnChannelChoice.isChecked) {
                        refreshTab?.scroll()
                } else {
                    currentFragment?.let { transaction.hide(it) }
                    binding.rBtnChannelMine.isChecked = false
                    binding.rBtnChannelMessage.isChecked = false
                    binding.rBtnChannelChoice.isChecked = true

                    // The count is refreshed when switching to choice or mine, but not in the
                    // message branch.
                    MessageCountObservable.obtainMessageCount()
                    if (homeFragment == null) {
                        homeFragment = RecyclerHomeFragmentV2.newInstance()
                        transaction.add(
                            R.id.frame_container,
                            homeFragment!!,
                            RecyclerHomeFragmentV2::class.java.name
                        )
                    } else {
                        transaction.show(homeFragment!!)

                    }
                    currentFragment = homeFragment
                }
            }
            R.id.rBtn_channel_message -> {
                if (!binding.rBtnChannelMessage.isChecked) {
                    currentFragment?.let { transaction.hide(it) }
                    binding.rBtnChannelMine.isChecked = false
                    binding.rBtnChannelMessage.isChecked = true
                    binding.rBtnChannelChoice.isChecked = false

                    if (messageFragment == null) {
                        messageFragment = com.qualador.opt.channelpackgage.channelhome.message.MessageFragment.newInstance()
                        transaction.add(
                            R.id.frame_container,
                            messageFragment!!,
                            com.qualador.opt.channelpackgage.channelhome.message.MessageFragment::class.java.name
                        )
                    } else {
                        transaction.show(messageFragment!!)
                    }
                    currentFragment = messageFragment
                    refreshTab = null
                }
            }
            R.id.rBtn_channel_mine -> {
                // The login screen is started when not logged in, but the code below still
                // switches to the mine tab.
                if (isNotLogin) {
                    intentToLogin()
                }
                if (!binding.rBtnChannelMine.isChecked) {
                    currentFragment?.let { transaction.hide(it) }
                    binding.rBtnChannelMine.isChecked = true
                    binding.rBtnChannelMessage.isChecked = false
                    binding.rBtnChannelChoice.isChecked = false

                    MessageCountObservable.obtainMessageCount()
                    if (mineFragment == null) {
                        mineFragment = MineFragmentV3.newInstance(true)
                        transaction.add(
                            R.id.frame_container,
                            mineFragment!!,
                            MineFragmentV3::class.java.name
                        )
                    } else {
                        transaction.show(mineFragment!!)
                    }
                    currentFragment = mineFragment
                }
            }
        }
        transaction.commit()
    }

    /**
     * Being sticky, a push posted before registerEventBus is still delivered once this subscriber
     * registers. Removing it right away stops it from being delivered again on a later
     * registration.
     */
    @Subscribe(sticky = true)
    fun routeByPush(pushModel: PushModel) {
        EventBus.getDefault().removeStickyEvent(pushModel)
        PushOperator.pushMessage(this, pushModel.type, pushModel.accId, pushModel.custom)
    }

    /**
     * Blank links and links without a scheme are ignored. "phtapp" and "optpublic" go to the
     * protocol parser. Any scheme starting with "http", such as "https", opens PjtWebActivity with
     * the full link. Other schemes are dropped.
     */
    private fun jumpActivity() {
        val link = intent.getStringExtra("KEY_ARG_LINK") ?: ""
        if (link.isBlank()) return
        val uri = Uri.parse(link)
        val scheme = uri.scheme ?: return
        when(scheme) {
            "phtapp", "optpublic" -> {
                optAppParser.parcel(uri)
            }

            else -> if (scheme.startsWith("http")) {
                Intent(this, PjtWebActivity::class.java)
                    .apply {
                        putExtras(PjtWebActivity.setArguments("", link))
                    }
                    .run {
                        startActivity(this)
                    }
            }
        }
    }

    interface OnActivityResultListener {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    /**
     * Holds a single listener, so assigning a new one replaces the previous one. It receives every
     * result after the base class has handled it.
     */
    var onActivityResultListener: OnActivityResultListener? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onActivityResultListener?.onActivityResult(requestCode, resultCode, data)
    }

}
