/*
 * Shows a shipment tracking timeline for either an order or an after-sale return. The bundle from
 * setArguments chooses the lookup type and its key. onCreate binds the list and asks the presenter
 * for the matching track. Results come back through the contract's success and failure callbacks:
 * success fills the header and appends rows to the list the adapter reads. Pressing back posts a
 * refresh event for the after-sale list before finishing.
 */
package com.qualador.opt.buyer.aftersale.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.framelibrary.extension.clipboard
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersale.adapters.LogisticsTrackAdapter
import com.qualador.opt.buyer.aftersale.contracts.LogisticsTrackContract
import com.qualador.opt.buyer.aftersale.model.LogisticsModel
import com.qualador.opt.buyer.aftersale.model.LogisticsTypeEnum
import com.qualador.opt.buyer.aftersale.presenters.LogisticsPresenter
import com.qualador.opt.buyer.aftersalev1.ApplyAfterSaleListRefreshEvent
import com.qualador.opt.optpublic.base.BaseActivity
import kotlinx.android.synthetic.main.activity_logistics_track.*
import org.greenrobot.eventbus.EventBus

/**
 * 物流轨迹页面
 */
class LogisticsTrackActivity : BaseActivity(), LogisticsTrackContract.View {
  private val orderNo: String by lazy {
    intent?.extras?.getString("ORDER_NO_KEY") ?: ""
  }
  private val returnSerialNo: String by lazy {
    intent?.extras?.getString("RETURN_ITEM_ID_KEY") ?: ""
  }
  /**
   * Bundle.getInt returns 0 for a missing key, so the after-sale default here applies only when
   * the intent or its extras are null.
   */
  private val logisticsType: Int by lazy {
    intent?.extras?.getInt("LOGISTICS_TYPE_KEY") ?: LogisticsTypeEnum.AFTER_SALE_LOGISTICS.value
  }
  /**
   * The presenter is created on first use in initData during onCreate, and this activity is
   * attached as its view at that point.
   */
  private val logisticsPresenter: LogisticsPresenter by lazy {
    LogisticsPresenter().apply {
      attachView(this@LogisticsTrackActivity)
    }
  }
  /**
   * Holds the bare number from a success callback, so tapping copies it without the formatted
   * label text; it stays empty until a load succeeds.
   */
  private var logisticsNo: String = ""
  private lateinit var logisticsAdapter: LogisticsTrackAdapter
  /**
   * This same list instance is handed to the adapter, so callbacks change it in place and then
   * notify rather than replacing it.
   */
  private val mList = mutableListOf<LogisticsModel>()

  private fun initView() {
    logisticsAdapter = LogisticsTrackAdapter(this, mList)
    rv_logistics.layoutManager = LinearLayoutManager(this)
    rv_logistics.adapter = logisticsAdapter
  }

  private fun initData() {
    // A type matching neither enum value requests nothing, and the list stays empty.
    when (logisticsType) {
      LogisticsTypeEnum.ORDER_LOGISTICS.value -> {
        logisticsPresenter.loadOrderLogisticsTrack(orderNo)
      }
      LogisticsTypeEnum.AFTER_SALE_LOGISTICS.value -> {
        logisticsPresenter.loadAfterSaleLogisticsTrack(returnSerialNo)
      }
    }
  }

  private fun initListener() {
    tv_logistics_no.setOnClickListener {
      logisticsNo.clipboard(this)
    }
  }

  override fun onBackPressed() {
    // 通知售后列表刷新
    EventBus.getDefault().post(ApplyAfterSaleListRefreshEvent())
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_logistics_track)
    initView()
    initData()
    initListener()
  }

  /**
   * 加载售后物流轨迹成功
   */
  override fun onLoadAfterSaleLogisticsTrackSucceed(logisticsCoopName: String, logisticsNo: String, logisticsModelList: List<LogisticsModel>) {
    tv_logistics_name.text = logisticsCoopName
    tv_logistics_no.text = getString(R.string.logistics_number, logisticsNo)
    this.logisticsNo = logisticsNo
    // New rows are appended to the list the adapter already holds, then the whole list is redrawn.
    mList.addAll(logisticsModelList)
    logisticsAdapter.notifyDataSetChanged()
  }

  /**
   * 加载订单物流轨迹成功
   */
  override fun onLoadOrderLogisticsSucceed(logisticsCoopName: String, logisticsNo: String, logisticsModelList: List<LogisticsModel>) {
    tv_logistics_name.text = logisticsCoopName
    this.logisticsNo = logisticsNo
    tv_logistics_no.text = getString(R.string.logistics_number, logisticsNo)
    mList.addAll(logisticsModelList)
    logisticsAdapter.notifyDataSetChanged()
  }

  override fun toastMsg(msg: String?) {
  }

  override fun onStop() {
    super.onStop()
    logisticsPresenter.onStop()
  }

  companion object {
    /**
     * Builds the extras read by the lazy fields, and the keys must match those strings. For an
     * order track, pass orderNo and the ORDER_LOGISTICS value; returnSerialNo then stays an empty
     * string.
     */
    fun setArguments(
        orderNo: String = "",
        returnSerialNo: String = "",
        logisticsType: Int = LogisticsTypeEnum.AFTER_SALE_LOGISTICS.value
    ): Bundle {
      return Bundle().apply {
        putString("ORDER_NO_KEY", orderNo)
        putInt("LOGISTICS_TYPE_KEY", logisticsType)
        putString("RETURN_ITEM_ID_KEY", returnSerialNo)
      }
    }
  }

  override fun hideLoading() {
    hideProgressLoading()
  }

  override fun onLoadAfterSaleLogisticsTrackFailed(e: Throwable) {
    handleError(e)
  }

  override fun onLoadOrderLogisticsFailed(e: Throwable) {
    handleError(e)
  }

  override fun showLoading() {
    showProgressLoading()
  }
}
