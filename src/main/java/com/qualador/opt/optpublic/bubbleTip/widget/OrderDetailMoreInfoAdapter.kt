/*
 * Binds BaseOrderDetailMoreInfoModel items into a RecyclerView, choosing one of seven layouts from
 * each item's getItemType value. The init block maps each type number to a layout. For each row,
 * BaseMultiItemQuickAdapter inflates that layout and then calls convert. convert switches on the
 * holder's view type and fills only the views that layout contains. The model subclasses fix the
 * type numbers, so a number used here must match the one a model returns.
 */
package com.qualador.opt.optpublic.bubbleTip.widget

import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.bubbleTip.model.BaseOrderDetailMoreInfoModel
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OrderDetailMoreInfoAdapter(datas: ArrayList<BaseOrderDetailMoreInfoModel>) :
    BaseMultiItemQuickAdapter<BaseOrderDetailMoreInfoModel, BaseViewHolder>(datas) {

    /**
     * Keys are the values returned by getItemType, so registration order does not matter. Every
     * type a model returns needs an entry here to get a layout.
     */
    init {
        this.addItemType(1, R.layout.order_detail_more_info_item_big_layout) //大标题+大内容
        this.addItemType(3, R.layout.order_detail_more_info_item_divider_layout) //分隔线
        this.addItemType(2, R.layout.order_detail_more_info_item_small_layout) //小标题+小内容
        this.addItemType(4, R.layout.order_detail_more_info_sub_small_layout) //主标题内容+多组子标题内容
        this.addItemType(5, R.layout.order_detail_more_info_item_small_right_layout) //右对齐的小标题+小内容
        this.addItemType(6, R.layout.order_detail_more_info_item_detail_layout) //详细信息
        this.addItemType(7, R.layout.order_detail_more_info_item_desc_layout) //描述信息

    }

    /**
     * Called for each bound row, and a null item binds nothing. Views are recycled between rows,
     * so every branch that hides a view also has a path that shows it again. Setting only one side
     * would leave a reused row with the previous item's visibility.
     */
    override fun convert(helper: BaseViewHolder, item: BaseOrderDetailMoreInfoModel?) {
        item?.let {
            when (helper.itemViewType) {
                // Types 1, 2 and 5 always fill both title and content. An empty string just leaves
                // that text blank.
                1 -> {
                    helper.setText(R.id.order_detail_more_info_big_title, item.title)
                    helper.setText(R.id.order_detail_more_info_big_content, item.content)
                }
                2 -> {
                    helper.setText(R.id.order_detail_more_info_small_title, item.title)
                    helper.setText(R.id.order_detail_more_info_small_content, item.content)
                    // Only types 2 and 5 apply textColor, which is white unless the model passes
                    // another.
                    helper.setTextColor(R.id.order_detail_more_info_small_title, item.textColor)
                    helper.setTextColor(R.id.order_detail_more_info_small_content, item.textColor)
                }
                // Each title/content pair is shown or collapsed together, and setGone's flag means
                // visible, so false collapses the pair. The test is on the content, not the title.
                // A pair with a title but empty content disappears, and one with content but no
                // subTitle shows a blank title. For example, with subContent "3" and subContent2
                // "", the first sub pair shows 3 and the second is gone.
                4 -> {
                    if (item.content.isEmpty()) {
                        helper.setGone(R.id.order_detail_more_info_main_small_title,false)
                        helper.setGone(R.id.order_detail_more_info_main_small_content,false)
                    } else {
                        helper.setGone(R.id.order_detail_more_info_main_small_title,true)
                        helper.setGone(R.id.order_detail_more_info_main_small_content,true)
                        helper.setText(R.id.order_detail_more_info_main_small_title, item.title)
                        helper.setText(R.id.order_detail_more_info_main_small_content, item.content)
                    }
                    if (item.subContent.isEmpty()) {
                        helper.setGone(R.id.order_detail_more_info_sub_small_title,false)
                        helper.setGone(R.id.order_detail_more_info_sub_small_content,false)
                    } else {
                        helper.setGone(R.id.order_detail_more_info_sub_small_title,true)
                        helper.setGone(R.id.order_detail_more_info_sub_small_content,true)
                        helper.setText(R.id.order_detail_more_info_sub_small_title, item.subTitle)
                        helper.setText(R.id.order_detail_more_info_sub_small_content, item.subContent)
                    }
                    if (item.subContent2.isEmpty()) {
                        helper.setGone(R.id.order_detail_more_info_sub_small_title2,false)
                        helper.setGone(R.id.order_detail_more_info_sub_small_content2,false)
                    } else {
                        helper.setGone(R.id.order_detail_more_info_sub_small_title2,true)
                        helper.setGone(R.id.order_detail_more_info_sub_small_content2,true)
                        helper.setText(R.id.order_detail_more_info_sub_small_title2, item.subTitle2)
                        helper.setText(R.id.order_detail_more_info_sub_small_content2, item.subContent2)
                    }
                    if (item.subContent3.isEmpty()) {
                        helper.setGone(R.id.order_detail_more_info_sub_small_title3,false)
                        helper.setGone(R.id.order_detail_more_info_sub_small_content3,false)
                    } else {
                        helper.setGone(R.id.order_detail_more_info_sub_small_title3,true)
                        helper.setGone(R.id.order_detail_more_info_sub_small_content3,true)
                        helper.setText(R.id.order_detail_more_info_sub_small_title3, item.subTitle3)
                        helper.setText(R.id.order_detail_more_info_sub_small_content3, item.subContent3)
                    }
                    if (item.subContent4.isEmpty()) {
                        helper.setGone(R.id.order_detail_more_info_sub_small_title4,false)
                        helper.setGone(R.id.order_detail_more_info_sub_small_content4,false)
                    } else {
                        helper.setGone(R.id.order_detail_more_info_sub_small_title4,true)
                        helper.setGone(R.id.order_detail_more_info_sub_small_content4,true)
                        helper.setText(R.id.order_detail_more_info_sub_small_title4, item.subTitle4)
                        helper.setText(R.id.order_detail_more_info_sub_small_content4, item.subContent4)
                    }
                }
                // Same binding as type 2 on the same view ids; only the layout differs, which its
                // label says is right-aligned.
                5 -> {
                    helper.setText(R.id.order_detail_more_info_small_title, item.title)
                    helper.setText(R.id.order_detail_more_info_small_content, item.content)
                    helper.setTextColor(R.id.order_detail_more_info_small_title, item.textColor)
                    helper.setTextColor(R.id.order_detail_more_info_small_content, item.textColor)
                }
                // Filled by TaskCenterRewardInfoModel: a title plus up to three lines read from
                // subContent, subContent2 and subContent3. Each line's whole container is hidden
                // when its value is empty, and subContent4 is not read here. Example: values "5",
                // "" and "2" show the task_detail_fl line with 5, collapse task_detail_yhq_ll, and
                // show task_detail_cj with 2.
                6 -> {
                    helper.setText(R.id.order_detail_more_info_title, item.title)
                    if(item.subContent.isEmpty()){
                       helper.setGone(com.qualador.opt.optpublic.R.id.task_detail_fl_ll,false)
                    } else {
                        helper.setGone(com.qualador.opt.optpublic.R.id.task_detail_fl_ll,true)
                        helper.setText(com.qualador.opt.optpublic.R.id.task_detail_fl, item.subContent)
                    }
                    if(item.subContent2.isEmpty()){
                        helper.setGone(com.qualador.opt.optpublic.R.id.task_detail_yhq_ll,false)
                    }else{
                        helper.setGone(com.qualador.opt.optpublic.R.id.task_detail_yhq_ll,true)
                        helper.setText(com.qualador.opt.optpublic.R.id.task_detail_yhq, item.subContent2)
                    }
                    if(item.subContent3.isEmpty()){
                        helper.setGone(com.qualador.opt.optpublic.R.id.task_detail_cj_ll,false)
                    }else{
                        helper.setGone(com.qualador.opt.optpublic.R.id.task_detail_cj_ll,true)
                        helper.setText(com.qualador.opt.optpublic.R.id.task_detail_cj, item.subContent3)
                    }
                }
                // Only the title is set here. Type 3, the divider, has no branch and falls to the
                // empty else, so its layout stays as inflated.
                7 -> {
                    helper.setText(R.id.task_desc_title, item.title)
                }
                else -> {}
            }
        }
    }
}
