/*
 * Lists review entries for one product in a RecyclerView. The product number comes from an intent
 * extra that start sets. The view model's getData result is observed, and its data replaces the
 * adapter's contents. Without a product number nothing is requested and the list stays empty.
 */
package com.qualador.opt.pop.product.detail.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.detail.adapters.PopOnlineReviewAdapter
import com.qualador.opt.pop.product.detail.vm.PopOnlineReviewViewModel

import kotlinx.android.synthetic.main.activity_pop_online_review.*

class PopOnlineReviewActivity : BaseActivity() {
    // Read lazily, so the extra is taken on first use in onCreate. It is null when the screen was
    // launched without it, which skips loading.
    private val productNo by lazy { intent.getStringExtra("args_key_product_no") }
    private val adapter by lazy { PopOnlineReviewAdapter() }
    private val viewModel by lazy {
        ViewModelProvider(this).get(PopOnlineReviewViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pop_online_review)
        rv_group.layoutManager = LinearLayoutManager(this)
        rv_group.adapter = adapter
        // The loading indicator is shown only when there is a product number to query.
        productNo?.let { productNo ->
            showProgressLoading()
            viewModel.getData(productNo).observe(this, safeResultObserver {
                adapter.setNewData(it.data)
            })

        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        getPjtToolbar()?.setTitle("拍照线上审核")
    }

    companion object {
        @JvmStatic
        fun start(context: Context, productNo: String) {
            val intent = Intent(context, PopOnlineReviewActivity::class.java)
            // The key has to match the one productNo reads, or the screen opens with nothing to
            // load.
            intent.putExtra("args_key_product_no", productNo)
            context.startActivity(intent)
        }
    }
}
