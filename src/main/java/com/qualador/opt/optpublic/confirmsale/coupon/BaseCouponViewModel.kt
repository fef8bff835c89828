/*
 * Turns a sale amount and a coupon choice into a coupon state for the UI. Amount changes are
 * debounced, deduplicated and switched into a coupon-list request that subclasses supply, and each
 * list is combined with the selected coupon id to pick a state. The chooseCoupon flag, set by
 * chooseCoupon(), makes the next combined emission honour the user's pick instead of
 * auto-selecting the first coupon. couponListLoading is raised before each request and cleared on
 * each list emitted.
 */
package com.qualador.opt.optpublic.confirmsale.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.confirmsale.ConfirmCouponAmount
import com.qualador.opt.optpublic.widget.coupon.net.SellerCouponModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

abstract class BaseCouponViewModel : ViewModel() {
    // Set when the user picks a coupon by hand; consumed by the next state computation
    private var chooseCoupon = false
    protected var productNo: String? = null

    protected abstract fun getApiFlow(
        isStableSale: Boolean,
        amount: Int,
        productNo: String?
    ): Flow<Result<BaseResponse<List<SellerCouponModel>>>>

    val couponState: LiveData<CouponState> by lazy { couponStateFlow().asLiveData() }

    val couponListLoading = MutableLiveData(false)

    protected val currentCouponId = MutableLiveData<String?>(null)

    protected val currentAmount = MutableLiveData(
        ConfirmCouponAmount(
            null
        )
    )

    private fun couponStateFlow() =
        combine(currentAmountFlow(), currentCouponIdFlow()) { list, instanceNo ->
            when {
                // Reads the live amount rather than the debounced one, so an emptied amount wins
                // even before the debounce fires.
                currentAmount.value?.isAmountEmpty == true -> CouponState.NoneAmount
                chooseCoupon -> {
                    // Reset here so only one emission treats the id as a manual choice; later
                    // lists fall back to auto-selecting the first coupon.
                    chooseCoupon = false
                    val currentCoupon = list
                        .firstOrNull { it.instanceNo == instanceNo }

                    // A chosen id missing from the list (or null) reports the best available
                    // bonus, e.g. addAmounts 5 and 12 give Available(12.0).
                    if (null != currentCoupon) {
                        CouponState.Selected(
                            (currentCoupon.addAmount?.toDouble() ?: 0.0),
                            currentCoupon.isEnsureSales
                        )
                    } else CouponState.Available(
                        list.maxOfOrNull { it.addAmount?.toDouble() ?: 0.0 } ?: 0.0
                    )
                }
                // Without a manual choice the first coupon is selected
                list.isNotEmpty() -> list.first().let {
                    // Writing the id back re-triggers combine; distinctUntilChanged on the id flow
                    // stops that from looping once the id is stable.
                    currentCouponId.value = it.instanceNo
                    CouponState.Selected(
                        (it.addAmount?.toDouble() ?: 0.0),
                        it.isEnsureSales
                    )
                }
                else -> {
                    currentCouponId.value = null
                    CouponState.Available(0.0)
                }
            }
        }


    /**
     * Waits 400 ms after the last amount change; flatMapLatest cancels a pending request when a
     * newer amount arrives.
     */
    private fun currentAmountFlow() = currentAmount.asFlow()
        .debounce(400L)
        .distinctUntilChanged()
        .flatMapLatest {
            if (it.isAmountEmpty) flowOf(emptyList())
            else {
                couponListLoading.postValue(true)

                // Failed results become an empty list, which clears the selection below.
                getApiFlow(it.isStableSale, it.amount ?: 0, productNo)
                    .map { result ->
                        when (result) {
                            is Result.Success -> result.data.data
                            else -> emptyList()
                        }
                    }
            }
        }.onEach {
            couponListLoading.postValue(false)
        }


    private fun currentCouponIdFlow() = currentCouponId
        .asFlow()
        .distinctUntilChanged()

    /**
     * Choosing the id that is already current emits nothing, so the flag stays set until the next
     * list arrives.
     */
    fun chooseCoupon(couponId: String?) {
        chooseCoupon = true
        currentCouponId.value = couponId
    }

    fun updateAmount(amount: Int?, isStableSale: Boolean) {
        val previousAmount = currentAmount.value?.amount
        val currentIsStable = currentAmount.value?.isStableSale
        if (previousAmount != amount || currentIsStable != isStableSale)
            currentAmount.value = ConfirmCouponAmount(
                amount,
                isStableSale
            )
    }

    fun currentAmount() = currentAmount.value?.amount ?: 0

    fun currentCouponId() = currentCouponId.value

    /**
     * Only read when a request is built, so a new product number takes effect on the next amount
     * change.
     */
    fun setItemNo(productNo: String?) {
        this.productNo = productNo
    }
}
