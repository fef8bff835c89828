/*
 * Caches the home-screen advert and zone lists as serialized objects in the "home_data"
 * preferences file, one key each, through SPCacheUtils. The getters return null when nothing was
 * stored or reading fails.
 */
package com.qualador.opt.optpublic.utils

import android.content.Context
import com.qualador.opt.optpublic.home.main.recyclerhome.data.NRecyclerActionResp
import com.qualador.opt.optpublic.home.main.recyclerhome.data.NRecyclerHomeAvertResp

object SPCacheManage {

    fun saveHomeAdv(context: Context, body: MutableList<NRecyclerHomeAvertResp>) {
        SPCacheUtils.savaObject(context, "home_data", "home_data_adv", body)
    }
    fun getHomeAdv(context: Context): List<NRecyclerHomeAvertResp>? {
        return SPCacheUtils.getObject(context, "home_data", "home_data_adv") as List<NRecyclerHomeAvertResp>?
    }


    /**
     * A null list stores nothing, so any earlier cached value stays in place.
     */
    fun saveHomeZone(context: Context, list: MutableList<NRecyclerActionResp>?) {
        SPCacheUtils.savaObject(context, "home_data", "home_data_zone", list)
    }
    fun getHomeZone(context: Context): List<NRecyclerActionResp>? {
        return SPCacheUtils.getObject(context, "home_data", "home_data_zone") as List<NRecyclerActionResp>?
    }

}
