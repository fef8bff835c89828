/*
 * Exposes the region tree from the repository as LiveData and holds the current province, city and
 * country choice in a StateFlow. The region Flow is built once per ViewModel, and asLiveData
 * starts collecting it when citys gets an active observer.
 */
package com.qualador.opt.optpublic.setting.rejectaddress

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.model.ChildRegion
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class LogisticViewModel(
    repository: LogisticRepository
) : ViewModel() {
    val selectCityData:MutableStateFlow<CitySelectData?> = MutableStateFlow(null)

    private val regionCityRoot: Flow<Result<BaseResponse<List<ChildRegion>?>>> = repository.getRegionCityRoot()

    val citys: LiveData<Result<BaseResponse<List<ChildRegion>?>>> = regionCityRoot.asLiveData()

    fun updateProvinceId(province: ChildRegion, city: ChildRegion?, country: ChildRegion?) {
        selectCityData.value = (CitySelectData(province, city, country))
    }

}
