/*
 * Displays a single appeal image under a toolbar titled 申诉详情, with the image URL taken from the
 * intent. The left toolbar icon closes the screen. GlideLoader loads the image in initView after
 * the layout is set.
 */
package com.qualador.opt.seller.order.appeal.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.utils.GlideLoader
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.productlist.presenter.ProductLevelPresenter
import kotlinx.android.synthetic.main.activity_product_appeal_pic.*

class ProductAppealPicActivity : BaseActivity(), View.OnClickListener {
    companion object {
        /**
         * The key must match the one read by imageUrl below.
         */
        fun setArguments(imageUrl: String) = Bundle().apply {
            putString("KEY_IMAGE_URL", imageUrl)
        }
    }

    private val productLevelPresenter by lazy {
        ProductLevelPresenter()
    }

    // Read lazily on first use in initView, which runs after the layout is set; a missing extra
    // gives an empty string.
    private val imageUrl: String by lazy { intent.getStringExtra("KEY_IMAGE_URL") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_appeal_pic)

        initView()
    }

    private fun initView() {
        tool_bar_middle_tv.text = "申诉详情"
        // The activity is the click listener, and onClick maps the left icon to onBackPressed.
        tool_bar_left_img.setOnClickListener(this)
        tool_bar_right_img.invisible()

        GlideLoader.load(this, order_detail_image_view_id, imageUrl)
    }


    override fun onStop() {
        super.onStop()
        productLevelPresenter.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tool_bar_left_img -> onBackPressed()
        }
    }


}
