/*
 * Supplies the five tab pages of the home ViewPager2 and lets the first page be rebuilt when the
 * home type changes. getItemId and containsItem share fragmentIdMap, so updateHomePageType only
 * has to swap the id stored for position 0 for FragmentStateAdapter to drop that page and call
 * createFragment(0) again.
 */
package com.qualador.opt.optpublic.home.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.qualador.opt.afl.AflHomeFragment
import com.qualador.opt.optpublic.home.fragment.MainFragment
import com.qualador.opt.optpublic.home.main.message.MessageFragment
import com.qualador.opt.optpublic.home.main.mine.MineFragmentV3
import com.qualador.opt.optpublic.home.main.recyclerhome.page.HomeArriveListener
import com.qualador.opt.optpublic.home.main.recyclerhome.page.RecyclerHomeFragmentV2

/**
 * type is the home type last applied, and it is written into HomeTypeController each time the
 * first page is created.
 */
class HomePageAdapter(fragmentActivity: FragmentActivity, private var type: HomePageType, private val homeArriveListener: HomeArriveListener, private val currentHomeFragment: CreateFragmentListener) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment = when (position) {
            //首页，固定创建AFL首页
            0 -> {
                // The choice switches on the constant AFL rather than the type field, so this
                // branch yields AflHomeFragment for either type.
                when (HomePageType.AFL) {
                    HomePageType.PJT -> {
                        RecyclerHomeFragmentV2.newInstance()
                    }
                    HomePageType.AFL -> {
                        AflHomeFragment.newInstance()
                    }
                }.apply {
                    // The home page is handed to the callback and the current type is recorded, so
                    // that HomeTypeController.enterHome can compare types later.
                    setArriveListener(homeArriveListener)
                    currentHomeFragment.homeFragment(this)
                    HomeTypeController.updateHomeType(type)
                }
            }
            1 -> {
                MainFragment().apply {
                    val args = Bundle().apply {
                        putString("page", "Message")
                        putString("component", "doraemon")
                    }
                    arguments = args
                    currentHomeFragment.taskFragment(this)
                }
            }
            //我的权益
            2 -> {
                MainFragment().apply {
                    var args = Bundle()
                    args.putString("page", "UserEquity")
                    args.putString("component", "doraemon")
                    arguments = args
                }
            }
            //消息中心
            3 -> {
                MessageFragment.newInstance()
            }
            //我的
            4 -> {
                MineFragmentV3.newInstance()
            }
            else -> {
                Fragment()
            }
        }
        return fragment
    }

    /**
     * Maps position to item id, filled lazily, so containsItem only recognises ids already handed
     * out.
     */
    private val fragmentIdMap = linkedMapOf<Int, Long>()
    override fun getItemId(position: Int): Long {
        // By default the id equals the position, so position 3 gets id 3.
        return fragmentIdMap[position] ?: let {
            val gId = position.toLong()
            fragmentIdMap[position] = gId
            gId
        }
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragmentIdMap.containsValue(itemId)
    }

    fun updateHomePageType(type: HomePageType) {
        if (this.type != type) {
            this.type = type
            // A timestamp replaces id 0, so containsItem(0) turns false and the old first page is
            // discarded.
            fragmentIdMap[0] = System.currentTimeMillis()
            notifyItemChanged(0)
        }
    }
}
