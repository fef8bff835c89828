/*
 * Fragment that only inflates the appeal detail image layout; newInstance creates it with an empty
 * arguments bundle.
 */
package com.qualador.opt.seller.order.appeal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.seller.R

class ProductAppealPicFragment : BaseFragment() {

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_product_appeal_detail_image, container, false)
    }

    companion object {
        // param1 and param2 are not stored in the arguments
        fun newInstance(param1: String, param2: String): ProductAppealPicFragment {

            val fragment = ProductAppealPicFragment()
            val args = Bundle()
            // The bundle is empty, so any code reading these arguments finds no keys.
            fragment.arguments = args
            return fragment
        }
    }
}
