/*
 * Suspending extension that waits 100 ms and then attaches the activity's onScrollListener to the
 * content RecyclerView.
 */
package com.qualador.opt.seller.order.productdetails.ui

import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.seller.R
import kotlinx.coroutines.delay

suspend fun ProductDetailActivity.selectScrollListener(){
    delay(100)
    //滑动过程中监听
    val mRecyclerView = findViewById<RecyclerView>(R.id.recycler_view_content)
    // RecyclerView keeps a list of listeners, so each further call registers onScrollListener
    // again.
    mRecyclerView.addOnScrollListener(onScrollListener)
}
