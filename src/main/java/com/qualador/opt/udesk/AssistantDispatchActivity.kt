/*
 * Screen that chooses a customer-service type, opens a chat through UdeskService and then
 * finishes. onCreate uses forceCustomerType when it is non-zero and otherwise asks getConsultant
 * for the scene's robot type. Both paths set customerType and then call readyToChat. Non-VIP
 * merchants see the loading box and go straight to entryChat, while VIP merchants see a tip text
 * for two seconds first. entryChat builds user info from OptUserService and attaches order info
 * only when an orderId extra is present.
 */
package com.qualador.opt.udesk

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.qualador.libservice.ServiceManager
import com.qualador.libservice.lazyService
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.udesk.CustomerType
import com.qualador.opt.optpublic.udesk.UdeskOrder
import com.qualador.opt.optpublic.udesk.UdeskService
import com.qualador.opt.optpublic.udesk.UdeskUser
import com.qualador.opt.user.OptUserService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 参数
 * sceneType 场景，默认 3
 * forceCustomerType 非 0 时强制指定客服类型
 */
class AssistantDispatchActivity : BaseActivity() {

  companion object {

  }

  private val describe by lazy { intent?.getStringExtra("describe") }
  private val orderId by lazy { intent?.getStringExtra("orderId") }
  private val orderType by lazy { intent?.getStringExtra("orderType") }
  private val orderState by lazy { intent?.getStringExtra("orderState") }
  private val defaultMessage by lazy { intent?.getStringExtra("defaultMessage") }
  /**
   * Falls back to 3 when the extra is absent, and is nullable only because intent may be null.
   */
  private val sceneType by lazy { intent?.getIntExtra("sceneType", 3) }
  private val forceCustomerType by lazy { intent?.getIntExtra("forceCustomerType", 0) }

  private var customerType = CustomerType.CONSULTANT
  private val userService by lazyService(OptUserService::class.java)
  private val service = ServiceManager.getService(UdeskService::class.java)

  private fun createUserInfo(): UdeskUser {
    return UdeskUser(
      userService.getMerchantId().toString(),
      userService.getMerchantName() ?: "",
      userService.merchantBaseInfo.avatar
    )
  }

  private fun createOrderInfo(): UdeskOrder? {
    // Without an orderId no order is attached, and orderType and orderState may still be null.
    val id = orderId ?: return null
    return UdeskOrder(id, orderType, orderState)
  }

  private fun entryChat() {
    service.enterChat(this, customerType, createUserInfo(), createOrderInfo())
    // Finishing right after enterChat removes this dispatcher from the back stack.
    finish()
  }

  private fun readyToChat() {
    if (!userService.merchantProperties.isVip) {
      findViewById<ConstraintLayout>(R.id.box_vip).visibility = View.INVISIBLE
      findViewById<ConstraintLayout>(R.id.box_loading).visibility = View.VISIBLE
      entryChat()
    } else {
      uiScope.launch {
        setVipText()
        findViewById<ConstraintLayout>(R.id.box_vip).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.box_loading).visibility = View.GONE
        // This runs inside uiScope, so the two-second pause suspends the coroutine and leaves the
        // VIP tip on screen without blocking the main thread.
        delay(2 * 1000)
        entryChat()
      }
    }
  }

  private fun setVipText() {
    val kv = OptCaseManager.getKeyValue("opt_vip_assistant_android")
    findViewById<TextView>(R.id.tv_tips).text = kv?.value
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_assistant_dispatch)

    userService.updateMerchantBaseInfo().observe(this) {
    }

    if (0 == forceCustomerType) {
      // customerType is set inside the callback before readyToChat runs, so the chat uses the
      // robot type that was returned.
      service.getConsultant(sceneType, false) {
        customerType = CustomerType.valueOf(it?.robotType)
        readyToChat()
      }
    } else {
      customerType = CustomerType.valueOf(forceCustomerType)
      readyToChat()
    }
  }
}
