/*
 * Keeps at most one category menu fragment and one grade-level menu fragment, and shows or hides
 * them in an activity's fragment container. A show call creates, wires and adds its fragment on
 * first use; afterwards it only shows the existing instance. When a different fragment type was
 * shown last, a show call first hands that fragment to the caller's onHideOther. Hide calls begin
 * a transaction but commit it only from the fragment's dismiss callback, and onDestory drops all
 * references so the next show builds new instances.
 */
package com.qualador.pjt.biz_sort_menu.builder

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.qualador.pjt.biz_sort_menu.fragment.CategorySortMenuFragment
import com.qualador.pjt.biz_sort_menu.fragment.GradeLevelSortMenuFragment
import com.qualador.pjt.biz_sort_menu.listener.OnCategorySortMenuListener
import com.qualador.pjt.biz_sort_menu.listener.OnDismissListenter
import com.qualador.pjt.biz_sort_menu.listener.OnGradeLevelSortMenuCallBack
import com.qualador.pjt.biz_sort_menu.listener.OnGradeLevelSortMenuListener
import com.qualador.pjt.biz_sort_menu.listener.OnHideFragmentListener
import com.qualador.pjt.biz_sort_menu.listener.OnProductSortMenuDataCallBack

object SortMenuUtils {
    var categorySortMenuFragment: CategorySortMenuFragment? = null
        private set
    var gradeLevelSortMenuFragment: GradeLevelSortMenuFragment? = null
        private set
    /**
     * Holds the last fragment passed through a show call. The hide calls never clear it.
     */
    private var currentShowingFragment: Fragment? = null

    fun hideCategory(activity: AppCompatActivity) {
        // There is nothing to hide before the first showCategory.
        if (categorySortMenuFragment == null) return
        val transaction = activity.supportFragmentManager.beginTransaction()
        // The hide is deferred: the transaction commits only when the fragment calls
        // onDismissCall, so until then the fragment stays visible in the container.
        categorySortMenuFragment?.hideFragmentWithCallBack(object : OnDismissListenter {
            override fun onDismissCall() {
                transaction.hide(categorySortMenuFragment!!)
                transaction.commit()
            }
        })
    }

    fun hideGradeLevel(activity: AppCompatActivity) {
        if (gradeLevelSortMenuFragment == null) return
        val transaction = activity.supportFragmentManager.beginTransaction()
        gradeLevelSortMenuFragment?.hideFragmentWithCallBack(object : OnDismissListenter {
            override fun onDismissCall() {
                transaction.hide(gradeLevelSortMenuFragment!!)
                transaction.commit()
            }
        })
    }


    fun onDestory() {
        // Only clears references; it neither removes the fragments from a FragmentManager nor
        // dismisses them.
        categorySortMenuFragment = null
        gradeLevelSortMenuFragment = null
        currentShowingFragment = null

    }

    fun showCategory(
        i: Int,
        activity: AppCompatActivity,
        onProductSortMenuDataCallBack: OnProductSortMenuDataCallBack,
        categorySortMenuListener: OnCategorySortMenuListener,
        hideFragmentListener: OnHideFragmentListener,
        onHideOtherCallBack: OnHideOtherCallBack
    ) {
        // Compared by class name, so a null currentShowingFragment also counts as different and
        // onHideOther receives null. Showing the category menu twice in a row skips the call.
        if (currentShowingFragment?.javaClass?.name != CategorySortMenuFragment::class.java.name) {
            onHideOtherCallBack.onHideOther(currentShowingFragment)
        }
        val transaction = activity.supportFragmentManager.beginTransaction()
        // The callbacks and the container id i are applied only when the fragment is created;
        // later calls ignore these arguments.
        if (categorySortMenuFragment == null) {
            categorySortMenuFragment = CategorySortMenuFragment.getInstance().also {
                it.setOnProductSortMenuDataCallBack(onProductSortMenuDataCallBack)
                it.onCategorySortMenuListener = categorySortMenuListener
                it.onHideFragmentListener = hideFragmentListener
                transaction.add(i, it)
            }
        } else {
            transaction.show(categorySortMenuFragment!!)
        }
        // Recorded so that the next show call can tell which menu was last shown.
        currentShowingFragment = categorySortMenuFragment
        transaction.commit()
    }

    fun showGradeLevel(
        i: Int,
        activity: AppCompatActivity,
        onGradeLevelSortMenuCallBack: OnGradeLevelSortMenuCallBack,
        gradeLevelSortMenuListener: OnGradeLevelSortMenuListener,
        hideFragmentListener: OnHideFragmentListener,
        onHideOtherCallBack: OnHideOtherCallBack
    ) {
        // Same rule as in showCategory. For example, after showCategory this passes the category
        // fragment to onHideOther.
        if (currentShowingFragment?.javaClass?.name != GradeLevelSortMenuFragment::class.java.name) {
            onHideOtherCallBack.onHideOther(currentShowingFragment)
        }
        val transaction = activity.supportFragmentManager.beginTransaction()
        if (gradeLevelSortMenuFragment == null) {
            gradeLevelSortMenuFragment = GradeLevelSortMenuFragment.instance.also {
                it.onGradeLevelSortMenuCallBack = onGradeLevelSortMenuCallBack
                it.onGradeLevelSortMenuListener = gradeLevelSortMenuListener
                it.onHideFragmentListener = hideFragmentListener
                transaction.add(i, it)
            }
        } else {
            transaction.show(gradeLevelSortMenuFragment!!)
        }
        currentShowingFragment = gradeLevelSortMenuFragment
        transaction.commit()
    }
}
