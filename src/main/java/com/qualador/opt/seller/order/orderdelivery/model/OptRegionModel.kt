/*
 * Converts region trees from RegionProvince to ChildRegion. regionAllToChildList maps each
 * allCityWithLetter entry in order, and regionToChild recurses through childCity; hot cities and
 * the default entry are not converted.
 */
package com.qualador.opt.seller.order.orderdelivery.model

import com.qualador.opt.net.model.ChildRegion
import com.qualador.opt.net.model.RegionProvince

fun OptHotAndAllRegionResp.regionAllToChildList(): List<ChildRegion> {
    val optProvinceList = arrayListOf<ChildRegion>()
    allCityWithLetter.forEach {
        // 添加省
        optProvinceList.add(it.regionToChild())
    }


    return optProvinceList
}

fun RegionProvince.regionToChild(): ChildRegion {
     // A null gbCode becomes an empty string and a null region becomes 0.
     return ChildRegion(
          id, name, gbCode ?: "", region ?: 0, firstLetter, arrayListOf(), isFirst, parentId, parentName
     ).apply {
          if (this@regionToChild.childCity.isNotEmpty()){
               this.childCity = arrayListOf<ChildRegion>().apply {
                    this@regionToChild.childCity.forEach { add(it.regionToChild()) }
               }
          }
     }
}
