/*
 * Lets the user pick between a default and a limited-edition app icon, previews the choice, and
 * applies it through SwitchLogoViewModel.applyTheme. Two shared-preference ints drive the flow:
 * "iconType" marks which option is shown as used, and "curIconType" is the value the chosen option
 * is compared against. When they match, a successful apply only stores "iconType" and refreshes
 * the option states. Otherwise a restart prompt runs first, and a successful apply hands off to
 * changeVipLogoImpl.doChange. Server failures show the result message as a toast, and observer
 * errors go to handleError.
 */
package com.qualador.opt.optpublic.setting.personinfo

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.edit
import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.imageloader.loadImage
import com.qualador.opt.account.R
import com.qualador.opt.account.databinding.ActivityChangelogoBinding
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.home.main.mine.MineSkinController
import com.qualador.opt.optpublic.home.main.mine.changeVipLogoImpl
import com.qualador.opt.optpublic.mgr.user.ApplyTheme
import com.qualador.opt.optpublic.setting.personinfo.model.SwitchLogoViewModel
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.pjt.bubbleview.dp2px

/**
 * Screen for choosing and applying the launcher icon variant.
 */
class ChangeLogoActivity : BaseActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val viewBinding by lazy {
        ActivityChangelogoBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Activity-scoped view model, so applyTheme requests share one instance across clicks.
     */
    private val viewModel: SwitchLogoViewModel by viewModels()

    /**
     * Keeps the button disabled while the highlighted option equals the stored icon, so the same
     * icon cannot be reapplied.
     */
    private fun changeButtonText(isCurrentLogoUsedByButton: Boolean) {
        if (isCurrentLogoUsedByButton) {
            viewBinding.changeLogoBtn.text = "当前已使用该图标"
            viewBinding.changeLogoBtn.isEnabled = false
        } else {
            viewBinding.changeLogoBtn.text = "使用图标"
            viewBinding.changeLogoBtn.isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // Index 0 is the default icon and 1 is the limited edition. Any other stored value also
        // counts as not default and marks the limited edition as used.
        val isNormalLogoUsedByDefault = iconType == 0
        viewBinding.defaultLogo.setData(
            R.drawable.logo_preview, "默认版",
            isNormalLogoUsedByDefault
        )
        viewBinding.vipLogo.setData(
            R.drawable.logo_vip_preview, "二手节限定版",
            !isNormalLogoUsedByDefault
        )
        // The preview starts on the icon marked as used.
        if (isNormalLogoUsedByDefault) {
            viewBinding.preview.loadImage(R.drawable.normal_logo_preview)
        } else {
            viewBinding.preview.loadImage(R.drawable.vip_logo_preview)
        }
        // The button starts disabled and labelled as in use until the user clicks one of the
        // options.
        changeButtonText(true)
        viewBinding.defaultLogo.setOnClickListener {
            previewNormalLogo()
            // Example: with iconType 1, clicking the default option gives changeButtonText(false),
            // which enables "使用图标".
            changeButtonText(iconType == 0)
        }
        viewBinding.vipLogo.setOnClickListener {
            previewVipLogo()
            changeButtonText(iconType == 1)
        }
        // The skin state is read once here, so every later click sends the value captured at
        // creation.
        val applySkinType = if (MineSkinController.getSkinUseState()) 1 else 0
        viewBinding.changeLogoBtn.setOnClickListener {
            // The branch follows the checked preview option, which previewNormalLogo and
            // previewVipLogo toggle, and not the stored iconType.
            if (viewBinding.defaultLogo.isChecked) { //点击默认版
                // Example: curIconType 0 with the default option checked takes this direct branch.
                // The same option with curIconType 1 goes through the restart prompt instead.
                if (curLogo == 0) {
                    //若选择默认版
                    //若上次存储的是默认版，则直接使用
                    showProgressLoading()
                    viewModel.applyTheme(ApplyTheme(0, applySkinType)).observe(this,
                        safeResultObserver({ handleError(it) }, { result ->
                            if (result.data == true) {
                                hideProgressLoading()
                                // Only the direct branch writes "iconType" here. The restart
                                // branch leaves persistence to doChange.
                                SharedPreUtils.getPreference().edit {
                                    putInt("iconType", 0)
                                }
                                viewBinding.defaultLogo.setUsed(true)
                                viewBinding.vipLogo.setUsed(false)
                                changeButtonText(true)
                            } else {
                                ToastUtils.showToast(result.resultMessage)
                            }
                        })
                    )
                } else {
                    // The apply request is sent only after the user confirms the restart prompt.
                    showAskDialog {
                        //重启
                        //若上次存储的是二手节限定版，则需要弹窗并切换图标
                        showProgressLoading()
                        viewModel.applyTheme(ApplyTheme(0, applySkinType)).observe(this,
                            safeResultObserver({ handleError(it) }, { result ->
                                if (result.data == true) {
                                    hideProgressLoading()
                                    // The arguments are the target index and true, as in the
                                    // limited-edition branch.
                                    changeVipLogoImpl.doChange(
                                        0,
                                        true
                                    )
                                } else {
                                    ToastUtils.showToast(result.resultMessage)
                                }
                            })
                        )
                    }
                }
            } else { //点击二手节限定版
                // Mirrors the default branch with target index 1.
                if (curLogo == 1) {
                    //若选择二手节限定版
                    //若上次存储的是二手节限定版，则直接使用
                    viewModel.applyTheme(ApplyTheme(1, applySkinType)).observe(this,
                        safeResultObserver({ handleError(it) }, { result ->
                            if (result.data == true) {
                                hideProgressLoading()
                                // Storing 1 makes later reads of iconType mark the limited edition
                                // as used.
                                SharedPreUtils.getPreference().edit {
                                    putInt("iconType", 1)
                                }
                                viewBinding.defaultLogo.setUsed(false)
                                viewBinding.vipLogo.setUsed(true)
                                changeButtonText(true)
                            } else {
                                ToastUtils.showToast(result.resultMessage)
                            }
                        })
                    )
                } else {
                    //若上次存储的是默认版，弹窗重启
                    showAskDialog {
                        showProgressLoading()
                        viewModel.applyTheme(ApplyTheme(1, applySkinType)).observe(this,
                            safeResultObserver({ handleError(it) }, { result ->
                                hideProgressLoading()
                                if (result.data == true) {
                                    changeVipLogoImpl.doChange(1, true)
                                } else {
                                    ToastUtils.showToast(result.resultMessage)
                                }
                            })
                        )
                    }

                }
            }
        }
        // Opens a bottom sheet that explains device and version support.
        viewBinding.helpTv.setOnClickListener {
            showHelp("该功能仅支持Android系统且示例应用版本V2.103.0及以上的部分机型，如您无法使用，建议您升级系统或更换机型以体验此功能")
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate. The title is set only when getPjtToolbar returns a toolbar.
        getPjtToolbar()?.setTitle("图标切换")
    }

    /**
     * Reads the same key and default as iconType.
     */
    private fun curExpectLogo(): Int {
        return SharedPreUtils.getPreference().getInt("iconType", 0)
    }

    /**
     * True when the icon marked as used differs from curIconType. For example, iconType 1 and
     * curIconType 0 give true.
     */
    private val isApplyButNotRelaunch: Boolean get(){
        return iconType != curLogo
    }

    /**
     * Defaults to 0 when the key is absent, so a fresh install compares the target against the
     * default icon.
     */
    private val curLogo get() = SharedPreUtils.getPreference().getInt("curIconType", 0)
    /**
     * 当前选择的图标
     */
    private val iconType get() = SharedPreUtils.getPreference().getInt("iconType", 0)

    /**
     * Moves the check mark to the default option and swaps the preview image. Which option is
     * checked decides the apply branch.
     */
    private fun previewNormalLogo() {
        viewBinding.preview.loadImage(R.drawable.normal_logo_preview)
        viewBinding.defaultLogo.isChecked = true
        viewBinding.vipLogo.isChecked = false
    }

    private fun previewVipLogo() {
        viewBinding.preview.loadImage(R.drawable.vip_logo_preview)
        viewBinding.defaultLogo.isChecked = false
        viewBinding.vipLogo.isChecked = true
    }

    /**
     * The bottom sheet builds its views inside the update handler, and the handler's sheet
     * instance is used to wire the close button to dismiss.
     */
    private fun showHelp(content: String) {
        val dialog = NiceBottomSheet.newInstance()
            .setUpdateUIHandler { nbs ->
                // 设置title
                val titleView = LayoutInflater.from(this).inflate(R.layout.header_common_bottom_sheet, null)
                // The title view has a 16dp rounded-top background, and its close button dismisses
                // the sheet.
                titleView.setBackgroundResource(R.drawable.shape_bottom_sheet_title_bg_corner_16dp)
                titleView.findViewById<TextView>(R.id.bottom_sheet_title_tv).text = "机型支持说明"
                titleView.findViewById<View>(R.id.bottom_sheet_close_btn).setOnClickListener {
                    nbs.dismiss()
                }
                nbs.titleView = titleView
                // 设置contentView
                val messageView = TextView(this).apply {
                    text = content
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    setTextColor(Color.parseColor("#333333"))
                    val padding = dp2px(12)
                    // Uses 12dp padding on the top and sides, with 140dp at the bottom to leave
                    // space under the message.
                    setPadding(padding, padding, padding, dp2px(140))
                }
                nbs.contentView = messageView
            }
        dialog.showBySelfGrowthTag(supportFragmentManager)
    }

    /**
     * Wraps the shared ask-dialog helper with the restart message and a "重启" action label. Its
     * final lambda invokes callback, and the empty lambda before it does nothing.
     */
    private fun showAskDialog(callback: () -> Unit) {
        showAskDialog(
            null, "由于系统设置，更换图标需要重启应用", null, "重启", null,
            null, {}
        ) { callback() }
    }

}
