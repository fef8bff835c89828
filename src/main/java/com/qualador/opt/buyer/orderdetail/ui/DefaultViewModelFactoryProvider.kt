/*
 * Function object that returns the wrapped activity's default ViewModelProvider.Factory, read
 * again on every call rather than stored.
 */
package com.qualador.opt.buyer.orderdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    (() -> ViewModelProvider.Factory) {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
