/*
 * Service contract with a home-resume hook and a lookup from keys to JSON values.
 */
package com.qualador.opt.optpublic.home.main.preload

import com.qualador.libservice.IService
import com.google.gson.JsonElement

interface PreLoadApiService : IService {

    fun onHomeResume()

    fun getByKeys(keys: List<String>): Map<String?, JsonElement?>

}
