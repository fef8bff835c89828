/*
 * Provides a debug screen for editing MockManager's settings. It has a switch for mockEnable, a
 * field for mockSegment, API paths added by typing or by picking from a preset list, and deletion
 * of a tapped row after confirmation. items is a mutable list handed once to StringAdapter.
 * update() refills that same list from MockManager.mockApiList and notifies the adapter, so the
 * adapter never has to be replaced. All listeners are attached in onActivityCreated and depend on
 * the binding created in onCreateView.
 */
package com.qualador.opt.debug.mock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.qualador.opt.databinding.AppFragmentMockBinding
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.showAskDialog
import kotlin.collections.toList

class MockFragment : BaseFragment() {

    private var _binding: AppFragmentMockBinding? = null
    private val binding get() = _binding!!

    /**
     * Each entry is one mock API joined with "/"; for example, segments [app, item-drafts] become
     * "app/item-drafts".
     */
    private val items  by lazy { getItem().toMutableList() }

    /**
     * Preset paths offered by the btnSelect picker dialog.
     */
    private val selectedList = listOf(
        "opt-presupply-api/app/item-drafts",
        "opt-content-service/app/ranking/hot/items"
    ).toList()

    private fun getItem(): List<String> {
        return MockManager.mockApiList.map { it.joinToString("/") }
    }

    /**
     * Clears and refills the list in place rather than reassigning it, because StringAdapter holds
     * this exact instance.
     */
    fun update() {
        items.clear()
        items.addAll(getItem())
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.apply {
            // The listener is attached before isChecked is set, so restoring the switch from
            // MockManager only writes the same value back.
            mockSwitch.setOnCheckedChangeListener { _, isChecked ->
                MockManager.mockEnable = isChecked
            }
            mockSwitch.isChecked = MockManager.mockEnable


            mockSegment.setText(MockManager.mockSegment)
            btnAddSegment.setOnClickListener {
                // Empty input is ignored, and the previous segment stays in effect.
                if (mockSegment.text.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                MockManager.mockSegment = mockSegment.text.toString()
                update()
            }

            btnAddApi.setOnClickListener {
                if (apiSegment.text.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                MockManager.addMockApi(apiSegment.text.toString())
                update()
            }

            // A path picked from the dialog is added exactly as a typed one would be.
            btnSelect.setOnClickListener {
                MaterialDialog(requireContext()).title(text = "选择").listItems(
                    null,
                    selectedList,
                    null,
                    true
                ) { dialog, index, text ->
                    MockManager.addMockApi(text.toString())
                    update()
                }
                    .show()
            }


            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // Deletion goes through a confirmation dialog; only its confirm callback calls
            // removeMockApi and then refreshes the list.
            recyclerView.adapter = StringAdapter(items){
                (requireActivity() as AppCompatActivity).showAskDialog("是否删除"){
                    MockManager.removeMockApi(it)
                    update()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AppFragmentMockBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
