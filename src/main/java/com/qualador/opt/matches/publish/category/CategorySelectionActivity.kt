/*
 * Hosts the category picker. It reads the source code from its intent, builds the view model class
 * that CategorySelectionHelper picks for that code, and feeds the fetched categories into a
 * tab-backed pager. The pager starts empty and fills only when a Success result arrives through
 * observeData. Tapping search opens MatchesSearchActivity with the same source code, and the
 * event-bus string ADD_PIRCHASE_FINISH closes the screen.
 */
package com.qualador.opt.matches.publish.category

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.matches.publish.adapter.MatchesCategoryPagerAdapter
import com.qualador.opt.matches.publish.model.CategoryCommonModel
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import kotlinx.android.synthetic.main.activity_category_selection.*
import org.greenrobot.eventbus.Subscribe

class CategorySelectionActivity : BaseActivity(), View.OnClickListener {

    private var categoryViewModel: BaseMatchesCategoryViewModel? = null
    /**
     * Bundle.getInt returns 0 when extras exist but lack ARGS_FROM, so -1 appears only when the
     * intent has no extras at all.
     */
    private val from: Int by lazy {
        intent?.extras?.getInt("ARGS_FROM") ?: -1
    }

    private lateinit var adapter: MatchesCategoryPagerAdapter
    private var categoryModels: List<CategoryCommonModel> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_selection)

        // If resolving or instantiating the view model class throws, the screen shows a toast and
        // closes before any view is wired.
        try {
            categoryViewModel = ViewModelProvider.AndroidViewModelFactory(application)
                    .create(CategorySelectionHelper.getFetchDataSource(from))
        } catch (e: Exception) {
            ToastUtils.showToast("数据异常，请重试!")
            finish()
            return
        }


        tab_layout?.setupWithViewPager(viewpager)
        adapter = MatchesCategoryPagerAdapter(categoryModels, from, supportFragmentManager).also {
            viewpager.adapter = it
        }


        tool_bar?.setNavigationOnClickListener { onBackPressed() }
        tv_search?.setOnClickListener(this)
        iv_menu?.setOnClickListener(this)

        // 品类
        categoryViewModel?.fetchCategory()

        // The fetch runs before the observer is attached. LiveData hands its latest value to a
        // newly active observer, so a result already set is not lost, though an earlier Loading
        // value may never be seen.
        observeData()
        registerEventBus()
    }

    private fun observeData() {

        // 品类
        categoryViewModel?.categoryData?.observe(this, Observer<Result<List<CategoryCommonModel>>> { result ->
            when (result) {
                is Result.Loading -> {
                    showProgressLoading()

                }

                is Result.Success -> {
                    hideProgressLoading()

                    val list: List<CategoryCommonModel> = result.data
                    adapter.notifyCategory(list)
                }

                is Result.Error -> {
                    hideProgressLoading()
                    ToastUtils.showToast(result.msg)
                }
            }
        })

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_search -> {
                val intent = Intent(this, MatchesSearchActivity::class.java)
                        .putExtras(MatchesSearchActivity.setArguments(from))
                startActivity(intent)
            }
        }
    }

    @Subscribe
    fun onEventReceive(result: String) {
        // Any other string posted on the bus is ignored.
        when (result) {
            "ADD_PIRCHASE_FINISH" -> finish()

            else -> {
            }
        }
    }


    companion object {
        /**
         * Builds the extras that the lazy from property reads back.
         */
        fun setArgument(from: Int): Bundle {
            val bundle = Bundle()
            bundle.putInt("ARGS_FROM", from)
            return bundle
        }
    }
}
