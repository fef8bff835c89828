/*
 * Shows grade-level sort options in a list and lets the user reset them, confirm a selection, or
 * tap outside to close. On view creation initView builds the adapter over dataList, wires the
 * buttons and starts the show animation. initData then asks onGradeLevelSortMenuListener for
 * options through gradeLevelDataCallBack, which refills that same list in place, puts an "all"
 * entry first and refreshes the adapter. Confirm sends the adapter's selected items to
 * onGradeLevelSortMenuCallBack and then closes the panel, either through onHideFragmentListener or
 * through the local dismiss animation.
 */
package com.qualador.pjt.biz_sort_menu.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualador.pjt.biz_sort_menu.R
import com.qualador.pjt.biz_sort_menu.adapter.GradeLevelSortMenuAdapter
import com.qualador.pjt.biz_sort_menu.base.BaseSortMenuFragment
import com.qualador.pjt.biz_sort_menu.listener.OnDismissListenter
import com.qualador.pjt.biz_sort_menu.listener.OnGradeLevelCallBack
import com.qualador.pjt.biz_sort_menu.listener.OnGradeLevelSortMenuCallBack
import com.qualador.pjt.biz_sort_menu.listener.OnGradeLevelSortMenuListener
import com.qualador.pjt.biz_sort_menu.model.SortMenuModel

/**
 * 用途：成色排序
 */
class GradeLevelSortMenuFragment : BaseSortMenuFragment() {

    companion object {
        /**
         * The getter builds a new fragment on every access, so each read of instance returns a
         * different object.
         */
        val instance: GradeLevelSortMenuFragment
            get() = GradeLevelSortMenuFragment()
    }

    /**
     * The adapter holds this same list object, so the list is only changed in place and never
     * reassigned; otherwise the adapter would keep showing the old list.
     */
    private var dataList: MutableList<SortMenuModel> = mutableListOf()
    internal var gradeAdapter: GradeLevelSortMenuAdapter? = null

    internal var onGradeLevelSortMenuCallBack: OnGradeLevelSortMenuCallBack? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
    }

    private fun initView() {
        gradeAdapter = GradeLevelSortMenuAdapter(dataList)

        // view!! throws if this runs before onCreateView has returned a view or after that view is
        // destroyed.
        view!!.findViewById<RecyclerView>(R.id.rv_product).run {
            layoutManager = LinearLayoutManager(context)
            adapter = gradeAdapter
        }

        view!!.findViewById<TextView>(R.id.tv_reset).run {
            this.setOnClickListener {
                reset()
            }
        }

        view!!.findViewById<TextView>(R.id.tv_confirm).run {
            this.setOnClickListener {
                onGradeLevelSortMenuCallBack?.run {
                    // If the adapter is null, an empty list is sent instead of skipping the
                    // callback.
                    onGradeLevelSortMenuSucc(gradeAdapter?.getAllSelectData() ?: mutableListOf())
                }

                // A set onHideFragmentListener takes over closing completely, and no dismiss
                // animation runs here. Without one, the panel animates out and hideFragmentSucc is
                // reported after duration.
                if (onHideFragmentListener == null) {
                    hideFragment()
                    view!!.findViewById<RelativeLayout>(R.id.rl_content)
                        .run {
                            this.postDelayed({
                                onFragmentStatusChangeListener?.run {
                                    hideFragmentSucc()
                                }
                            }, duration)
                        }
                } else {
                    onHideFragmentListener?.run {
                        onHide()
                    }
                }
            }
        }

        // A tap on the root outside the content closes the panel the same way confirm does, but
        // sends no selection.
        view!!.findViewById<FrameLayout>(R.id.fl_root).run {
            this.setOnClickListener {
                if (onHideFragmentListener == null) {
                    hideFragment()
                    view!!.findViewById<RelativeLayout>(R.id.rl_content)
                        .run {
                            this.postDelayed({
                                onFragmentStatusChangeListener?.run {
                                    hideFragmentSucc()
                                }
                            }, duration)
                        }
                } else {
                    onHideFragmentListener?.run {
                        onHide()
                    }
                }
            }
        }

        view!!.findViewById<RelativeLayout>(R.id.rl_content).run {
            // post defers the animation until the content has been attached and laid out, so it
            // does not run on an unmeasured view.
            this.post {
                animateShow(view!!.findViewById<RelativeLayout>(R.id.rl_content))
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The show animation is replayed each time the fragment becomes visible again, not only on
        // first creation.
        if (!hidden) {
            animateShow(view!!.findViewById<RelativeLayout>(R.id.rl_content))
        }
    }

    /**
     * 重置
     */
    fun reset() {
        // Reset only clears the adapter's selection and tells the host; the panel stays open.
        gradeAdapter?.run {
            resetData()
        }

        onGradeLevelSortMenuCallBack?.run {
            onGradeLevelSortMenuReset()
        }
    }

    /**
     * 关闭Fragment
     */
    fun hideFragment() {
        view!!.findViewById<RelativeLayout>(R.id.rl_content).run {
            animateDismiss(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_grade_level_sort_menu, container, false)
    }

    private fun initData() {
        onGradeLevelSortMenuListener?.run {
            // gradeLevelDataCallBack is a property set at construction, so it already exists when
            // this runs from onViewCreated.
            getGradeLevelSortMenu(gradeLevelDataCallBack)
        }
    }

    fun setGradeLevelSortMenuCallBack(callBack: OnGradeLevelSortMenuCallBack) {
        this.onGradeLevelSortMenuCallBack = callBack
    }

    private val gradeLevelDataCallBack = object : OnGradeLevelCallBack {
        override fun onGradeLevelSortMenuSucc(data: MutableList<SortMenuModel>) {
            dataList.clear()
            dataList.addAll(data)

            // The "all" entry is inserted after every refill, and the clear above keeps it from
            // piling up. For example, 3 grades from the source give 4 rows, with the id -1001
            // entry unselected at index 0.
            dataList.add(
                0, SortMenuModel(
                    -1001,
                    "全部",
                    false
                )
            )

            gradeAdapter?.run {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Data pushed from outside goes through the same path as data from the listener, so it also
     * gains the "all" row.
     */
    fun updateGradeLevelData(data: MutableList<SortMenuModel>) {
        gradeLevelDataCallBack.onGradeLevelSortMenuSucc(data)
    }

    fun hideFragmentWithCallBack(dismissListener: OnDismissListenter) {
        // The listener is stored before the dismiss starts. Unlike hideFragment, this call passes
        // duration to animateDismiss.
        onDismissListenter = dismissListener

        view!!.findViewById<RelativeLayout>(R.id.rl_content).run {
            animateDismiss(this, duration)
        }
    }
}
