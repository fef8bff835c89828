/*
 * Fills each row's type text with the item's name and makes the whole row start playback of the
 * item's url in the activity passed to the constructor.
 */
package com.qualador.opt.opt_evidence.adapter

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.qualador.opt.opt_evidence.R
import com.qualador.opt.optpublic.utils.VideoPlayerHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class EvidenceVideoAdapter(val activity: AppCompatActivity) :
    BaseQuickAdapter<EvidenceVideoItem, BaseViewHolder>(R.layout.video_type_item) {

    override fun convert(helper: BaseViewHolder, item: EvidenceVideoItem?) {
        helper.getView<TextView>(R.id.type_tv).text = item?.name

        helper.itemView.setOnClickListener {
            // A null item or url leaves the tap without effect.
            item?.url?.run {
                VideoPlayerHelper.startPlayVideo(activity, this)
            }
        }
    }
}
