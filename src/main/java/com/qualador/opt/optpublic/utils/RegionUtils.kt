package com.qualador.opt.optpublic.utils

import com.qualador.opt.net.model.ChildRegion

/**
 * These helpers turn a province list into the one-, two- and three-level lists a cascading region
 * picker reads by matching indices.
 */
object RegionUtils {

    // get area / district data
    fun getAreaModelList(data: List<ChildRegion>): List<List<List<ChildRegion>>> {
        // Copies keep one level only, with children emptied. Provinces without cities are kept
        // here, unlike in the city lists, so outer indices match only when every province has
        // cities.
        return data.map { it.childCity.map { it.childCity.map { ChildRegion(it.id, it.name, it.gbCode, it.region, it.pinyin, emptyList()) } } }
    }

    // get area / district data
    fun getAreaList(data: List<ChildRegion>): List<List<List<String>>> {
        return data.map { it.childCity.map { it.childCity.map { it.name } } }
    }

    // get city data
    fun getCityModelList(data: List<ChildRegion>): List<List<ChildRegion>> {
        // Provinces with no cities are dropped, so index i here need not be province i.
        return data.filter { !it.childCity.isEmpty() }.map { it.childCity.map { ChildRegion(it.id, it.name, it.gbCode, it.region, it.pinyin, emptyList()) } }
    }

    // get city data
    fun getCityList(data: List<ChildRegion>): List<List<String>> {
        return data.filter { !it.childCity.isEmpty() }.map { it.childCity.map { it.name } }
    }


    // get province data
    fun getProvinceModelList(data: List<ChildRegion>): List<ChildRegion> {
        return data.map { ChildRegion(it.id, it.name, it.gbCode, it.region, it.pinyin, emptyList()) }
    }

    // get province data
    fun getProvinceList(data: List<ChildRegion>): List<String> {
        return data.map { it.name }
    }
}
