/*
 * Lets the user choose which API mode the network layer uses. The list is built with the fragment
 * and marks the mode that ApiConstant currently reports. The adapter updates those same models as
 * rows are tapped. Confirm saves the checked mode, runs the optional callback and dismisses the
 * dialog. Cancel only dismisses.
 */
package com.qualador.opt.optpublic.test

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualador.opt.net.core.ApiConstant
import com.qualador.opt.net.core.ApiMode
import com.qualador.opt.optpublic.R

class ChangeApiDialogFragment : DialogFragment() {
    /**
     * The list is built when the fragment is constructed, so the preselected row reflects the mode
     * at that moment, not when the dialog is shown.
     */
    private val apiAdapter = ApiServiceAdapter(initDatas())
    private var callback: (() -> Unit)? = null

    companion object {
        fun newInstance(): ChangeApiDialogFragment {
            return ChangeApiDialogFragment()
        }
    }

    /**
     * Each model's position holds its ApiMode's mode value. A row starts checked when that value
     * equals the current mode.
     */
    private fun initDatas(): MutableList<ApiServiceModel> {
        val mode = ApiConstant.getApiModeEnum().mode
        return mutableListOf(
            ApiServiceModel("Test", ApiMode.TEST.mode, ApiMode.TEST.mode == mode),
            ApiServiceModel("Uat", ApiMode.UAT.mode, ApiMode.UAT.mode == mode),
            ApiServiceModel("Fat", ApiMode.FAT.mode, ApiMode.FAT.mode == mode),
            ApiServiceModel("Dev", ApiMode.DEV.mode, ApiMode.DEV.mode == mode),
            ApiServiceModel("Product", ApiMode.PRODUCT.mode, ApiMode.PRODUCT.mode == mode),
            ApiServiceModel("Preview Product", ApiMode.PREVIEW_PRODUCT.mode, ApiMode.PREVIEW_PRODUCT.mode == mode)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val itemDividerDecoration = DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
        val itemDivider = ContextCompat.getDrawable(requireContext(), R.drawable.public_divider)
        // Falls back to a plain grey divider if the divider drawable cannot be loaded.
        itemDividerDecoration.setDrawable(itemDivider ?: ColorDrawable(Color.parseColor("#e0e0e0")))
        recyclerView.addItemDecoration(itemDividerDecoration)
        recyclerView.adapter = apiAdapter
        requireView().findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
            val selectApi = apiAdapter.getSelectApi()
            // If no row is checked, the production mode is saved.
            ApiConstant.saveDebugApiMode(selectApi?.position ?: ApiMode.PRODUCT.mode)
            // The callback runs after the mode is saved and before the dialog is dismissed.
            callback?.invoke()
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.public_dialog_change_api_service, container, false)
    }

    /**
     * Passing null clears the callback, and confirm then only saves and dismisses.
     */
    fun setOnChangeApiCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }
}
