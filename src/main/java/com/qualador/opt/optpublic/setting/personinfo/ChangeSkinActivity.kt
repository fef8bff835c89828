/*
 * Lets the user switch the profile-header skin on and off. onCreate reads the current state from
 * MineSkinController. Each button press flips a local flag, posts ChangeSkinEvent on the default
 * EventBus with skinType 1 for skin on or 0 for off, and relabels the button. Apart from that
 * event, the shown code keeps the choice only in isVipSKin.
 */
package com.qualador.opt.optpublic.setting.personinfo

import android.os.Bundle
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.button.LubanButtonStyle
import com.qualador.opt.account.databinding.ActivityChangeMineHeaderSkinBinding
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.home.main.mine.ChangeSkinEvent
import com.qualador.opt.optpublic.home.main.mine.MineSkinController
import org.greenrobot.eventbus.EventBus

class ChangeSkinActivity : BaseActivity() {


    /**
     * Starts from MineSkinController.getSkinUseState() in onCreate, then changes only through the
     * button toggle.
     */
    private var isVipSKin = false

    private val viewBinding by lazy {
        ActivityChangeMineHeaderSkinBinding
            .inflate(layoutInflater)
    }

    /**
     * While the skin is active, the button offers a return to default in the de-emphasized style;
     * otherwise it offers to apply the skin in the main style.
     */
    private fun setButtonType(isSkin: Boolean) {
        if (isSkin) {
            viewBinding.also {
                it.applyBtn.setButtonStyle(LubanButtonStyle.NOT_ENCOURAGE)
                it.applyBtn.setText("恢复默认")
            }
        } else {
            viewBinding.also {
                it.applyBtn.setButtonStyle(LubanButtonStyle.MAIN)
                it.applyBtn.setText("使用皮肤")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        isVipSKin = MineSkinController.getSkinUseState()

        setButtonType(isVipSKin)

        viewBinding.applyBtn.setOnClickListener {
            // Flipped before posting so the event carries the new state. For example, false
            // becomes true, skinType 1 is posted, and the button then reads 恢复默认.
            isVipSKin = !isVipSKin
            EventBus.getDefault()
                .post(ChangeSkinEvent(skinType = if (isVipSKin) 1 else 0))
            setButtonType(isVipSKin)
            ToastUtils.showToast("更换成功")
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Uses a safe call, so no title is set when getPjtToolbar returns null.
        getPjtToolbar()?.setTitle("主题换肤")
    }

}
