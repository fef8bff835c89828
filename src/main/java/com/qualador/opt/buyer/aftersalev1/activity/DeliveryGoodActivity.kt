/*
 * Shows and edits the shipping details (carrier and tracking number) for one return, identified by
 * the serial number passed in the launch extras. On create it loads the saved details into the
 * form. A carrier sheet loads the carrier list once and keeps it for later opens. Picking a
 * carrier from the sheet sets both the label and selectLogisticsCompanyId, and submit sends both
 * along with the typed or scanned number.
 */
package com.qualador.opt.buyer.aftersalev1.activity

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import obnevio.ObneVio
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.toArrayList
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.RegexUtils
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev1.activity.vm.ReturnGoodsDetailViewModel
import com.qualador.opt.buyer.aftersalev1.adapter.ExpressCompanyAdapter
import com.qualador.opt.buyer.aftersalev1.entity.ChangeExpressModel
import com.qualador.opt.buyer.aftersalev1.entity.ReturnGoodsListEntity
import com.qualador.opt.buyer.aftersalev2.data.ExpressInfoReq
import com.qualador.opt.net.model.LogisticsCompanyDataRespModel
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.scanImei
import kotlinx.android.synthetic.main.activity_delivery_good.*

class DeliveryGoodActivity : BaseActivity() {

    // Read from the same key that setArgument writes; becomes an empty string when the extra is
    // absent.
    private val returnSerialNo: String by lazy {
        intent?.extras?.getString("RETURN_GOODS_NUMBER") ?: ""
    }

    // Calling create on the factory directly builds a new instance for each activity object
    // instead of fetching one from a ViewModelStore; lazy keeps it to one per activity.
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(this.application).create(
            ReturnGoodsDetailViewModel::class.java
        )
    }


    companion object {
        @JvmStatic
        fun setArgument(
            dataList: List<ReturnGoodsListEntity.ReturnGood>,
            isFrom: Boolean = false,
            returnSerialNo: String = ""
        ) = Bundle().apply {
            // These keys must match what receivers read; this activity itself reads only
            // RETURN_GOODS_NUMBER.
            putParcelableArrayList("RETURN_GOODS_MODEL_LIST", dataList.toArrayList())
            putBoolean("RETURN_GOODS_FROM", isFrom)
            putString("RETURN_GOODS_NUMBER", returnSerialNo)
        }

    }

    /**
     * 物流公司Id&Name对应表
     */
    private val logisticsCompanyArray = SparseArray<String>()
    // Stays -1 until prefilled info or a pick from the sheet sets it.
    private var selectLogisticsCompanyId: Int = -1
    private var expressCompanyAlert: ObneVio? = null

    private var adapter: ExpressCompanyAdapter? = null
    private var expressCompanyDataList: MutableList<ChangeExpressModel> = ArrayList()
    // A new sheet and RecyclerView are built on every call, bound to the current
    // expressCompanyDataList, and shown anchored to btn_submit.
    private fun showExpressNo() {


        expressCompanyAlert = ObneVio(this)
        expressCompanyAlert?.apply {
            setTitle("请选择物流公司")
            RecyclerView(this@DeliveryGoodActivity).apply {
                layoutManager = FixLinearLayoutManager(context)
                adapter = getExpressAdapter()
                expressCompanyAlert?.setContentView(this)
                layoutParams =
                    FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT)
            }
            show(btn_submit)
        }
    }

    private fun getExpressAdapter(): ExpressCompanyAdapter {
        // On a tap, only the item whose id equals the tapped id stays selected: with ids 3 and 7,
        // tapping 7 sets 7 true, 3 false and selectLogisticsCompanyId to 7.
        return ExpressCompanyAdapter(expressCompanyDataList) {
            expressCompanyDataList.forEach { item: ChangeExpressModel ->
                item.isSelect = item.id == it.id
                adapter?.notifyDataSetChanged()
                expressCompanyAlert?.dismiss()
            }
            logisticsCompanyTextView.text = it.name
            selectLogisticsCompanyId = it.id
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initData, because the synthetic view references need the
        // inflated views.
        setContentView(R.layout.activity_delivery_good)
        getPjtToolbar()?.setTitle("发货信息")
        initData()
        getLogisticsInfo(returnSerialNo)
    }

    /**
     * 获取物流信息
     */
    private fun getLogisticsInfo(serial: String) {
        // Prefills the form, so a submit without a new pick sends the saved carrier id.
        viewModel.getLogisticsInfo(serial).observe(this, safeResultObserver { result ->
            tv_delivery_way.text = "物流发货"
            logisticsCompanyTextView.text = result.data.expressCompanyName
            selectLogisticsCompanyId = result.data.expressCompanyId
            et_delivery_no.setText(result.data.expressNo)
        })
    }

    private fun getLogisticsCompanies() {
        // The list is cached after the first successful load, so only the first open makes a
        // network call.
        if (expressCompanyDataList.isNotEmpty()) {
            showExpressNo()
            return
        }
        showProgressLoading()
        viewModel.getLogisticsCompanyV2().observe(this, safeResultObserver {
            getLogisticsCompanySuccess(it.data)
        })
    }

    private fun getLogisticsCompanySuccess(logisticsCompanies: List<LogisticsCompanyDataRespModel>?) {
        // A null list runs zero passes, and a missing logisticsId is stored under key 0. Because
        // SparseArray keeps one entry per key, a repeated id keeps the last name.
        for (i in 0 until (logisticsCompanies?.size ?: 0)) {
            logisticsCompanyArray.append(logisticsCompanies?.get(i)?.logisticsId ?: 0, logisticsCompanies?.get(i)?.name)
        }
        logisticsCompanies?.let {
            expressCompanyDataList = it.map { item -> ChangeExpressModel(item.name, item.logisticsId) }.toMutableList()
            showExpressNo()
        } ?: run {
            expressCompanyDataList = arrayListOf()
            showExpressNo()
        }
    }

    private fun initData() {
        /**
         * 修改发货单号
         */
        tv_update_delivery_no.setOnClickListener {
            // Enters edit mode: the scan icon and bottom bar appear, and the edit link hides.
            qrCodeImageView.visible()
            ll_bottom.visible()
            tv_update_delivery_no.gone()
            getPjtToolbar()?.setTitle("发货信息修改")
        }
        /**
         * 提交
         */
        btn_submit.setOnClickListener {

            // The view returns to read mode as soon as submit is tapped, before the update result
            // arrives.
            qrCodeImageView.gone()
            ll_bottom.gone()
            tv_update_delivery_no.visible()
            getPjtToolbar()?.setTitle("发货信息")
            val expressNo = et_delivery_no.text.toString().trim()
            val companyName = logisticsCompanyTextView.text.toString().trim()
            // The request carries the current id and trimmed texts as they are, with an empty
            // fourth field and the return serial.
            val deliverInfoModel = ExpressInfoReq(
                selectLogisticsCompanyId,
                companyName,
                expressNo,
                "",
                returnSerialNo
            )
            viewModel.updateLogisticsInfo(deliverInfoModel).observe(this, safeResultObserver {
                ToastUtils.showToast("修改成功")
            })
        }

        logisticsCompanyTextView.setOnClickListener {
            getLogisticsCompanies()
        }

        qrCodeImageView.setOnClickListener {
            scanImei("请输入物流单号", "请扫描物流单号", "请将取景框对准物流单号", "") {
                // A scanned value fills the field only if it passes the tracking-number check;
                // otherwise a toast asks for a rescan.
                if (RegexUtils.checkLogisticsNumber(it)) {
                    et_delivery_no.setText(it)
                } else {
                    ToastUtils.showToast(getString(R.string.please_scan_bar_code))
                }
            }
        }
    }
}
