package com.qualador.opt.buyer.aftersalev2

import android.view.View
import android.widget.LinearLayout
import com.qualador.luban.button.LuBanButton
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailHeaderEnum
import com.qualador.opt.buyer.aftersalev2.data.ReturnQueryDetailResp
import com.qualador.opt.optpublic.ReturnItemShowStatus
import com.qualador.opt.optpublic.base.BaseActivity

class ApplyAfterSaleDetailActivityV2 : BaseActivity() {
    /**
     * Kept separately from the resp passed to loadBottomOperateBtn, which reads its compensation
     * expectation.
     */
    private var returnQueryDetailResp: ReturnQueryDetailResp? = null

    // Loads the bottom operate buttons of the after-sale detail page for the current return status.
    private fun loadBottomOperateBtn(resp: ReturnQueryDetailResp) {
        // Hide every panel and the urge button first, so that only the panel chosen for the
        // current status is visible when this runs again on the same views.
        findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_operate_button_fail).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_operate_button_in_check).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_operate_button_wait_delivery).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_operate_button_wait_pick_up).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_operate_button_no_reason).visibility = View.GONE
        findViewById<LuBanButton>(R.id.btn_urge).visibility = View.GONE

        // A null status matches no branch, so the bottom bar stays hidden.
        val status = resp.quotationReturnStatusModel?.status
        var isResoluteFail = false
        if (status != null && (status == ApplyAfterSaleDetailHeaderEnum.RETURN_FAILED_TYPE_20.type || status == ApplyAfterSaleDetailHeaderEnum.RETURN_FAILED_TYPE_21.type)) {
            isResoluteFail = true
        }
        var isNeedCheckFail = false
        // Failed types 20 and 21 and ONLINE_AUDITING share the compensation check, but only 20 and
        // 21 reach the fail panel below.
        if (isResoluteFail || (status != null && status == ApplyAfterSaleDetailHeaderEnum.ONLINE_AUDITING.type)) {
            isNeedCheckFail = true
        }
        if (isNeedCheckFail) {
            // Compensation data is read from the stored returnQueryDetailResp field, not from
            // resp. If that field or its compensationExcept is null, neither the diff buttons nor
            // the urge button are set up here.
            if (returnQueryDetailResp != null && returnQueryDetailResp?.compensationExcept != null) {
                val expectPrice = returnQueryDetailResp!!.compensationExcept
                // A positive expected price shows the accept/reject panel. Zero or below falls
                // back to the audit urge button.
                if (expectPrice!!.expectPrice > 0) {
                    findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_operate_button_in_check).visibility = View.VISIBLE
                    // Once the difference is accepted, both diff buttons are hidden and get no
                    // handlers.
                    if (expectPrice.isAccept) {
                        findViewById<LuBanButton>(R.id.btn_reject_diff).visibility = View.GONE
                        findViewById<LuBanButton>(R.id.btn_receive_diff).visibility = View.GONE
                    } else {
                        findViewById<LuBanButton>(R.id.btn_reject_diff).visibility = View.VISIBLE
                        findViewById<LuBanButton>(R.id.btn_reject_diff).setOnClickListener {
                            onRejectDiffClick(it)
                        }
                        findViewById<LuBanButton>(R.id.btn_receive_diff).setOnClickListener {
                            onReceiveDiffClick(it)
                        }
                    }
                } else {
                    findViewById<LuBanButton>(R.id.btn_urge).visibility = if (resp.showCanUrge) View.VISIBLE else View.GONE
                    // ll_bottom follows showCanUrge, so an empty bar is never shown when urging is
                    // not allowed.
                    findViewById<LinearLayout>(R.id.ll_bottom).visibility = if (resp.showCanUrge) View.VISIBLE else View.GONE
                    findViewById<LuBanButton>(R.id.btn_urge).text = "催审核"
                    findViewById<LuBanButton>(R.id.btn_urge).setOnClickListener {
                        onUrgeAuditClick(resp, it)
                    }
                }
            }
            // This runs after the compensation block, so for failed types 20 and 21 the fail panel
            // appears alongside the in-check panel or urge button. It also forces ll_bottom
            // visible even when showCanUrge hid it above.
            if (resp.quotationReturnStatusModel?.status == ApplyAfterSaleDetailHeaderEnum.RETURN_FAILED_TYPE_20.type || resp.quotationReturnStatusModel?.status == ApplyAfterSaleDetailHeaderEnum.RETURN_FAILED_TYPE_21.type) {
                findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_operate_button_fail).visibility = View.VISIBLE
                // btn_require_recheck is shared with the online-appeal branch, which gives it a
                // different label. Its text is therefore set on every path that shows it.
                findViewById<LuBanButton>(R.id.btn_require_recheck).text = "申请重验"
                findViewById<LuBanButton>(R.id.btn_require_recheck).setOnClickListener {
                    onRequireRecheckClick(it)
                }
                findViewById<LuBanButton>(R.id.btn_end_after_sale).setOnClickListener {
                    onEndAfterSaleClick(it)
                }
            }
        } else if (status != null && status == ApplyAfterSaleDetailHeaderEnum.ENTITY_AUDITING.type) {
            findViewById<LuBanButton>(R.id.btn_urge).visibility = if (resp.showCanUrge) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.ll_bottom).visibility = if (resp.showCanUrge) View.VISIBLE else View.GONE
            findViewById<LuBanButton>(R.id.btn_urge).text = "催审核"
            findViewById<LuBanButton>(R.id.btn_urge).setOnClickListener {
                onUrgeAuditWaitClick(resp, it)
            }
        } else if (status != null && status == ApplyAfterSaleDetailHeaderEnum.ONLINE_AUDIT_WAIT_APPEAL.type) {
            var isUnKnownReason = false
            var unKnowReason = resp.quotationReturnStatusModel?.pendingSubStatus
            // A NO_REASON pending sub-status gets its own button layout. Any other sub-status,
            // including null, gets the fail panel with the review handlers.
            if (unKnowReason != null && unKnowReason == ReturnItemShowStatus.NO_REASON.type) {
                isUnKnownReason = true
            }
            if (isUnKnownReason) {
                bottomOperateBtnNoReason()
            } else {
                findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_operate_button_fail).visibility = View.VISIBLE
                findViewById<LuBanButton>(R.id.btn_require_recheck).text = "申请重审"
                findViewById<LuBanButton>(R.id.btn_require_recheck).setOnClickListener {
                    onRequireReviewClick(it)
                }
                findViewById<LuBanButton>(R.id.btn_end_after_sale).setOnClickListener {
                    onEndAfterSaleReviewClick(it)
                }
            }
        } else if (status != null && status == ApplyAfterSaleDetailHeaderEnum.WAIT_DELIVER.type) {
            findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_operate_button_wait_delivery).visibility = View.VISIBLE
            findViewById<LuBanButton>(R.id.btn_cancel_after_sale).setOnClickListener { onCancelAfterSaleClick(it) }
            findViewById<LuBanButton>(R.id.btn_go_to_ship).setOnClickListener { onGoToShipClick(it) }
        } else if (status != null && status == ApplyAfterSaleDetailHeaderEnum.ENTITY_AUDIT_WAIT_APPEAL.type) {
            var isUnKnownReason = false
            // The same NO_REASON test is applied as in the online-appeal branch, but the fallback
            // wires the no-reason recheck and end handlers.
            if (resp.quotationReturnStatusModel != null && resp.quotationReturnStatusModel!!.pendingSubStatus == ReturnItemShowStatus.NO_REASON.type) {
                isUnKnownReason = true
            }
            if (isUnKnownReason) {
                bottomOperateBtnNoReason()
            } else {
                findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_operate_button_fail).visibility = View.VISIBLE
                findViewById<LuBanButton>(R.id.btn_require_recheck).text = "申请重验"
                findViewById<LuBanButton>(R.id.btn_require_recheck).setOnClickListener {
                    onRequireRecheckNoReasonClick(
                        it
                    )
                }
                findViewById<LuBanButton>(R.id.btn_end_after_sale).setOnClickListener {
                    onEndAfterSaleNoReasonClick(
                        it
                    )
                }
            }
        } else if (status != null && status == ApplyAfterSaleDetailHeaderEnum.RETURN_REVERSE_WAIT_PICK_UP.type) {
            findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_operate_button_wait_pick_up).visibility = View.VISIBLE
            findViewById<LuBanButton>(R.id.btn_cancel_after_sale_wait_up).visibility = View.GONE
            findViewById<LuBanButton>(R.id.btn_cancel_after_sale_wait_up).setOnClickListener { onCancelAfterSaleWaitUpClick(it) }
            findViewById<LuBanButton>(R.id.btn_cancel_pick_up).setOnClickListener { onCancelPickUpClick(it) }
        } else if (status != null && status == ApplyAfterSaleDetailHeaderEnum.ENTITY_AUDIT_FAILED.type) {
            findViewById<LinearLayout>(R.id.ll_bottom).visibility = if (resp.showCanUrge) View.VISIBLE else View.GONE
            findViewById<LuBanButton>(R.id.btn_urge).visibility = if (resp.showCanUrge) View.VISIBLE else View.GONE
            // This label differs from the audit urge text, and the click goes to
            // onUrgeReturnClick.
            findViewById<LuBanButton>(R.id.btn_urge).text = "催退货"
            findViewById<LuBanButton>(R.id.btn_urge).setOnClickListener {
                onUrgeReturnClick(resp, it)
            }
        }
    }

}
