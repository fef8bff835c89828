/*
 * Runs the operations on an auto-bid report entry (delete, change price, change status, add) as
 * remote calls and reports each outcome to the attached view. A single entry point picks the
 * operation by its code. Each branch builds its request inside flowAsRxjava, moves the work to a
 * background thread and back with an RxUtil transformer, and registers the subscription in
 * disposables. Each branch calls showLoading when it subscribes and calls the view's succeed or
 * failed callback on completion, followed by hideLoading. Request parameters come from an untyped
 * map, so each branch casts the keys it needs.
 */
package com.qualador.opt.buyer.autobid.reportdetail.presenters

import com.qualador.opt.buyer.autobid.batchbid.net.api.RecyclerBidOperateApi
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidItemUpdatePriceReq
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidsUpdateStatusReq
import com.qualador.opt.buyer.autobid.index.api.AutomaticBidAdviseApi
import com.qualador.opt.buyer.autobid.index.model.AbiAdviseAddReq
import com.qualador.opt.buyer.autobid.index.model.AbiAdviseGoodsCodeReq
import com.qualador.opt.buyer.autobid.reportdetail.contracts.AutoBidReportOperationContract
import com.qualador.opt.buyer.autobid.reportdetail.net.AutoBidReportOperateApi
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import io.reactivex.functions.Consumer

class AutoBidReportOperationPresenter : DefaultDisposablePresenterImpl<AutoBidReportOperationContract.View>(), AutoBidReportOperationContract.Presenter {

    // 1: delete, 2: modify price, 3/4: update status, 5: add
    override fun autoBidReportOperation(operation: Int, map: Map<String, Any>) {
        // A code outside 1 to 5 matches no branch, so no request is made and the view gets no
        // callback at all.
        when (operation) {
            1 -> autoBidReportDelete(map)
            2 -> autoBidReportModify(map)
            3, 4 -> autoBidReportClose(operation, map)
            5 -> autoBidReportAdd(map)
        }
    }

    private fun autoBidReportAdd(params: Map<String, Any>) {
        // Adding takes two requests in sequence: a lookup for the single goods code, then an add
        // request built from that lookup's data.
        flowAsRxjava {
            val api = MyRetrofit.createService(AutomaticBidAdviseApi::class.java)
            // If the key is missing or holds a non-String, this cast throws before any request is
            // sent.
            val goodsCode = params["goodsCode"] as String
            val codes = listOf(goodsCode)
            api.getAbiAdviseGoodsCodeResultData(AbiAdviseGoodsCodeReq(goodsCodes = codes))
        }.map {
            // Only the lookup's data field is forwarded, and it becomes the argument of the add
            // request below.
            it.data
        }.flatMap { codes ->
            flowAsRxjava {
                val api = MyRetrofit.createService(AutomaticBidAdviseApi::class.java)
                api.getAbiAdviseAddResultData(AbiAdviseAddReq(codes))
            }
        }.compose(RxUtil.io_main()).doOnSubscribe(Consumer {
            // Adding the disposable to the shared set lets the presenter cancel this call later;
            // the loading indicator is shown before the request starts.
            mViewReference?.get()?.showLoading()
            disposables.add(it)
        }).map {
            it.data
        }.subscribe(
            Consumer {
                // If the view reference is gone, neither the callback nor hideLoading runs.
                mViewReference?.get()?.let { view ->
                    view.onAutoBidReportOperateSucceed(5, it)
                    view.hideLoading()
                }
            },
            Consumer {
                mViewReference?.get()?.let { view ->
                    view.onAutoBidReportOperateFailed(it)
                    view.hideLoading()
                }
            }
        )
    }

    private fun autoBidReportDelete(params: Map<String, Any>) {
        flowAsRxjava {
            val api = MyRetrofit.createService(AutoBidReportOperateApi::class.java)
            // The whole parameter map is passed to the delete call unchanged, so the caller
            // decides which keys are sent.
            api.autoBidReportDelete(params)
        }.compose(RxUtil.io_main_map()).doOnSubscribe(Consumer {
            mViewReference?.get()?.showLoading()
            disposables.add(it)
        }).subscribe(
            Consumer {
                mViewReference?.get()?.let { view ->
                    view.onAutoBidReportOperateSucceed(1, it)
                    view.hideLoading()
                }
            },
            Consumer {
                mViewReference?.get()?.let { view ->
                    view.onAutoBidReportOperateFailed(it)
                    view.hideLoading()
                }
            }
        )
    }

    private fun autoBidReportModify(params: Map<String, Any>) {
        flowAsRxjava {
            val api = MyRetrofit.createService(RecyclerBidOperateApi::class.java)
            val goodsCode = params["goodsCode"] as String
            // The value must be a boxed Int; for example, a Long or Double stored under "price"
            // fails this cast.
            val price = params["price"] as Int
            api.updateBidItemPrice(NBidItemUpdatePriceReq(goodsCode = goodsCode, price = price))
        }.compose(RxUtil.io_main()).doOnSubscribe(Consumer {
            disposables.add(it)
            mViewReference?.get()?.showLoading()
        }).subscribe(
            Consumer {
                // In RxJava, an exception thrown from the success consumer is sent to the error
                // consumer. A rejected code therefore reaches onAutoBidReportOperateFailed and
                // hideLoading, just like a network error.
                if (ErrorCodeCheck.succeed(it.code).not()) {
                    throw ApiException(it.code, it.resultMessage)
                }
                mViewReference?.get()?.let { view ->
                    view.onAutoBidReportOperateSucceed(2, it.data)
                }
                mViewReference?.get()?.hideLoading()
            },
            Consumer {
                mViewReference?.get()?.let { view ->
                    view.onAutoBidReportOperateFailed(it)
                    view.hideLoading()
                }
            }
        )
    }

    private fun autoBidReportClose(operation: Int, params: Map<String, Any>) {
        flowAsRxjava {
            val api = MyRetrofit.createService(RecyclerBidOperateApi::class.java)
            // This cast is unchecked, so the list elements are not checked to be Strings at this
            // point.
            val goodsCodes = params["goodsCodes"] as List<String>
            // The status sent comes from the map, not from the operation code, so the caller must
            // keep the two consistent.
            val type = params["status"] as Int
            api.updateBidsStatus(NBidsUpdateStatusReq(goodsCodes, type))
        }.compose(RxUtil.io_main()).doOnSubscribe(Consumer {
            disposables.add(it)
            mViewReference?.get()?.showLoading()
        }).subscribe(
            Consumer {
                if (ErrorCodeCheck.succeed(it.code).not()) {
                    throw ApiException(it.code, it.resultMessage)
                }
                mViewReference?.get()?.let { view ->
                    view.onAutoBidReportOperateSucceed(operation, it.data)
                }
                mViewReference?.get()?.hideLoading()
            },
            Consumer {
                mViewReference?.get()?.let { view ->
                    view.onAutoBidReportOperateFailed(it)
                    view.hideLoading()
                }
            }
        )
    }
}
