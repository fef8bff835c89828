/*
 * Shows the signing result for a role, announces it on the default EventBus and offers onward
 * actions. The role int picks the label in the title and decides whether the buyer-rights entry
 * appears, and the OK button hands control to HomeTypeController.
 */
package com.qualador.opt.optpublic.home.maincategory

import android.os.Bundle
import androidx.core.view.isVisible
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.databinding.ActivitySignSucessBinding
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.eventbus.SignSuccessEvent
import com.qualador.opt.optpublic.home.main.HomeTypeController
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import org.greenrobot.eventbus.EventBus

class SignSuccessActivity : BaseActivity() {
    private val viewBinding: ActivitySignSucessBinding by lazy {
        ActivitySignSucessBinding.inflate(layoutInflater)
    }
    /**
     * Defaults to 1 when absent; SelectMainCategoryActivity always sends the extra, and its -1
     * falls into the else label.
     */
    private val role: Int by lazy { intent.getIntExtra(KEY_ROLE, 1) }

    companion object {
        private const val KEY_ROLE = "ROLE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        // Posted each time onCreate runs, before the views are set up.
        EventBus.getDefault().post(SignSuccessEvent())

        viewBinding.run {
            val roleName = when (role) {
                0 -> "商家"
                1 -> "卖家"
                else -> "买家"
            }
            titleTv.text = "恭喜您成为示例商城签约$roleName"


            // Only role 1 hides the buyer-rights entry; 0, -1 and every other value show it.
            val needHideBuyButton = role == 1
            flBuyerRight.isVisible = !needHideBuyButton
            flBuyerRight.setOnClickListener {
                // If the deep link cannot be turned into a Uri, the tap does nothing.
                DeepLinkContract.reactNativeBuyerRight().asUri()?.let {
                    it.launch()
                }
            }
            btnOk.setOnClickListener {
                HomeTypeController.enterHome(this@SignSuccessActivity)
            }
        }
    }
}
