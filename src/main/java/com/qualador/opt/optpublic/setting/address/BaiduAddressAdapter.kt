/*
 * Backs an address suggestion list. Each filter run takes the typed text, queries AddressApi with
 * the current cityId and region, and turns a successful response into BaiduAddressModel rows.
 * publishResults then replaces the shown rows and stores the text as the keyword, which getView
 * highlights in each name. Set cityId and region before filtering starts, because every query
 * reads them at that moment.
 */
package com.qualador.opt.optpublic.setting.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.net.model.address.BaiduAddressModel
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.service.address.AddressApi
import com.qualador.opt.optpublic.databinding.ItemBaiduAddressBinding
import com.qualador.pjt.resource.extension.getSpanned
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class BaiduAddressAdapter : BaseAdapter(), Filterable {
    /**
     * Read on every query together with region; an unset value is sent as an empty string.
     */
    var cityId = ""
    var region = ""
    /**
     * Filled only by publishResults, which clears it and refills it from each filter result;
     * getCount and getItem index into it.
     */
    private val filterAddress: ArrayList<BaiduAddressModel> = arrayListOf()
    /**
     * The last published constraint; getView uses it to highlight the matching part of each name.
     */
    private var keyword = ""

    interface OnItemClickListener {
        fun afterTextChanged(s: String, id: Int)

    }

    var mClickListener: OnItemClickListener? = null


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        var binding: ItemBaiduAddressBinding
        // A fresh row stores its holder in the root view's tag, so recycled rows reuse their
        // binding without inflating again.
        if (convertView == null) {
            binding = ItemBaiduAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ViewHolder(binding)
            binding.root.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        val item = getItem(position)

        // Only non-blank names with a non-blank keyword get the highlighted span; other names are
        // set as plain text.
        if (!item?.name.isNullOrBlank()) {
            // 高亮关键字
            if (!keyword.isNullOrBlank()) {
                holder.binding.tvName.text = getSpanned(item?.name.toString(), keyword, "#FF5E40")
            } else {
                holder.binding.tvName.text = item?.name
            }
        } else {
            holder.binding.tvName.text = item?.name
        }
        // A blank address is cleared and its view is gone, so the row shows only the name.
        if (!item?.address.isNullOrBlank()) {
            holder.binding.tvAddress.text = item?.address
            holder.binding.tvAddress.visible()
        } else {
            holder.binding.tvAddress.text = ""
            holder.binding.tvAddress.gone()
        }

        return holder.binding.root
    }

    override fun getItem(position: Int): BaiduAddressModel? {
        return filterAddress.get(position)
    }

    override fun getCount(): Int {
        return filterAddress!!.size
    }

    override fun getFilter(): Filter {
        return AccountFilter()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class AccountFilter : Filter() {
        private val addressApi: AddressApi by lazy{MyRetrofit.createService(AddressApi::class.java)}

        /**
         * Runs on the Filter's worker thread. A null or blank constraint returns empty
         * FilterResults, whose null values publishResults turns into an empty list.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults? {
            val result = FilterResults()
            if (constraint.isNullOrBlank()) {
                return result
            }

            val filterName = constraint.toString()

            // Blocks the worker thread until the flow's first emission, so only the first result
            // of each query is used.
            runBlocking {
                val hotBrandList = flowOfResult {
                    addressApi.getAddressSuggestionQuery(filterName, cityId, region)
                }
                    .first()
                // Any non-Success result becomes an empty list, so a failed query clears the
                // suggestions rather than keeping the old ones.
                val list =
                    when (hotBrandList) {
                        is Result.Success -> {
                            hotBrandList.data.data.map {
                                BaiduAddressModel(it.uid,it.name,it.address)
                            }
                        }
                        else -> emptyList<BaiduAddressModel>()
                    }
                result.values = list
                result.count = list.size
            }

            return result
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A missing or non-list value is treated as no matches.
            val filteredList: List<BaiduAddressModel> = results?.values as? List<BaiduAddressModel> ?: emptyList()
            filterAddress!!.clear()
            filterAddress!!.addAll(filteredList)
            keyword = constraint.toString()
            notifyDataSetChanged()
        }

        /**
         * The chosen suggestion is turned into its name as text.
         */
        override fun convertResultToString(resultValue: Any?): CharSequence {
            return (resultValue as BaiduAddressModel).name
        }
    }

    class ViewHolder(val binding: ItemBaiduAddressBinding)


}
