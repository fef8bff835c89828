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
        // here, as in the city lists, so outer indices always match.
        return data.map { it.childCity.map { it.childCity.map { ChildRegion(it.id, it.name, it.gbCode, it.region, it.pinyin, emptyList()) } } }
    }

    // get area / district data
    fun getAreaList(data: List<ChildRegion>): List<List<List<String>>> {
        return data.map { it.childCity.map { it.childCity.map { it.name } } }
    }

    // get city data
    fun getCityModelList(data: List<ChildRegion>): List<List<ChildRegion>> {
        // Provinces with no cities are kept as empty lists, so index i here is province i.
        return data.map { it.childCity.map { ChildRegion(it.id, it.name, it.gbCode, it.region, it.pinyin, emptyList()) } }
    }

    // get city data
    fun getCityList(data: List<ChildRegion>): List<List<String>> {
        return data.map { it.childCity.map { it.name } }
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
