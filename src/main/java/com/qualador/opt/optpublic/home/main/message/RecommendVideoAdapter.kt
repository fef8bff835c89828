/*
 * Binds each recommend row to a buyer or seller role tag and the content title, and gives it a
 * click handler. On click it first logs a tracking event carrying the item as JSON, then picks a
 * screen from the recommend item's validity, channel type, content id and content type. After any
 * branch, even one that opens nothing, it asks the view model to update the read status for the
 * item's hit condition.
 */
package com.qualador.opt.optpublic.home.main.message

import android.widget.ImageView
import android.widget.TextView
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.studycenter.LearningArticleActivity
import com.qualador.opt.optpublic.home.studycenter.LearningVideoActivity
import com.qualador.opt.optpublic.home.studycenter.merchant.MerchantLearningActivity
import com.qualador.opt.optpublic.home.studycenter.merchant.classification.LearningClassificationsActivity
import com.qualador.opt.optpublic.home.studycenter.model.ContentType
import com.qualador.opt.optpublic.home.studycenter.model.Ratio
import com.qualador.opt.optpublic.home.studycenter.model.UpdateReadStatusReq
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.utils.toJson
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RecommendVideoAdapter(val viewModel: MessageViewModel) :
    BaseQuickAdapter<RoleRecommendItem, BaseViewHolder>(R.layout.message_tab_recommend_video_layout) {
    override fun convert(helper: BaseViewHolder, item: RoleRecommendItem) {
        // An item built with the default isBuyer of false gets the seller tag.
        helper.getView<ImageView>(R.id.tag).setImageResource(
            if (item.isBuyer) R.drawable.buyer_role_tag_in_recommend_content else R.drawable.seller_role_tag_in_recommend_content
        )
        helper.getView<TextView>(R.id.content_tv).text = item.recommendItem.contentTitle
        helper.itemView.setOnClickListener {
            SensorSet.trackClick(
                it, "内容推荐", MessageFragment::class.java.canonicalName, "data" to item.recommendItem.toJson()
            )
            // Items without valid content fall back to the merchant learning screen, whatever
            // their channel type.
            if (item.recommendItem.hasValidContent) {
                if (item.recommendItem.channelType == 1) {
                    // A null or zero content id means the target is a channel, not a single piece
                    // of content.
                    if (item.recommendItem.contentId == null || item.recommendItem.contentId == 0) {
                        // A channelId of -1 opens the merchant learning screen instead of a
                        // channel's classification list.
                        if (item.recommendItem.channelId != -1) {
                            // The boolean argument is true only when iconDimension equals the
                            // portrait ratio type.
                            LearningClassificationsActivity.launch(
                                helper.itemView.context, item.recommendItem.channelName, item.recommendItem.channelId,
                                item.recommendItem.iconDimension == Ratio.PORTRAIT.type,
                                item.recommendItem.classificationId
                            )
                        } else {
                            MerchantLearningActivity.launch(helper.itemView.context)
                        }
                    } else {
                        // Unknown content types open nothing, but the read status is still updated
                        // below.
                        when (item.recommendItem.contentType) {
                            ContentType.VIDEO.type -> LearningVideoActivity.launch(
                                helper.itemView.context, item.recommendItem.contentId
                            )
                            ContentType.ARTICLE.type -> LearningArticleActivity.launch(
                                helper.itemView.context, item.recommendItem.contentId
                            )
                            else -> {
                            }
                        }
                    }
                } else if (item.recommendItem.channelType == 2) {
                    item.recommendItem.channelTypeUrl?.asUri()?.apply { launch() }
                }
            } else {
                MerchantLearningActivity.launch(helper.itemView.context)
            }
            // The empty observer only subscribes to the returned result; its value is never used.
            viewModel.updateReadStatus(UpdateReadStatusReq(item.recommendItem.hitConditionId)).observeForever { }
        }
    }
}
