/*
 * Pages through notice-board messages, one TextView per page, with each message's title and
 * content rendered as HTML. Clicking a page records a tracked click carrying the message title,
 * then hands the message to onClick. setNewData replaces the contents of the list the adapter was
 * given and asks the pager to refresh. Each page view is its own key, so isViewFromObject compares
 * the view with that key directly.
 */
package com.qualador.opt.optpublic.home.main.message

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.qualador.opt.net.model.Message
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2

class MessageNoticePagerAdapter(
  private val banners: MutableList<Message>,
  private val onClick: (Message) -> Unit
) : PagerAdapter() {

  /**
   * This list is shared by every page and refilled on each click, so only the clicked message's
   * title is sent.
   */
  private val parameterNames: ArrayList<Pair<String, String>> = arrayListOf()

  override fun instantiateItem(
    container: ViewGroup,
    position: Int
  ): Any {
    val view = LayoutInflater.from(container.context).inflate(
        R.layout.item_message_view_pager, container, false
    ).apply {
      this as TextView
      val message = banners[position]
      val msgContent = message.msgContent
      // The string resource combines title and content, and the result is parsed as HTML, so
      // markup inside the content shows as styled text.
      this.text= Html.fromHtml(context.getString(R.string.notice_board_notice_item, message.msgTitle, msgContent))
      setOnClickListener {
        parameterNames.clear()
        // toString turns a null title into the text "null" instead of failing.
        parameterNames.add(Pair("title", message.msgTitle.toString()))
        SensorsDataTrackUtils2.trackCustomDefinedClick(
            this,
            arrayOf<Pair<String, Any?>>(*parameterNames.toTypedArray()), clickName = "公告栏消息"
        )
        onClick.invoke(message)
      }
    }
    // The inflated view is added to the pager and returned as the page key that destroyItem later
    // removes.
    container.addView(view)
    return view
  }

  fun setNewData(banner: List<Message>) {
    banners.clear()
    banners.addAll(banner)
    notifyDataSetChanged()
  }

  override fun destroyItem(
    container: ViewGroup,
    position: Int,
    `object`: Any
  ) {
    container.removeView(`object` as? TextView)
  }

  override fun getCount(): Int {
    return banners.size
  }

  override fun isViewFromObject(
    view: View,
    `object`: Any
  ): Boolean {
    return view == `object`
  }
}
