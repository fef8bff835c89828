/*
 * Hosts the category and item picker of the publishing flow, with back, search and draft entries
 * around a category filter view. onCreate wires the views, registers for event-bus messages that
 * onDestroy unregisters, records a page view and loads a remote key-value setting. Picking an item
 * either opens the quick-inquiry page directly or first runs a sale-scope check through the view
 * model, then opens a report route or shows an error dialog. A bus message from the later property
 * step opens the product detail page with the tracking pairs taken from the launch intent.
 */
package com.qualador.opt.pop.poppublish.category.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.case_.KeyValueCase
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.categoryfilter.CategoryFilterUtils
import com.qualador.opt.optpublic.categoryfilter.ui.PublishPopCategoryFilterView
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.publish.SensorsPublishExt
import com.qualador.opt.optpublic.home.main.publish.StepGradingExt
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.utils.preventDoubleClick
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.pop.R
import com.qualador.opt.pop.poppublish.PublishHelper
import com.qualador.opt.pop.poppublish.accurategrading.model.MessageModel
import com.qualador.opt.pop.poppublish.category.viewmodel.PopCategoryViewModel
import com.qualador.opt.pop.poppublish.draft.v.DraftBoxActivity
import com.qualador.opt.pop.poppublish.search.ui.SearchActivity
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.biz.api.grading.StepGradingRoute
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import org.greenrobot.eventbus.Subscribe

/**
 * description : 品牌选择第二版
 */
class PopCategoryV2Activity : BaseActivity() {

  /**
   * Filled by initJSX, first from the cached value and then each time the observed lookup emits;
   * stays null until one of them returns a value.
   */
  private var mKeyValueCase: KeyValueCase? = null


  /**
   * Read once from the launch intent; a missing intent or extra counts as false, so the normal
   * publishing path is the default.
   */
  private val isFromQuickAsk: Boolean by lazy {
    intent?.getBooleanExtra(KEY_ARG_FROM_QUICK, false) ?: false
  }

  private val popViewModel by lazy {
    ViewModelProvider(this)[PopCategoryViewModel::class.java]
  }

  companion object {

    private const val KEY_ARG_FROM_QUICK = "KEY_ARG_FROM_QUICK"

    /**
     * Builds the extras bundle whose flag isFromQuickAsk reads back, so callers should pass it
     * with Intent.putExtras.
     */
    fun setArgument(isFromQuick: Boolean): Bundle {
      return Bundle().apply {
        putBoolean(KEY_ARG_FROM_QUICK, isFromQuick)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.pop_activity_daipai_precise_filter2)
    //返回
    findViewById<View>(R.id.tv_back)?.setOnClickListener { onBackPressed() }
    //搜索
    findViewById<View>(R.id.ll_search)?.setOnClickListener { enterSearch() }
    // Registered before the views are set up; onDestroy unregisters it so selectPropertyEnd is not
    // called after the activity is gone.
    registerEventBus()
    initDraftView()
    trackSensor()
    initFilterView()
    initJSX()
  }


  override fun onDestroy() {
    unregisterEventBus()
    super.onDestroy()
  }

  @Subscribe
  fun selectPropertyEnd(event: MessageModel) {
    // Proceeds on a first publish regardless of the event code, but on a removed-publish only when
    // the code counts as success.
    if (PublishHelper.isFirstPublish() || (PublishHelper.isRemovedPublish() && ErrorCodeCheck.succeed(event.code))) {
      // The activity's launch intent is read here, because the local val named intent is only
      // declared on the next line.
      val pairs = SensorsPublishExt.createSensorPublishExt(false, intent)
      val intent =
        DeepLinkContract.intentToPopFillProductDetailInfoActivity(
          draftId = event.draftId, reportNum = event.reportNum, productCode = ""
        ).buildUpon().apply {
          pairs.forEach { pair ->
            appendQueryParameter(pair.first, pair.second)
          }
        }.build()
      intent.launch(this)
    }
  }


  override fun getScreenUrl() = "PopCategoryActivity"


  /**
   * 快问价 进入商品详情页
   * */
  private fun enterQuickInquiryPage(categoryId: Int, id: Int, name: String) {
    //跳到快问价
    val data = DeepLinkContract.intentToQuickInquiry(id, CategoryFilterUtils.getPlainText(name), categoryId = categoryId)
    data.asUri()?.launch()
  }


  /***
   * 搜索
   */
  private fun enterSearch() {
    val intent = Intent(this, SearchActivity::class.java)
    // Carries the same tracking pairs as this page into the search screen, with an empty search
    // text and the quick-ask flag.
    SensorsPublishExt.putToIntent(SensorsPublishExt.createSensorPublishExt(false, this.intent), intent)
    intent.putExtras(SearchActivity.setArguments("", isFromQuickAsk))
    startActivity(intent)
  }


  /**
   * 草稿入口视图
   */
  private fun initDraftView() {
    findViewById<View>(R.id.ll_draft).apply {
      // The draft box is left out of the quick-ask flow, so the entry is hidden there.
      if (!isFromQuickAsk) {
        visible()
        this.setOnClickListener {
          SensorSet.trackDraft(it)
          startActivity(Intent(this@PopCategoryV2Activity, DraftBoxActivity::class.java))
        }
      } else {
        gone()
      }
    }
  }


  private fun initFilterView() {
    findViewById<PublishPopCategoryFilterView>(R.id.preciseCategory).apply {
      // A change with filter data passes its category id; any other case passes -1, which matches
      // no id in the parsed list.
      setOnCategoryChangeListener { isChange, filterInfo, action ->
        if (isChange && filterInfo != null) {
          //精品筛选
          updateJdxVisible(filterInfo.categoryId)
        } else {
          updateJdxVisible(-1)
        }
      }
    }
    findViewById<PublishPopCategoryFilterView>(R.id.preciseCategory).apply {
      setOnPickDataListener { _, pickers ->
        findViewById<PublishPopCategoryFilterView>(R.id.preciseCategory).preventDoubleClick {
          // Only the first picked item is used; an id that does not parse becomes -1, and so does
          // a missing selected category.
          pickers?.firstOrNull()?.let { iPickerData ->
            popSaleScopeCheck(
              findViewById<PublishPopCategoryFilterView>(R.id.preciseCategory).getSelectedCategoryData()?.categoryId ?: -1,
              iPickerData.id.toIntOrNull() ?: -1,
              iPickerData.name.toString()
            )
          }
        }
        false
      }
    }
  }


  /**
   * 根据 选择的品类id  获取回收编号
   */
  private fun popSaleScopeCheck(categoryId: Int, id: Int, name: String) {
    // Quick-ask skips the sale-scope check and the loading indicator, going straight to the
    // inquiry page.
    if (isFromQuickAsk) {
      enterQuickInquiryPage(categoryId, id, name)
    } else {
      showProgressLoading()
      // Loading stays on until the observed result arrives; an error opens a dialog and a success
      // builds the report route from the plain-text name.
      popViewModel.popSaleScopeCheck(id).observe(this) {
        hideProgressLoading()
        if (it is Result.Error) {
          showSaleScopeDialog(it)
        }
        if (it is Result.Success) {
          val model = StepGradingExt.createPopRoute(CategoryFilterUtils.getPlainText(name), id, intent)
          // The router executor is set before generateApi, so the API produced for
          // StepGradingRoute uses it.
          OptServiceGenerator.setNetExecutor(RouterExecutor())
          (OptServiceGenerator.generateApi(StepGradingRoute::class.java)).getReportRouter(model).launch(this)
        }
      }
    }
  }

  private fun showSaleScopeDialog(it: Result.Error) {
    // Only this error code gets a confirm button that opens the deposit deep link; every other
    // error gets a plain dismiss dialog.
    if (it.code == 60020102) {
      showAskDialog(msg = it.msg, cancel = null, confirm = "去缴纳保证金") {
        "phtapp://popSecurityDeposit".asUri()?.launch()
      }
    } else {
      showAskDialog(msg = it.msg, cancel = null, confirm = "我知道了")
    }
  }

  private fun trackSensor() {
    SensorsDataTrackUtils2.trackCustomDefinedPage(getScreenUrl(), *SensorsPublishExt.createSensorPublishExt(true, intent).toTypedArray())
  }

  private fun updateJdxVisible(id: Int) {
    // Falls back to "1,6" while no setting has been loaded.
    val strArray = mKeyValueCase?.value ?: "1,6"
    // Pieces that are not integers are dropped, so "1,x,6" gives [1, 6].
    val jdxCategoryIds = strArray.split(",").mapNotNull {
      it.toIntOrNull()
    }
    jdxCategoryIds.contains(id)
  }

  private fun initJSX() {
    // Reads the cached value first so a value is present before the observed lookup returns.
    OptCaseManager.getKeyValue("jdx_category_ids_android")?.let {
      mKeyValueCase = it
    }
    OptCaseManager.getKeyValueByCode("jdx_category_ids_android").observe(this) {
      mKeyValueCase = it
    }
  }


}
