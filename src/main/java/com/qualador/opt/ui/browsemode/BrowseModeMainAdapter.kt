/*
 * Renders the visitor-mode home list. getItemViewType reads each row's type code,
 * onCreateViewHolder inflates a matching holder, and onBindViewHolder uses reflection to find that
 * holder's bindData from the row's runtime class. Holders share the base class's login shortcut
 * and the adapter's web page helper. Taps on picture rows and product rows go to the login screen,
 * while taps on the banner and section titles open web pages. The list is only read by position
 * and never changed here, so the item count and view types come straight from it.
 */
package com.qualador.opt.ui.browsemode

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.R
import com.qualador.opt.databinding.ItemBrowseMainBannerBinding
import com.qualador.opt.databinding.ItemBrowseMainEmptyFooterBinding
import com.qualador.opt.databinding.ItemBrowseMainPicLineBinding
import com.qualador.opt.databinding.ItemBrowseMainProductItemBinding
import com.qualador.opt.databinding.ItemBrowseMainSpecialAreaTitleBinding
import com.qualador.opt.optpublic.login.onekey.LinkLoginActivity
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.ui.splash.AppWebViewActivity
import com.qualador.pjt.resource.extension.setMoneyTextValue

class BrowseModeMainAdapter(val dataList: List<BrowseModeMainListData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Base class for every holder. T ties a holder to one row class, and VB is its binding, whose
     * root becomes the item view.
     */
    abstract class BrowseModeMainVH<T : BrowseModeMainListData, VB : ViewBinding>(vb: VB) :
        RecyclerView.ViewHolder(vb.root) {
        /**
         * Shared tap action for rows that need sign-in first; it starts the login activity from
         * the item's own context.
         */
        fun go2loginPage() {
            itemView.context.startActivity(Intent(itemView.context, LinkLoginActivity::class.java))
        }

        abstract fun bindData(data: T)
    }

    /**
     * Opens the in-app web page with both the url and title extras set; every section title tap
     * goes through here.
     */
    private fun gotoWebView(context: Context, title: String, url: String) {
        context.startActivity(
            Intent(
                context,
                AppWebViewActivity::class.java
            ).apply {
                putExtra("url", url)
                putExtra("title", title)
            })
    }

    inner class BannerViewHolder(val itemBrowseMainBannerBinding: ItemBrowseMainBannerBinding) :
        BrowseModeMainVH<ListTopPicture, ItemBrowseMainBannerBinding>(itemBrowseMainBannerBinding) {
        override fun bindData(data: ListTopPicture) {
            itemBrowseMainBannerBinding.ivPic.setImageResource(data.picResourceId)
            // Unlike gotoWebView, this sets only the url extra, using the visitor page address
            // from WebApi, and passes no title.
            itemBrowseMainBannerBinding.ivPic.setOnClickListener {
                it.context.startActivity(
                    Intent(
                        it.context,
                        AppWebViewActivity::class.java
                    ).apply {
                        putExtra("url", WebApi.getVisitorUrl(false))
                    })
            }
        }
    }

    inner class SpecialAreaTitleViewHolder(val binding: ItemBrowseMainSpecialAreaTitleBinding) :
        BrowseModeMainVH<SpecialAreaTitle, ItemBrowseMainSpecialAreaTitleBinding>(binding) {
        override fun bindData(data: SpecialAreaTitle) {
            binding.tvLeftTitle.text = data.title
            binding.tvRightTitle.text = data.rightArrowTitle
            binding.tvRightTitle.setOnClickListener {
                // Picks the page by section type; the else branch serves yi_kou_jia and any other
                // type not listed.
                when (data.specialAreaType) {
                    SpecialAreaType.quan_huo -> {
                        gotoWebView(
                            it.context, "全货专区",
                            "https://api.example/opt-content/platform-rule/page/310"
                        )
                    }
                    SpecialAreaType.liang_ji -> {
                        gotoWebView(
                            it.context, "靓机专区",
                            "https://api.example/opt-content/platform-rule/page/312"
                        )
                    }
                    SpecialAreaType.du_jia_zi_yuan -> {
                        gotoWebView(
                            it.context, "独家资源专区",
                            "https://api.example/opt-content/platform-rule/page/311"
                        )
                    }
                    else -> {
                        gotoWebView(
                            it.context, "一口价专区",
                            "https://api.example/opt-content/platform-rule/page/309"
                        )
                    }
                }
            }
        }
    }

    inner class PicLineViewHolder(val binding: ItemBrowseMainPicLineBinding) :
        BrowseModeMainVH<PicLine, ItemBrowseMainPicLineBinding>(binding) {
        override fun bindData(data: PicLine) {
            val count = data.picResourceIdList.size
            // Available width is the screen width minus 16dp and minus 8dp per picture, which
            // matches the 4dp left and right margins each image gets below. Example at 3 px per dp
            // on a 1080 px screen with 2 pictures: 1080 − 48 − 48 = 984, so picWidth is 492.
            val contentWidth =
                ScreenUtils.getScreenWidth() - 16.0.dp2px(binding.root.context) - (count * 8.0.dp2px(
                    binding.root.context
                )).toFloat()
            val picWidth = contentWidth / count
            // Height keeps a fixed aspect ratio per count. Two pictures use 104/171, so a width of
            // 492 gives about 299.2. Three pictures use 104/115. Any other count gives square
            // images.
            val picHeight = when (count) {
                3 -> {
                    104 * picWidth / 115
                }
                2 -> {
                    104 * picWidth / 171
                }
                else -> {
                    picWidth
                }
            }
            // Holders are recycled, so the previous row's images are removed before this row's are
            // added; otherwise they would pile up.
            binding.root.removeAllViews()
            data.picResourceIdList.forEach {
                binding.root.addView(AppCompatImageView(binding.root.context).apply {
                    setImageResource(it)
                    scaleType = ImageView.ScaleType.FIT_XY
                    setOnClickListener {
                        go2loginPage()
                    }
                }, LinearLayoutCompat.LayoutParams(picWidth.toInt(), picHeight.toInt()).apply {
                    setMargins(4.0.dp2px(binding.root.context).toInt(), 0, 4.0.dp2px(binding.root.context).toInt(), 0)
                }
                )
            }
        }
    }

    inner class ProductItemViewHolder(val binding: ItemBrowseMainProductItemBinding) :
        BrowseModeMainVH<ProductItem, ItemBrowseMainProductItemBinding>(binding) {
        override fun bindData(data: ProductItem) {
            binding.tvLevelProductName.setSkuLevelAndProduct(
                data.levelName,
                data.productName
            )
            binding.tvSkuName.text = data.skuName
            binding.tvSkuName.setCompoundDrawablesWithIntrinsicBounds(
                data.tagResourceId?.toInt() ?: 0, 0, 0, 0
            )
            binding.tvInventoryNumber.text = "库存 " + data.inventoryNumber
            binding.tvPrice.setMoneyTextValue(
                data.price,
                textSize = 18f,
                scale = 0.8f,
                color = R.color.color_ff542a
            )
            // The whole row, not just one child view, sends the user to login.
            itemView.setOnClickListener {
                go2loginPage()
            }
        }
    }

    inner class EmptyFooterViewHolder(val binding: ItemBrowseMainEmptyFooterBinding) :
        BrowseModeMainVH<EmptyFooter, ItemBrowseMainEmptyFooterBinding>(binding) {
        /**
         * The footer only takes up space at the end of the list, so there is nothing to bind.
         */
        override fun bindData(data: EmptyFooter) {

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        // Each holder declares bindData for its own data type; look it up by the data's runtime class
        val declaredMethod = holder.javaClass.getDeclaredMethod("bindData", data.javaClass)
        declaredMethod.isAccessible = true
        // The row's runtime class must exactly match the parameter type of that holder's bindData,
        // and its type code must select that holder in onCreateViewHolder. Otherwise
        // getDeclaredMethod throws NoSuchMethodException.
        declaredMethod.invoke(holder, data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Product rows have no branch of their own: code 4, and any code not listed, falls through
        // to else.
        return when (viewType) {
            BrowseModeMainItemData.top_picture.typeCode -> {
                BannerViewHolder(
                    ItemBrowseMainBannerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            BrowseModeMainItemData.special_area_title.typeCode -> {
                SpecialAreaTitleViewHolder(
                    ItemBrowseMainSpecialAreaTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            BrowseModeMainItemData.pic_line.typeCode -> {
                PicLineViewHolder(
                    ItemBrowseMainPicLineBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            BrowseModeMainItemData.empty_footer.typeCode -> {
                EmptyFooterViewHolder(
                    ItemBrowseMainEmptyFooterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> ProductItemViewHolder(
                ItemBrowseMainProductItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The row's own type, not its position, selects the holder, so rows can come in any mix and
     * order.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].type
    }
}
