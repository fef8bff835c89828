/*
 * Runs a search screen on behalf of a FragmentActivity: onCreate inflates the layout, wires the
 * search bar listeners, and creates or restores a results fragment and an optional empty-input
 * fragment whose class names come from the intent extras. The results fragment sits in container
 * and the empty-input fragment in placeholder. Both are added once; moving between them only
 * changes the visibility of placeholder, container and flEmpty. Each search bar event goes to
 * every fragment in the activity, nested ones included, that implements OnSearchListener. onCreate
 * must run first, because the lateinit fields and the lazy intent values depend on it; the
 * companion builds extras with the keys read here.
 */
package com.qualador.luban.component.search

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.qualador.luban.R
import com.qualador.luban.databinding.ActivityOptSearchBinding
import com.qualador.framelibrary.utils.StatusBarUtils

class OptLubanSearchActivityDelegate : ILubanSearchActivityDelegate {

    private lateinit var mActivity: FragmentActivity
    private lateinit var binding: ActivityOptSearchBinding

    /**
     * Each lazy value reads the intent on first access, so touching one before onCreate assigns
     * mActivity throws. The fallback strings match the defaults used by getArguments.
     */
    private val hint by lazy {
        mActivity.intent.getStringExtra("search_hint") ?: "请输入要搜索的内容"

    }
    private val searchButtonText by lazy {
        mActivity.intent.getStringExtra("search_button_text") ?: "搜索"

    }
    private val showFragmentWhenInit by lazy {
        mActivity.intent.getBooleanExtra("show_fragment_when_empty", false)
    }

    private val fragmentClassName by lazy {
        mActivity.intent.getStringExtra("fragment_name")
    }

    private val emptyInputFragmentClassName by lazy {
        mActivity.intent.getStringExtra("first_scene_fragment_name")
    }

    /**
     * Decides which area to show from the current search text. With no empty-input fragment, empty
     * text shows container only when show_fragment_when_empty was true. Otherwise empty text shows
     * placeholder and non-empty text shows container, and the matching fragment is added on first
     * use or shown again.
     */
    private fun checkAndShowFragment() {
        val text: CharSequence? = binding.searchBar.getSearchText()
        if (text == null || text.isEmpty()) {
            // input is empty
            if (emptyInputFragment == null) {
                if (showFragmentWhenInit) {
                    showContent()
                } else {
                    showEmptyInput()
                }
            } else {
                showEmptyInput()
                // isAdded == false holds only for a non-null fragment that is not yet added; a
                // null fragment falls into the else branch, where let does nothing.
                if (emptyInputFragment?.isAdded == false) {
                    emptyInputFragment?.let {
                        mActivity.supportFragmentManager.beginTransaction().add(R.id.placeholder, it, "empty_input_fragment").commit()
                    }
                } else {
                    emptyInputFragment?.let {
                        mActivity.supportFragmentManager.beginTransaction().show(it).commit()
                    }
                }
            }
        } else {
            showContent()
            if (fragment?.isAdded == false) {
                fragment?.let {
                    mActivity.supportFragmentManager.beginTransaction().add(R.id.container, it, "search_fragment").commit()
                }
            } else {
                fragment?.let {
                    mActivity.supportFragmentManager.beginTransaction().show(it).commit()
                }
            }
        }
    }

    private var fragment: Fragment? = null

    private var emptyInputFragment: Fragment? = null

    /**
     * Set from the intent at the end of onCreate and cleared by startSearch, so the default search
     * runs at most once.
     */
    private var defSearchText: String? = null // 默认搜索的文本

    private fun getAllFragment(): List<Fragment> {
        return mActivity.supportFragmentManager.fragments.recursiveFragments()
    }

    /**
     * Returns the cached fragment, or builds one by reflection from the class name, giving it a
     * copy-free reference to the intent extras as arguments. The class needs a public no-argument
     * constructor; a wrong name or a failed cast throws here. With no class name it returns null.
     */
    private fun getFirstSceneFragment(): Fragment? {
        emptyInputFragment?.let {
            return it
        }
        return emptyInputFragmentClassName?.let {
            val fragmentClass = Class.forName(it)
            emptyInputFragment = fragmentClass.newInstance() as Fragment
            emptyInputFragment?.arguments = mActivity.intent.extras
            emptyInputFragment
        }
    }

    /**
     * Same caching and reflection as getFirstSceneFragment, but for the results fragment named by
     * fragment_name.
     */
    private fun getFragment(): Fragment? {
        fragment?.let {
            return it
        }
        return fragmentClassName?.let {
            val fragmentClass = Class.forName(it)
            fragment = fragmentClass.newInstance() as Fragment
            fragment?.arguments = mActivity.intent.extras
            fragment
        }
    }

    /**
     * Attaches both fragments at startup so later switches only toggle visibility. Fragments
     * restored by the manager already report isAdded and are shown instead of added twice.
     */
    private fun initFragments() {
        if (fragment?.isAdded == false) {
            fragment?.let {
                mActivity.supportFragmentManager.beginTransaction().add(R.id.container, it, "search_fragment").commit()
            }
        } else {
            fragment?.let {
                mActivity.supportFragmentManager.beginTransaction().show(it).commit()
            }
        }
        if (emptyInputFragment?.isAdded == false) {
            emptyInputFragment?.let {
                mActivity.supportFragmentManager.beginTransaction().add(R.id.placeholder, it, "empty_input_fragment").commit()
            }
        } else {
            emptyInputFragment?.let {
                mActivity.supportFragmentManager.beginTransaction().show(it).commit()
            }
        }
    }

    /**
     * Flattens fragments depth first, each parent before its children: top-level A holding child
     * B, followed by C, gives [A, B, C].
     */
    private fun List<Fragment>.recursiveFragments(): List<Fragment> {
        if (isEmpty()) {
            return mutableListOf()
        }
        val tmp: MutableList<Fragment> = mutableListOf()
        this.forEach {
            tmp.add(it)
            if (it.childFragmentManager.fragments.isNotEmpty()) {
                tmp.addAll(it.childFragmentManager.fragments.recursiveFragments())
            }
        }
        return tmp
    }

    /**
     * 开始搜索
     */
    private fun startSearch() {
        // Cleared before the search so a later ON_RESUME does not repeat the default search.
        defSearchText = null
        checkAndShowFragment()
        // 调用fragment的搜索方法
        getAllFragment().forEach {
            if (it is OnSearchListener) {
                // Every listener gets the same text read from the search bar at the moment of the
                // click.
                it.onSearchButtonClick(binding.searchBar, binding.searchBar.getSearchText().toString())
            }
        }
    }

    /**
     * Only notifies listening fragments; the activity's own back handling is triggered separately
     * by the back button listener.
     */
    override fun onBackPressed() {
        getAllFragment().forEach {
            if (it is OnSearchListener) {
                it.onBackPressed(binding.searchBar)
            }
        }
    }

    override fun onCreate(activity: FragmentActivity, savedInstanceState: Bundle?, config: LubanSearchConfig) {
        mActivity = activity
        // Registering here is what routes lifecycle events to onStateChanged; the observer is
        // removed again on ON_DESTROY.
        mActivity.lifecycle.addObserver(this)
        binding = ActivityOptSearchBinding.inflate(mActivity.layoutInflater)
        mActivity.setContentView(binding.root)
        StatusBarUtils.setStatusBarColor(mActivity, Color.WHITE)
        // 设置搜索栏返回按钮监听
        binding.searchBar.setOnSearchBarBackClickListener {
            onBackPressed()
            // Fragments are told about the back press before the activity handles it, so they
            // still exist when they react.
            mActivity.onBackPressed()
        }
        // 设置搜索按钮监听
        binding.searchBar.setOnSearchBarSearchListener { _, _ ->
            startSearch()
        }
        // 设置搜索栏联想搜索监听
        binding.searchBar.setOnSearchBarAutoSearchListener { _, editable ->
            getAllFragment().forEach {
                if (it is OnSearchListener) {
                    it.onAutoSearch(editable.toString())
                }
            }
        }
        // 设置搜索栏内容改变监听
        binding.searchBar.setOnSearchBarTextChangeListener { _, editable ->
            getAllFragment().forEach {
                if (it is OnSearchListener) {
                    it.onSearchTextChange(editable.toString())
                }
            }
            // Clearing the text returns the screen to the empty-input state; non-empty changes
            // leave the visible area as it is until a search runs.
            if ((editable?.length ?: 0) <= 0) {
                checkAndShowFragment()
            }
        }
        binding.searchBar.setSearchButtonText(searchButtonText)
        binding.searchBar.setSearchHint(hint)
        // 初始化空界面资源
        binding.tvEmptyTips.apply {
            text = config.emptyTips
            setCompoundDrawablesWithIntrinsicBounds(
                0,
                config.emptyPicResId,
                0,
                0
            )
        }

        // 初始化搜索结果界面
        fragment = if (savedInstanceState == null) {
            getFragment()
        } else {
            mActivity.supportFragmentManager.findFragmentByTag("search_fragment")
        }
        // Covers a restored state that holds no fragment under the tag, for example when it was
        // never added because its class name was null.
        if (fragment == null) {
            fragment = getFragment()
        }
        // 初始化第一场景界面
        emptyInputFragment = if (savedInstanceState == null) {
            getFirstSceneFragment()
        } else {
            mActivity.supportFragmentManager.findFragmentByTag("empty_input_fragment")
        }
        if (emptyInputFragment == null) {
            emptyInputFragment = getFirstSceneFragment()
        }

        initFragments()
        // 检查是否设定了默认搜索条件
        defSearchText = mActivity.intent.getStringExtra("default_search_condition")
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when {
            event == Lifecycle.Event.ON_RESUME -> {
                // 是否显示键盘
                if (binding.container.visibility != View.VISIBLE) {
                    if (defSearchText.isNullOrEmpty()) {
                        binding.searchBar.requestFocus(true)
                    } else {
                        binding.searchBar.setSearchText(defSearchText)
                        binding.searchBar.doBeforeSearch {
                            startSearch()
                        }

                    }
                }
            }
            event == Lifecycle.Event.ON_DESTROY -> {
                mActivity.lifecycle.removeObserver(this)
            }
        }
    }

    override fun showContent() {
        binding.placeholder.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
        binding.flEmpty.visibility = View.GONE
    }

    override fun showEmpty() {
        binding.placeholder.visibility = View.GONE
        binding.container.visibility = View.GONE
        binding.flEmpty.visibility = View.VISIBLE
    }

    override fun showEmptyInput() {
        binding.placeholder.visibility = View.VISIBLE
        binding.container.visibility = View.GONE
        binding.flEmpty.visibility = View.GONE
    }

    companion object {
        /**
         * Copies extras into a new Bundle so the caller's bundle is left unchanged, then writes
         * the keys this delegate reads from the intent. This overload sets no empty-input
         * fragment, so first_scene_fragment_name stays absent unless extras already hold it.
         */
        fun getArguments(
            fragmentClass: Class<out Fragment?>,
            extras: Bundle? = null,
            searchHint: String = "请输入要搜索的内容",
            searchButtonText: String = "搜索",
            showFragmentWhenInit: Boolean = false,
            showFragmentAfterFirstInput: Boolean = false,
            defaultSearchText: String? = null
        ): Bundle {
            val bundle = if (extras == null)
                Bundle()
            else
                Bundle(extras)
            bundle.putString("search_hint", searchHint)
            bundle.putString("search_button_text", searchButtonText)
            bundle.putBoolean("show_fragment_when_empty", showFragmentWhenInit)
            bundle.putString("fragment_name", fragmentClass.name)
            bundle.putBoolean("show_fragment_first_input", showFragmentAfterFirstInput)
            // A null default is stored as null, which getStringExtra returns as null, so no
            // default search runs.
            bundle.putString("default_search_condition", defaultSearchText)
            return bundle
        }

        fun getArguments(
            fragmentClass: Class<out Fragment?>,
            emptyInputFragmentClass: Class<out Fragment?>? = null,
            extras: Bundle? = null,
            searchHint: String = "请输入要搜索的内容",
            searchButtonText: String = "搜索",
            showFragmentWhenInit: Boolean = false,
            showFragmentAfterFirstInput: Boolean = false,
            @DrawableRes emptyDrawableResId: Int = R.drawable.pic_search_empty,
            emptyTips: String = "搜索结果为空，请重新搜索",
            defaultSearchText: String? = null
        ): Bundle {
            val bundle = if (extras == null)
                Bundle()
            else
                Bundle(extras)
            bundle.putString("search_hint", searchHint)
            bundle.putString("search_button_text", searchButtonText)
            bundle.putBoolean("show_fragment_when_empty", showFragmentWhenInit)
            bundle.putString("fragment_name", fragmentClass.name)
            bundle.putBoolean("show_fragment_first_input", showFragmentAfterFirstInput)
            // A null class stores a null name, leaving emptyInputFragment null and letting
            // show_fragment_when_empty decide what empty text shows.
            bundle.putString("first_scene_fragment_name", emptyInputFragmentClass?.name)
            bundle.putString("default_search_condition", defaultSearchText)
            return bundle
        }
    }
}
