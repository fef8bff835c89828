/*
 * Lists privacy documents fetched through the view model in a RecyclerView, one row per entry
 * showing its name and creation time. Tapping a row opens its link. The activity and the adapter
 * share one mutable list: the observer replaces its contents and then tells the adapter to redraw
 * everything, so the adapter never keeps a separate copy.
 */
package com.qualador.opt.optpublic.setting.aboutus

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.opt.account.databinding.ActivityPrivacyListBinding
import com.qualador.opt.account.databinding.PrivacyItemBinding
import com.qualador.opt.net.model.optcontent.PrivacyListResp
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.home.main.mine.viewmodel.PrivacyListViewModel
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch

class PrivacyListActivity : BaseActivity() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, PrivacyListActivity::class.java))
        }
    }

    private val viewModel: PrivacyListViewModel by viewModels()

    private val viewBinding: ActivityPrivacyListBinding by lazy {
        ActivityPrivacyListBinding.inflate(layoutInflater)
    }

    private lateinit var privacyAdapter: PrivacyAdapter

    /**
     * The single backing store for the rows; the adapter reads this same instance.
     */
    private val list = mutableListOf<PrivacyListResp>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        viewBinding.recyclerView.layoutManager = FixLinearLayoutManager(this)
        // The adapter must exist before the load starts, because the result observer calls
        // notifyDataSetChanged on it.
        privacyAdapter = PrivacyAdapter(list)
        viewBinding.recyclerView.adapter = privacyAdapter
        getPrivacyList()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getPrivacyList() {
        viewModel.getPrivacyList()
                .observe(this, safeResultObserver {
                    // Clearing before adding replaces the entries instead of appending, so a
                    // repeated delivery does not duplicate rows; an empty result leaves the list
                    // empty.
                    list.clear()
                    list.addAll(it.data)
                    // A full refresh is used because the whole list may change at once.
                    privacyAdapter.notifyDataSetChanged()
                })
    }

    private class PrivacyAdapter(
            val list: MutableList<PrivacyListResp>,
    ): RecyclerView.Adapter<PrivacyViewHolder>() {
        override fun getItemCount(): Int {
            return list.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrivacyViewHolder {
            val viewBinding =
                    PrivacyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PrivacyViewHolder(viewBinding)
        }

        /**
         * Binds by position from the shared list, so it must stay in step with the notify call
         * after each refill.
         */
        override fun onBindViewHolder(holder: PrivacyViewHolder, position: Int) {
            val item = list[position]
            holder.viewBinding.titleTv.text = item.name
            holder.viewBinding.timeTv.text = item.createDtStr
            holder.viewBinding.root.setOnClickListener {
                // A row whose link is null, or does not convert to a Uri, ignores the tap.
                item.link?.asUri()?.let { uri ->
                    uri.launch()
                }
            }
        }
    }


    /**
     * Holds only the row binding, so onBindViewHolder can reach the title and time views.
     */
    private class PrivacyViewHolder(
            val viewBinding: PrivacyItemBinding
    ): RecyclerView.ViewHolder(viewBinding.root)
}
