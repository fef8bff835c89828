/*
 * Shows one message's title and content and sets the screen title from its type code. Callers
 * build the intent extras with setArgument, and initData reads the same three keys back once
 * onCreate has set the layout.
 */
package com.qualador.opt.optpublic.home.main.message

import android.os.Bundle
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import kotlinx.android.synthetic.main.activity_message_detail.*

class MessageDetailActivity : BaseActivity() {

  private fun initData() {
    val title = intent.extras?.getString("TITLE_KEY")
    val content = intent.extras?.getString("CONTENT_KEY")
    val type = intent.extras?.getInt("MESSAGE_TYPE_KEY")

    tvTitle.text = title
    tvContent.text = content
    // type is a nullable Int, so a missing extra, type 2 or any other unlisted code leaves the
    // screen title unchanged.
    when (type) {
      1 -> setTitle(getString(R.string.transaction_news))
      3 -> setTitle(getString(R.string.after_sale_message))
      4 -> setTitle(getString(R.string.fund_account))
      5 -> setTitle(getString(R.string.notice_board_notice))
      6 -> setTitle(getString(R.string.activity_price))
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The layout must be set before initData, because tvTitle and tvContent are looked up in it.
    setContentView(R.layout.activity_message_detail)
    initData()
  }

  companion object {
    /**
     * The keys written here must match the keys initData reads, or the detail screen shows empty
     * text.
     */
    fun setArgument(title: String, content: String, messageType: Int): Bundle {
      return Bundle().apply {
        putString("TITLE_KEY", title)
        putString("CONTENT_KEY", content)
        putInt("MESSAGE_TYPE_KEY", messageType)
      }

    }
  }

}
