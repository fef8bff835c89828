/*
 * Supplies a fixed inspection-tag flag: the flow holds one Result.success(false), and a ViewModel
 * extension exposes it as LiveData.
 */
package com.qualador.opt.net.repo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.net.Result
import kotlinx.coroutines.flow.flowOf

class RecyclerApiRepo {

    companion object {
        /**
         * Built once on the first get() call and guarded by a lock.
         */
        private val _instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RecyclerApiRepo() }
        fun get() = _instance
    }
    fun inspectionTagUseOld() = flowOf(Result.success(false))
}

fun ViewModel.inspectionTagUseOld() = RecyclerApiRepo.get().inspectionTagUseOld().asLiveData()
