/*
 * Guide screen shown before any import: the user can skip to the list or start an import through
 * the shared activity-scoped view model. The import reply flag picks the path: 0 shows a toast and
 * goes to the list, 1 plays a simulated progress bar to 99% and then polls the result, 2 only
 * shows a toast, and other values are ignored. The success LiveData ends either at 100% and the
 * list, or back at the initial import controls.
 */
package com.qualador.opt.matchesbuy.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.matchesbuy.list.MatchesBuyListFragment
import com.qualador.opt.matchesbuy.repository.MatchesBuyViewModel
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.mvp.BaseViewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MatchesBuyGuideFragment : BaseViewFragment() {
    private val matchesBuyViewModel by lazy {
        ViewModelProvider(requireActivity())[MatchesBuyViewModel::class.java]
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_matches_buy_guide, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_jump_over).setOnClickListener {
            switchFragmentGuideToList()
        }
        requireView().findViewById<TextView>(R.id.tv_import).setOnClickListener {
            matchesBuyViewModel.importRegularPurchaseList()
        }
        observeAll()
    }

    private fun observeAll() {
        matchesBuyViewModel.importRegularPurchasePost.observe(viewLifecycleOwner) {
            when (it.flag) {
                0 -> {
                    ToastUtils.showToast(it.msg)
                    switchFragmentGuideToList()
                }
                1 -> {
                    // Hiding the import and skip controls keeps them from being tapped while the
                    // progress runs.
                    requireView().findViewById<LinearLayout>(R.id.ll_import).gone()
                    requireView().findViewById<LinearLayout>(R.id.ll_progress).visible()
                    requireView().findViewById<TextView>(R.id.tv_jump_over).gone()
                    // Launched in the view model's scope, so the count and the final poll outlive
                    // this view; each UI step is posted only while the view exists.
                    matchesBuyViewModel.viewModelScope.launch(Dispatchers.Main) {
                        // 模拟导入进度，到99%后开始轮询导入结果
                        var progress = 0
                        // 99 steps of 30 ms take roughly three seconds before
                        // loopCheckImportResult is called.
                        while (progress < 99) {
                            progress++
                            view?.post {
                                requireView().findViewById<TextView>(R.id.tv_progress).text = "$progress%"
                                // Each step moves the label one hundredth of the gap between the
                                // bar width and the label width; with the success step that makes
                                // 100 steps, which ends the label at the bar's right edge. For
                                // example, with a 500 px bar and a 50 px label, each step is 4.5
                                // px and the total is 450 px.
                                requireView().findViewById<TextView>(R.id.tv_progress).x += (requireView().findViewById<ProgressBar>(R.id.pb_progress).width - requireView().findViewById<TextView>(R.id.tv_progress).width) / 100f
                                requireView().findViewById<ProgressBar>(R.id.pb_progress).progress = progress
                            }
                            delay(30)
                        }
                        matchesBuyViewModel.loopCheckImportResult()
                    }
                }
                2 -> {
                    ToastUtils.showToast(it.msg)
                }
            }
        }
        matchesBuyViewModel.importRegularPurchaseSuccess.observe(viewLifecycleOwner) {
            when {
                it == true -> {
                    view?.post {
                        requireView().findViewById<TextView>(R.id.tv_progress).text = "100%"
                        requireView().findViewById<TextView>(R.id.tv_progress).x += (requireView().findViewById<ProgressBar>(R.id.pb_progress).width - requireView().findViewById<TextView>(R.id.tv_progress).width) / 100f
                        requireView().findViewById<ProgressBar>(R.id.pb_progress).progress = 100
                        switchFragmentGuideToList()
                    }
                }
                // Setting translationX to 0 undoes every x shift, since x is left plus
                // translationX; a null value matches neither branch and changes nothing.
                it == false -> {
                    requireView().findViewById<TextView>(R.id.tv_import).text =  requireActivity().getString(R.string.p_matches_buy_automatic_import_data)
                    requireView().findViewById<TextView>(R.id.tv_progress).translationX = 0f
                    requireView().findViewById<ProgressBar>(R.id.pb_progress).progress = 0
                    requireView().findViewById<LinearLayout>(R.id.ll_progress).gone()
                    requireView().findViewById<LinearLayout>(R.id.ll_import).visible()
                    requireView().findViewById<TextView>(R.id.tv_jump_over).visible()
                }
            }
        }
    }

    /*
     * 导入成功或者本没有导入就切换fragment为列表页
     * */
    private fun switchFragmentGuideToList() {
        // Clearing the flag makes the entrance fragment choose the list on later visits too.
        SharedPreUtils.saveBoolean("SP_MATCHES_BUY_FIRST", false)
        // Replacing in this.id puts the list into the guide's own container inside the parent's
        // manager; if fragmentManager is null, the switch does nothing.
        fragmentManager?.beginTransaction()?.replace(
            this.id,
            MatchesBuyListFragment.newInstance(),
            MatchesBuyListFragment::class.java.simpleName
        )?.commit()
    }


    companion object {
        fun newInstance() = MatchesBuyGuideFragment()
    }
}
