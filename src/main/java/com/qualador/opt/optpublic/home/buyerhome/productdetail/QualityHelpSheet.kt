/*
 * Builds two bottom sheets on NiceBottomSheet that follow one pattern. Inside the update-UI
 * handler, a shared header layout gets a title and a close button, and a content layout is
 * inflated and filled. Its confirm button also dismisses the sheet, and the content container's
 * padding is cleared. showDescHelpDialog shows a title and plain text. showQualityHelpDialog shows
 * one tab per quality item and swaps the description image when a tab is picked, starting on the
 * item whose fineness ids contain the given fineness.
 */
package com.qualador.opt.optpublic.home.buyerhome.productdetail

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.imageloader.loadImage
import com.qualador.luban.playerview.PlayerListener
import com.qualador.luban.playerview.ui.PlayerView
import com.qualador.opt.net.model.pop.QualitiesItemModel
import com.qualador.opt.optpublic.R
import com.rensalia.tablayout.TabLayout

/**
 * parseSaleReportAsCategories calls this with a property value's name as the title; content may be
 * null and is handed to setText as is.
 */
fun showDescHelpDialog(activity: FragmentActivity, title: String, content: String?) {

    NiceBottomSheet.newInstance()
        .setUpdateUIHandler { nbs ->
            val inflater = LayoutInflater.from(activity)
            val titleView = inflater.inflate(R.layout.header_common_bottom_sheet_1, null)
            titleView.setBackgroundResource(R.drawable.shape_bottom_sheet_title_bg_corner_16dp)

            titleView.findViewById<TextView>(R.id.bottom_sheet_title_tv).setText(title)
            titleView.findViewById<View>(R.id.bottom_sheet_close_btn).setOnClickListener { nbs.dismiss() }

            nbs.setTitleView(titleView)


            val contentView: View = inflater.inflate(R.layout.layout_desc_help_sheet, null)
            contentView.findViewById<TextView>(R.id.tv_prompt).setText(content)

            contentView.findViewById<TextView>(R.id.btn_confirm).setOnClickListener { nbs.dismiss() }

            nbs.setContentView(contentView)

            // Runs after setContentView and removes the content container's padding so the
            // inflated layout sits flush; it is skipped if contentLayout is null.
            nbs.contentLayout?.setPadding(0, 0, 0, 0)
        }
        .showBySelfGrowthTag(activity.supportFragmentManager)
}

fun showQualityHelpDialog(activity: FragmentActivity, configModelList: List<QualitiesItemModel>, fineness: Long?) {

    // A null fineness gives 0. A fineness found in no list makes indexOfFirst return -1, which the
    // elvis operator does not replace. Example: fineness 7 listed only in the second item's ids
    // gives 1.
    val indexOfFirst = fineness?.let { value ->
        configModelList.indexOfFirst { it.finenessIdList.orEmpty().contains(value) }
    } ?: 0


    NiceBottomSheet.newInstance()
        .setUpdateUIHandler { nbs ->
            val inflater = LayoutInflater.from(activity)
            val titleView = inflater.inflate(R.layout.header_common_bottom_sheet_1, null)
            titleView.setBackgroundResource(R.drawable.shape_bottom_sheet_title_bg_corner_16dp)

            titleView.findViewById<TextView>(R.id.bottom_sheet_title_tv).setText("成色说明")
            titleView.findViewById<View>(R.id.bottom_sheet_close_btn).setOnClickListener { nbs.dismiss() }

            nbs.setTitleView(titleView)


            val contentView: View = inflater.inflate(R.layout.layout_quality_help_sheet, null)
            val ivDesc = contentView.findViewById<ImageView>(R.id.iv_desc)
            val tvPrompt = contentView.findViewById<TextView>(R.id.tv_prompt)

            val playerView = contentView.findViewById<PlayerView>(R.id.player_view)
            // One PlayerListener instance is registered as both the attach-state listener and the
            // audio-focus listener of the player view.
            val playerListener = PlayerListener(playerView)
            playerView.addOnAttachStateChangeListener(playerListener)
            playerView.setOnAudioFocusChangeListener(playerListener)

            playerView.setPlayButtonSize(32)

            contentView.findViewById<TabLayout>(R.id.tab_layout).apply {
                setTitles(configModelList.map { it.name.orEmpty() }.toTypedArray())
                setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTagSelected(i: Int) {
                        // Tab i maps to configModelList[i] because the titles were built from the
                        // same list in the same order.
                        val model = configModelList.get(i)
                        ivDesc.loadImage (model.imageUrl)
                    }
                })

                // a missing fineness match falls back to the first tab
                if (indexOfFirst > 0) {
                    // Reached only for index 1 and up; both -1 and 0 take the else branch and show
                    // item 0. The image is loaded directly here rather than left to the tab
                    // listener.
                    setCurrentTab(indexOfFirst)
                    val model = configModelList.get(indexOfFirst)
                    ivDesc.loadImage (model.imageUrl)
                } else {
                    val model = configModelList.get(0)
                    ivDesc.loadImage (model.imageUrl)
                }
            }


            contentView.findViewById<TextView>(R.id.btn_confirm).setOnClickListener { nbs.dismiss() }

            nbs.setContentView(contentView)

            nbs.contentLayout?.setPadding(0, 0, 0, 0)
        }
        .showBySelfGrowthTag(activity.supportFragmentManager)
}
