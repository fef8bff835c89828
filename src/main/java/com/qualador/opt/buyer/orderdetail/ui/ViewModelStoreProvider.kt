/*
 * Function object that returns the wrapped activity's ViewModelStore, read again on every call
 * rather than stored.
 */
package com.qualador.opt.buyer.orderdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) :
    (() -> ViewModelStore) {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
