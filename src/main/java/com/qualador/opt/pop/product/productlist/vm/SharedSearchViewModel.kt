/*
 * Holds a LiveData string and helpers that join a type and search name with a fixed separator,
 * then split such strings back on it.
 */
package com.qualador.opt.pop.product.productlist.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedSearchViewModel : ViewModel() {

    val hasDataType = MutableLiveData<String>()

    companion object {
        fun formatData(type: String, searchName: String?): String {
            return type + "fheqapfjeiw" + searchName
        }

        fun getData(data: String) = data.split("fheqapfjeiw")
    }
}
