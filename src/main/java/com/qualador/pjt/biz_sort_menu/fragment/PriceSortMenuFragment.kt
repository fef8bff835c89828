/*
 * Shows price sort options in a list where one tap picks an option and closes the panel. initData
 * builds the adapter over priceDataList and requests options from onPriceSortMenuListener through
 * onPriceDataCallBack. That callback refills the list in place, refreshes the adapter and only
 * then starts the show animation, so the panel animates in when data arrives. A picked item goes
 * to onPriceSortMenuCallBack before the dismiss animation, and hideFragmentSucc follows after
 * duration. A tap on the root closes the panel in the same way without choosing anything.
 */
package com.qualador.pjt.biz_sort_menu.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualador.pjt.biz_sort_menu.R
import com.qualador.pjt.biz_sort_menu.adapter.PriceSortMenuAdapter
import com.qualador.pjt.biz_sort_menu.base.BaseSortMenuFragment
import com.qualador.pjt.biz_sort_menu.listener.OnPriceSortCallBack
import com.qualador.pjt.biz_sort_menu.listener.OnPriceSortMenuCallBack
import com.qualador.pjt.biz_sort_menu.listener.OnPriceSortMenuListener
import com.qualador.pjt.biz_sort_menu.model.SortMenuModel

/**
 * 用途：价格排序
 */
class PriceSortMenuFragment : BaseSortMenuFragment() {

    companion object {
        /**
         * A new fragment is created on every read, so this is not a shared instance.
         */
        val instance: PriceSortMenuFragment
            get() = PriceSortMenuFragment()
    }

    /**
     * The adapter shares this list object, so updates clear and refill it rather than replacing
     * it.
     */
    internal var priceDataList: MutableList<SortMenuModel> = mutableListOf()
    internal var priceAdapter: PriceSortMenuAdapter? = null
    internal var onPriceSortMenuCallBack: OnPriceSortMenuCallBack? = null

    private fun initData() {

        // This anonymous callback belongs to the adapter and forwards to the host's
        // onPriceSortMenuCallBack. The two are separate objects of the same interface.
        priceAdapter = PriceSortMenuAdapter(priceDataList,
            object : OnPriceSortMenuCallBack {
                override fun onPriceSortMenuSucc(data: SortMenuModel) {
                    // The host gets the choice before the panel starts closing.
                    onPriceSortMenuCallBack?.run { onPriceSortMenuSucc(data) }
                    hideFragment()
                    view!!.findViewById<RecyclerView>(R.id.rv_product)
                        .run {
                            this.postDelayed({
                                onFragmentStatusChangeListener?.run {
                                    hideFragmentSucc()
                                }
                            }, duration)
                        }
                }
            })
        view!!.findViewById<RecyclerView>(R.id.rv_product).run {
            layoutManager = LinearLayoutManager(context)
            adapter = priceAdapter
        }

        // With no listener set, the list stays empty and animateShow is never called from this
        // path.
        onPriceSortMenuListener?.run {
            getPriceSortMenu(onPriceDataCallBack)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            animateShow(view!!.findViewById<RecyclerView>(R.id.rv_product))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initData runs before initView. Both use view!!, which is available here because
        // onCreateView has already returned it.
        initData()

        initView()
    }

    private fun initView() {
        view!!.findViewById<FrameLayout>(R.id.fl_root).run {
            this.setOnClickListener {
                hideFragment()
                view!!.findViewById<RecyclerView>(R.id.rv_product)
                    .run {
                        // hideFragmentSucc is posted with a delay of duration after the dismiss
                        // starts, instead of being called at once.
                        this.postDelayed({
                            onFragmentStatusChangeListener?.run {
                                hideFragmentSucc()
                            }
                        }, duration)
                    }
            }
        }
    }

    /**
     * 关闭Fragment
     */
    fun hideFragment() {
        view!!.findViewById<RecyclerView>(R.id.rv_product).run {
            animateDismiss(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_price_sort_menu, container, false)
    }

    fun setOnPriceSortMenuCallBack(callBack: OnPriceSortMenuCallBack) {
        this.onPriceSortMenuCallBack = callBack
    }

    /**
     * This is a property set at construction, so it exists before initData passes it to the
     * listener.
     */
    private val onPriceDataCallBack = object : OnPriceSortCallBack {
        override fun onPriceSortMenuSucc(data: MutableList<SortMenuModel>) {
            priceDataList.clear()
            priceDataList.addAll(data)

            priceAdapter?.run {
                notifyDataSetChanged()
            }

            // view!! requires the fragment's view to still exist when the data is delivered.
            view!!.findViewById<RecyclerView>(R.id.rv_product).run {
                this.post {
                    animateShow(view!!.findViewById<RecyclerView>(R.id.rv_product))
                }
            }
        }
    }

    /**
     * Pushed data follows the same refill, refresh and show-animation path.
     */
    fun updatePriceData(data: MutableList<SortMenuModel>) {
        onPriceDataCallBack.onPriceSortMenuSucc(data)
    }
}
