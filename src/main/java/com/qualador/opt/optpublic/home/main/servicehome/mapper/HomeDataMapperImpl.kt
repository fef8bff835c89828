/*
 * Flattens a list of area responses into one ordered list of home recycler rows. For each area it
 * adds a header row, then one style model for each layout whose specification equals the type of
 * one of fourteen HomeItemAreaType values. A layout with any other specification adds no row. Each
 * style model wraps the layout's sessions, which parseAreaLayout turns one for one into
 * ActionStyleItem values. The class keeps no state between calls, and every call builds and
 * returns a new list.
 */
package com.qualador.opt.optpublic.home.main.servicehome.mapper

import com.qualador.opt.optpublic.home.main.recyclerhome.data.NRecyclerActionResp
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeData
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionHeaderModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleEightModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleFiveModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleFourModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleNew01Model
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleNew02Model
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleNew03Model
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleNew04Model
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleNineModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleOneModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleSevenModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleSixModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleTenModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleThreeModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleTwoModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.HomeItemAreaType

class HomeDataMapperImpl {

    /**
     * Keeps input order, putting each area's header ahead of its layouts. For example, area A with
     * layouts of type 01 and an unknown type, followed by area B with no layouts, gives header A,
     * ActionStyleOneModel, header B. An empty input gives an empty list. The cacheIndex value is
     * copied unchanged into every header.
     */
    fun onDataMapper(data: List<NRecyclerActionResp>, cacheIndex: Int = 0): List<RecyclerHomeData> {

        // Collects the rows for all areas in the order the recycler will show them.
        val actionDataList = mutableListOf<RecyclerHomeData>()

        // The title and strategyLink go through toString(), so a null value there becomes the text
        // "null" rather than an empty string. The strategy name is always the fixed label "攻略".
        data.forEachIndexed { index, homeActionResponseModel ->

            val actionTitle = ActionHeaderModel(
                title = homeActionResponseModel.name.toString(),
                tags = homeActionResponseModel.areaTagModelList.map {
                    // A null tag icon or tag name becomes an empty string, so every tag has two
                    // non-null strings.
                    ActionHeaderModel.Tags(it.icon.orEmpty(), it.name.orEmpty())
                },
                strategyLink = homeActionResponseModel.strategyLink.toString(),
                strategyName = "攻略",
                cacheIndex = cacheIndex
            )

            // Adds the header before any of the area's layout rows, and does so even when the area
            // has no layouts or none of them match a known type.
            actionDataList.add(actionTitle)

            // 这里根据 specification 区分类型
            homeActionResponseModel.areaLayoutResponseModelList.forEach { action ->
                when (action.specification) {

                    // Branches are checked from top to bottom against each enum constant's type.
                    // Because there is no else branch, a specification that matches nothing is
                    // skipped without error and without a placeholder row.
                    HomeItemAreaType.ACTION_STYLE_01.type -> {

                        // The model is built from that layout's sessions alone and then appended,
                        // so rows for one area follow the order of its layouts.
                        ActionStyleOneModel(action.sessionResponseModelList.parseAreaLayout()).also {
                            actionDataList.add(it)
                        }
                    }

                    HomeItemAreaType.ACTION_STYLE_02.type -> {

                        ActionStyleTwoModel(action.sessionResponseModelList.parseAreaLayout()).also {
                            actionDataList.add(it)
                        }

                    }

                    HomeItemAreaType.ACTION_STYLE_03.type -> {

                        ActionStyleThreeModel(action.sessionResponseModelList.parseAreaLayout()).also {
                            actionDataList.add(it)
                        }

                    }

                    HomeItemAreaType.ACTION_STYLE_04.type -> {

                        ActionStyleFourModel(action.sessionResponseModelList.parseAreaLayout()).also {
                            actionDataList.add(it)
                        }
                    }

                    HomeItemAreaType.ACTION_STYLE_05.type -> {

                        ActionStyleFiveModel(action.sessionResponseModelList.parseAreaLayout()).also {
                            actionDataList.add(it)
                        }

                    }
                    HomeItemAreaType.ACTION_STYLE_06.type -> {


                        ActionStyleSixModel(action.sessionResponseModelList.parseAreaLayout()).also {
                            actionDataList.add(it)
                        }

                    }

                    HomeItemAreaType.ACTION_STYLE_07.type -> {

                        ActionStyleSevenModel(action.sessionResponseModelList.parseAreaLayout()).also {
                            actionDataList.add(it)
                        }

                    }

                    HomeItemAreaType.ACTION_STYLE_08.type -> {

                        ActionStyleEightModel(action.sessionResponseModelList.parseAreaLayout()).also {
                            actionDataList.add(it)
                        }

                    }

                    HomeItemAreaType.ACTION_STYLE_09.type -> {

                        ActionStyleNineModel(action.sessionResponseModelList.parseAreaLayout()).also {
                            actionDataList.add(it)
                        }

                    }

                    HomeItemAreaType.ACTION_STYLE_10.type -> {

                        ActionStyleTenModel(action.sessionResponseModelList.parseAreaLayout()).also {
                            actionDataList.add(it)
                        }

                    }


                    // Types 11 to 14 map to the New01 to New04 models, so the number in the type
                    // and the number in the model name differ. For example, ACTION_STYLE_13 gives
                    // ActionStyleNew03Model.
                    HomeItemAreaType.ACTION_STYLE_11.type -> {
                        ActionStyleNew01Model(action.sessionResponseModelList.parseAreaLayout()).also {
                            actionDataList.add(it)
                        }

                    }

                    HomeItemAreaType.ACTION_STYLE_12.type -> {
                        ActionStyleNew02Model(action.sessionResponseModelList.parseAreaLayout()).also {
                            actionDataList.add(it)
                        }
                    }

                    HomeItemAreaType.ACTION_STYLE_13.type -> {
                        ActionStyleNew03Model(action.sessionResponseModelList.parseAreaLayout()).also {
                            actionDataList.add(it)
                        }

                    }

                    HomeItemAreaType.ACTION_STYLE_14.type -> {
                        ActionStyleNew04Model(action.sessionResponseModelList.parseAreaLayout()).also {
                            actionDataList.add(it)
                        }

                    }

                }
            }

        }
        // Returns headers and style rows together in one list, with no separation by area other
        // than the order of the rows.
        return actionDataList
    }

    /**
     * Converts sessions into display items in the same order, one item for each session. An empty
     * list gives an empty list.
     */
    private fun List<NRecyclerActionResp.SessionResponseModel>.parseAreaLayout(): List<ActionStyleItem> {

        // Fills a new mutable list inside apply, and that same list is the return value.
        return mutableListOf<ActionStyleItem>().apply {
            // Text fields go through toString(), so a null value becomes "null". A null
            // isDisplayCountdown becomes an empty string, and a null status becomes -1. endTime is
            // remainTime converted to Long and multiplied by 1000; for example, 90 gives 90000,
            // and a null remainTime gives 0. The id, startDt, statusName, the button type, value
            // and colour for each of the three stages, isEnterInWarm and visitorQuantity are
            // copied as they are.
            this@parseAreaLayout.forEach { item ->
                this.add(
                    ActionStyleItem(
                        id = item.id,
                        title = item.title.toString(),
                        subTitle = item.subTitle.toString(),
                        tag = item.tag.toString(),
                        endTime = (item.remainTime?.toLong() ?: 0) * 1000,
                        link = item.link.toString(),
                        notStartedBackgroundUrl = item.notStartedBackgroundUrl.toString(),
                        startingBackgroundUrl = item.startingBackgroundUrl.toString(),
                        startedBackgroundUrl = item.startedBackgroundUrl.toString(),
                        isDisplayCountdown = item.isDisplayCountdown?.toString() ?: "",
                        status = item.status ?: -1,
                        statusName = item.statusName,
                        startDt = item.startDt,
                        notStartedBtnType = item.notStartedBtnType,
                        notStartedBtnValue = item.notStartedBtnValue,
                        notStartedBtnColor = item.notStartedBtnColor,
                        startingBtnType = item.startingBtnType,
                        startingBtnValue = item.startingBtnValue,
                        startingBtnColor = item.startingBtnColor,
                        startedBtnType = item.startedBtnType,
                        startedBtnValue = item.startedBtnValue,
                        startedBtnColor = item.startedBtnColor,
                        isEnterInWarm = item.isEnterInWarm,
                        visitorQuantity = item.visitorQuantity,

                        )
                )

            }
        }

    }

}
