/*
 * Builds the setup for the return-success done screen: a "完成" button, plus a "查看详情" button only
 * when a detail bundle param is given, and an extra stub that shows the tip text and two lists of
 * result info items. The done action records a tracking click and, when the param is present,
 * opens the after-sale detail activity with its return serial number. The stub part sets the
 * layout and an inflate listener before inflating, and the listener binds both lists and sets the
 * divider from their visibility.
 */
package com.qualador.opt.buyer.aftersalev1

import android.content.Intent
import android.view.View
import android.widget.Space
import com.qualador.luban.component.finishview.BaseDoneConfig
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev1.entity.AfterSaleDetailBundleParam
import com.qualador.opt.buyer.aftersalev2.ApplyAfterSaleDetailActivityV2
import com.qualador.opt.buyer.databinding.DoneDeliveryInfoBinding
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.widget.BaseTrackDoneFactory

/**
 * 退货成功页
 */
class ReturnGoodsDoneViewSupport(private val title: String,
                                 private val tips: String,
                                 private val topItems: List<DeliveryResultInfoItem>?,
                                 private val bottomItems: List<DeliveryResultInfoItem>?,
                                 private val afterSaleDetailBundleParam: AfterSaleDetailBundleParam?)
    : BaseTrackDoneFactory(
        BaseDoneConfig(
                positiveButtonText = "完成",
                negativeButtonText = if (afterSaleDetailBundleParam != null) "查看详情" else null,
                title = title,
                onDoneAction = { activity ->
                    SensorSet.trackCheckDetailClick(Space(activity))
                    if (afterSaleDetailBundleParam == null) {
                        // This leaves only the lambda, so no detail screen opens; the tracking
                        // call above has already run either way.
                        return@BaseDoneConfig
                    }
                    activity.startActivity(Intent(activity, ApplyAfterSaleDetailActivityV2::class.java)
                            .apply { putExtras(ApplyAfterSaleDetailActivityV2.setArguments(afterSaleDetailBundleParam.returnSerialNo)) })
                },
                extraStubInflated = { _, stub ->
                    stub.run {
                        // The layout and the inflate listener must both be set before inflate() at
                        // the end, or the listener would never run for this inflation.
                        layoutResource = R.layout.done_delivery_info
                        setOnInflateListener { _, inflated ->
                            val binding = DoneDeliveryInfoBinding.bind(inflated)
                            binding.topRv.run {
                                // A null or empty list hides its section, for example topItems =
                                // [] gives GONE.
                                visibility = if (topItems.isNullOrEmpty()) View.GONE else View.VISIBLE
                                // The tip text is set through the binding, so it shows even when
                                // the top list is hidden.
                                binding.resultTipsTv.text = tips
                                val adapter = DeliveryResultInfoAdapter()
                                adapter.setNewData(topItems)
                                setAdapter(adapter)
                            }
                            binding.bottomRv.run {
                                visibility = if (bottomItems.isNullOrEmpty()) View.GONE else View.VISIBLE
                                val adapter = DeliveryResultInfoAdapter()
                                adapter.setNewData(bottomItems)
                                setAdapter(adapter)
                            }
                            // This runs after both visibilities are set, so the divider appears
                            // only when both lists have items; one empty list hides it.
                            binding.dividerLine.visibility = if (binding.topRv.visibility == View.VISIBLE && binding.bottomRv.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                        }
                        // ViewStub.inflate calls the listener above with the new view before it
                        // returns.
                        inflate()
                    }
                }
        )
)
