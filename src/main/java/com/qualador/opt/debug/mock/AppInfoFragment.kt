/*
 * Shows a read-only list of build information on a debug screen. initData builds a list of
 * BundleModel rows and passes it to initRecycleView, which attaches a DebugAppInfoAdapter. The
 * first row sets only platform, so it renders as a heading; the rows after it fill name,
 * bundleName and version. The binding exists only between onCreateView and onDestroyView, and
 * initData runs from onActivityCreated, after the view has been created.
 */
package com.qualador.opt.debug.mock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.opt.databinding.AppFragmentDebugAppInfoBinding
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.rn.model.BundleModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class AppInfoFragment : BaseFragment() {

    private var _binding: AppFragmentDebugAppInfoBinding? = null
    /**
     * The getter throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!


    private fun initData() {
        val bundlelist = ArrayList<BundleModel>()
        // A single variable is reassigned to a fresh BundleModel for each row, so every add stores
        // a separate object.
        var aPP相关信息 = BundleModel()
        aPP相关信息.platform = "App相关信息"
        bundlelist.add(aPP相关信息)

        aPP相关信息 = BundleModel()
        aPP相关信息.name = "app版本"
        // The version name goes in the bundleName column and the integer version code in the
        // version column.
        aPP相关信息.bundleName = ActivityController.VERSION_NAME
        aPP相关信息.version = ActivityController.VERSION_CODE.toString()
        bundlelist.add(aPP相关信息)

        aPP相关信息 = BundleModel()
        aPP相关信息.name = "git分支"
        aPP相关信息.bundleName = ""
        aPP相关信息.version = ""
        bundlelist.add(aPP相关信息)

        aPP相关信息 = BundleModel()
        aPP相关信息.name = "GIT_VERSION"
        aPP相关信息.bundleName = "e1a6a8d"
        aPP相关信息.version = ""
        bundlelist.add(aPP相关信息)

        aPP相关信息 = BundleModel()
        aPP相关信息.name = "打包时间"
        // A fixed epoch-millisecond value is formatted with the device's default locale and time
        // zone, so the displayed text differs between devices.
        aPP相关信息.bundleName = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(1776342211480L))
        aPP相关信息.version = ""
        bundlelist.add(aPP相关信息)

        initRecycleView(bundlelist)
    }

    private fun initRecycleView(datas: ArrayList<BundleModel>) {
        val adapter = DebugAppInfoAdapter(requireContext())
        binding.debugRv.adapter = adapter
        binding.debugRv.layoutManager = LinearLayoutManager(requireContext())
        adapter.setData(datas)
        binding.debugRv.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AppFragmentDebugAppInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding on to views that have been
        // destroyed.
        _binding = null
    }

}
