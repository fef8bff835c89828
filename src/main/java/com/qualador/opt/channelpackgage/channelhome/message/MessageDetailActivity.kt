/*
 * Fills the title and content from the launching intent's extras, then picks the screen title by
 * message type. A missing string extra shows empty text.
 */
package com.qualador.opt.channelpackgage.channelhome.message

import android.os.Bundle
import com.qualador.opt.databinding.ActivityMessageDetailChannelBinding
import com.qualador.opt.optpublic.base.BaseActivity

/**
 * Shows one message; reads the extras written by the home MessageDetailActivity.setArgument.
 */
class MessageDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityMessageDetailChannelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageDetailChannelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = intent.extras?.getString("TITLE_KEY")
        binding.tvContent.text = intent.extras?.getString("CONTENT_KEY")
        // With no extras at all, the subject is null; getInt gives 0 for a missing key. Either
        // way, and for any type other than trade or notification, the default screen title stays.
        when (intent.extras?.getInt("MESSAGE_TYPE_KEY")) {
            MessageListActivity.MESSAGE_TYPE_TRADE -> setTitle(getString(com.qualador.opt.R.string.transaction_news))
            MessageListActivity.MESSAGE_TYPE_NOTIFICATION -> setTitle(getString(com.qualador.opt.R.string.notification_message))
        }
    }
}
