/*
 * Wraps each HomeRepository call as LiveData so screens can observe results with their lifecycle.
 * The repository and its Retrofit service are created once per ViewModel instance. Each method
 * returns a new LiveData, and asLiveData collects the repository flow only while that LiveData has
 * an active observer.
 */
package com.qualador.opt.optpublic.home.maincategory

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.home.main.servicehome.bean.SubmitPreferenceChoiceReq
import com.qualador.opt.optpublic.home.main.servicehome.bean.UserPreferenceQuestion
import com.qualador.opt.optpublic.home.maincategory.net.HomeApi
import com.qualador.opt.optpublic.home.maincategory.net.HomeRepository

class SelectMainCategoryViewModel() : ViewModel() {
    private val repo = HomeRepository(MyRetrofit.createService(HomeApi::class.java))

    fun getUserPreferenceChoices(): LiveData<Result<BaseResponse<List<UserPreferenceQuestion>>>> {
        return repo.getUserPreferenceChoices().asLiveData()
    }

    /**
     * categoryTypes holds codes such as 1 for mobile or 2 for notebook, as sent by both category
     * screens.
     */
    fun setMainCategory(categoryTypes: List<Int>): LiveData<Result<BaseResponse<Boolean>>> {
        return repo.setMainCategory(categoryTypes).asLiveData()
    }

    fun submitUserPreferenceSurvey(req: SubmitPreferenceChoiceReq): LiveData<Result<BaseResponse<String>>> {
        return repo.submitUserPreferenceSurvey(req).asLiveData()
    }
}
