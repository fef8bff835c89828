/*
 * Shows a native record screen whose start button forwards its click to the hosting context. The
 * host is captured in onAttach by casting the context to IRecordPageParent; if that cast fails,
 * the error is logged and parent stays null, so later clicks do nothing. The binding is inflated
 * in onCreateView and must exist before onViewCreated wires the listener.
 */
package com.qualador.opt.opt_evidence.ui.recordmethod

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.opt.opt_evidence.databinding.EvidenceFragmentNativeRecordMethodBinding
import com.qualador.opt.opt_evidence.ui.BaseEvidenceFragment
import com.qualador.opt.opt_evidence.ui.IRecordPageParent

class NativeRecordFragment : BaseEvidenceFragment() {

    private lateinit var viewBinding: EvidenceFragmentNativeRecordMethodBinding
    private var parent: IRecordPageParent? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // This cast throws when the host does not implement IRecordPageParent, and the catch
            // below handles that.
            parent = context as IRecordPageParent
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here; the fragment manager adds the returned
        // root itself.
        viewBinding = EvidenceFragmentNativeRecordMethodBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.btnStartRecord.setOnClickListener {
            parent?.onStartButtonClicked()
        }
    }

}
