/*
 * Each invocation builds a new order-detail view model.
 */
package com.qualador.opt.buyer.orderproduct.ui

import androidx.lifecycle.ViewModelProvider
import com.qualador.opt.buyer.orderproduct.viewmodel.OrderDetailViewModel

internal object OrderDetailViewModelInitializer : () -> OrderDetailViewModel {
    override fun invoke(): OrderDetailViewModel {
        // Calling create directly bypasses any ViewModelStore, so nothing is cached or kept across
        // configuration changes.
        return ViewModelProvider.NewInstanceFactory().create(OrderDetailViewModel::class.java)
    }
}
