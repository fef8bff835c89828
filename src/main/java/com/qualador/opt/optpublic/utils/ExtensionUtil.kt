/*
 * Checks a server response for entry and signing prerequisites and either prompts the user or
 * hands the response back to the caller. checkSettled dispatches on the response code: most codes
 * go through showAlert, some go straight to the caller's callback, and any other code or a null
 * model gets a plain notice dialog. showAlert's confirm button opens the web page through goSign,
 * using a URL from generateUrl, unless isPurchase is true. Results from the web page or deep link
 * come back through onSignBack. All URL builders add their first parameter with & instead of ?
 * when the debug API mode is 3.
 */
package com.qualador.opt.optpublic.utils

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import com.qualador.opt.net.core.ApiConstant
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.launchForOneResult
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optpublic.web.WebApi

/**
 *  Desc：入驻校验及签约链接工具类
 */
object ExtensionUtil {

    /**
     * Read once, when the object is first initialized; later changes to WebApi.extensionUrl are
     * not seen here, unlike the direct WebApi read for the qualification case.
     */
    private val extensionUrl = WebApi.extensionUrl

    /**
     * @param activity 使用的Activity
     * @param model 接口返回的model
     * @param bussinessId 用途，1：身份证确认弹框只展示确认按钮
     * @param isPurchase 确认按钮是否不拉起H5签约页
     * @param onNegativeClick 取消的点击事件
     * @param onPositiveClick 确认的点击事件
     */
    fun checkSettled(
        activity: AppCompatActivity,
        model: SettledExtensionModel?,
        bussinessId: Int = 0,
        isPurchase: Boolean? = null,
        onNegativeClick: () -> Unit = {},
        onPositiveClick: () -> Unit = {},
        onSignBack: ((ActivityResult) -> Unit) = {},
        callback: (SettledExtensionModel.() -> Unit) = {},
    ) = when (model?.code) {
        // With bussinessId 1 the confirm label becomes 确认 and isAliveLeft hides the dialog title
        // and the cancel button, so the user can only confirm.
        SettledType.SETTLED_NEED_CONFIRM_IDCARD.type -> {
            showAlert(
                activity,
                model!!.msg,
                if (bussinessId == 1) "确认" else "去认证",
                model,
                isAliveLeft = bussinessId == 1,
                isPurchase = isPurchase ?: false,
                onNegativeClick = onNegativeClick,
                onPositiveClick = onPositiveClick,
                onSignBack = onSignBack,
            )
        }

        // 人脸
        SettledType.SETTLED_NEED_FACE.type -> {
            showAlert(
                activity,
                model!!.msg, "去识别", model,
                isPurchase = isPurchase ?: false,
                onNegativeClick = onNegativeClick,
                onPositiveClick = onPositiveClick,
                onSignBack = onSignBack,
            )
        }
        // 需要签约
        SettledType.SETTLED_NEED_SIGN.type -> {
            // isPurchase defaults to true here, so confirming launches the contract deep link and
            // showAlert skips goSign; passing false reverses this and opens the extension web page
            // instead.
            showAlert(
                activity,
                model!!.msg,
                "去签署", model,
                isPurchase = isPurchase ?: true,
                onNegativeClick = onNegativeClick,
                onPositiveClick = {
                    if (isPurchase ?: true) {
                        "phtapp://personal-service/business-contract".asUri()?.launch(onResult = { onSignBack(it) })
                    }
                    onPositiveClick()
                },
                onSignBack = onSignBack,
            )
        }
        // 富友开通
        SettledType.SETTLED_NEED_FUYOU.type -> {
            showAlert(
                activity,
                model!!.msg,
                "去开通", model,
                isPurchase = isPurchase ?: false,
                onNegativeClick = onNegativeClick,
                onPositiveClick = onPositiveClick,
                onSignBack = onSignBack,
            )
        }
        // 交由调用方处理
        SettledType.NEED_CONFIRM_COMBO.type,
        SettledType.HAS_UNPAID_FINE.type,
        SettledType.HAS_DRAFT.type -> {
            // No dialog is shown for these codes; the caller's callback runs with the model as its
            // receiver.
            callback.invoke(model!!)
        }
        // 去签署资质
        SettledType.NEED_SIGN_QUALIFICATION.type -> {
            // Works like the signing case, except that with isPurchase true it opens the
            // qualification web page built from extensionUrl109 instead of a deep link.
            showAlert(
                activity,
                model!!.msg,
                "去更新",
                model,
                isPurchase = isPurchase ?: true,
                onNegativeClick = onNegativeClick,
                onPositiveClick = {
                    if (isPurchase ?: true) {
                        goSign(activity, generateUrl(WebApi.extensionUrl109, model!!), onSignBack)
                    }
                    onPositiveClick()
                },
                onSignBack = onSignBack,
            )
        }

        else -> {
            // Reached for unknown codes and also when model is null (model?.code is then null),
            // which is why the message falls back to a fixed text.
            activity.showAskDialog(
                "提示",
                model?.msg ?: "服务器开小差了",
                null,
                "我知道了",
                clickConfirm = onNegativeClick,
            )
        }
    }

    /**
     * The parameter named title carries the confirm-button text chosen in checkSettled, such as
     * 去签署.
     */
    private fun showAlert(
        activity: AppCompatActivity,
        msg: String?,
        title: String?,
        model: SettledExtensionModel,
        leftBtn: String = "取消",
        isAliveLeft: Boolean = false, // 为true时不展示标题和左按钮
        isPurchase: Boolean = false, // 为true时确认按钮不拉起签约页
        onNegativeClick: () -> Unit = {},
        onPositiveClick: () -> Unit = {},
        onSignBack: ((ActivityResult) -> Unit) = {},
    ) {
        // Confirm runs goSign first, unless isPurchase is true, and then the caller's
        // onPositiveClick; cancel runs only onNegativeClick.
        activity.showAskDialog(
            if (isAliveLeft) null else activity.getString(R.string.tip),
            msg.orEmpty(),
            if (!isAliveLeft) leftBtn else null,
            title,
            click = onNegativeClick,
            clickConfirm = {
                if (!isPurchase) goSign(activity, generateUrl(extensionUrl, model), onSignBack)
                onPositiveClick()
            }
        )
    }

    private fun generateUrl(url: String, model: SettledExtensionModel): String {
        // Null values are printed as the text null. Example: url U, sceneId 5, nextModuleId 7,
        // isNextModuleCanSkip true, uniqueId a, merchantTypes [1, 2] gives
        // U?sceneId=5&nextModuleId=7&isNextModuleCanSkip=true&uniqueId=a&merchantTypes[]=1&merchantTypes[]=2.
        var modelUrl =
            if (ApiConstant.getDebugApiMode() == 3) "${url}&sceneId=${model.values?.sceneId}&nextModuleId=${model.values?.nextModuleId}&isNextModuleCanSkip=${model.values?.isNextModuleCanSkip}&uniqueId=${model.values?.uniqueId}".toString()
            else
                "${url}?sceneId=${model.values?.sceneId}&nextModuleId=${model.values?.nextModuleId}&isNextModuleCanSkip=${model.values?.isNextModuleCanSkip}&uniqueId=${model.values?.uniqueId}".toString()
        return with(StringBuilder(modelUrl)) {
            model.values?.merchantTypes?.forEach {
                append("&merchantTypes[]=$it")
            }
            // signTypes are always appended after all merchantTypes, whatever order the lists
            // arrive in.
            model.values?.signTypes?.forEach {
                append("&signTypes[]=$it")
            }
            return@with toString()
        }
    }

    /**
     * 拼接sceneId和商户类型生成链接
     * @param sceneId 场景id
     * @param merchantTypes 商户信息类型
     * @return 完整的URl
     */
    fun generateNativeUrl(sceneId: String, merchantTypes: MutableList<Int> = arrayListOf()): String {
        // Example: sceneId 9 with merchantTypes [1, 3] gives
        // extensionUrl?sceneId=9&merchantTypes[]=1&merchantTypes[]=3; an empty list returns just
        // the sceneId form.
        val h5Url = if (ApiConstant.getDebugApiMode() == 3) extensionUrl + "&sceneId=" + sceneId else extensionUrl + "?sceneId=" + sceneId

        if (merchantTypes.isEmpty()) {
            return h5Url
        }
        val appendStr = StringBuilder(h5Url)
        for (type in merchantTypes) {
            appendStr.append("&merchantTypes[]=$type")
        }
        return appendStr.toString()
    }

    /**
     * Codes meant for the signTypes arguments of generateNativeUrlWithSignTypes.
     */
    enum class SignType(val type: Int) {
        RECYCLER_CONTRACT(1),
        SUPPLIER_CONTRACT(2),
        SUPPLIER_EXT_AGREEMENT(3),
        SUPPLIER_MTP_AGREEMENT(4),
        PAIPAI_DM_CONTRACT(5),
    }

    /**
     * 拼接sceneId和合同类型生成链接
     * @param sceneId 场景id
     * @param signTypes 需要签署的合同类型，见SignType
     * @return 完整的URl
     */
    fun generateNativeUrlWithSignTypes(sceneId: String, vararg signTypes: Int): String {
        // isPHT=true is always added. Example: sceneId 9 with sign types 1 and 2 gives
        // extensionUrl?sceneId=9&isPHT=true&signTypes[]=1&signTypes[]=2.
        val h5Url = if (ApiConstant.getDebugApiMode() == 3) "$extensionUrl&sceneId=$sceneId&isPHT=true" else "$extensionUrl?sceneId=$sceneId&isPHT=true"

        if (signTypes.isEmpty()) {
            return h5Url
        }
        val appendStr = StringBuilder(h5Url)
        for (type in signTypes) {
            appendStr.append("&signTypes[]=$type")
        }
        return appendStr.toString()
    }

    /**
     * Opens PjtWebActivity on the given URL, with an empty string as its first argument.
     */
    fun goSign(activity: AppCompatActivity, url: String, onSignBack: ((ActivityResult) -> Unit)? = null) {
        val intent = Intent(activity, PjtWebActivity::class.java)
        intent.putExtras(PjtWebActivity.setArguments("", url))
        // Each call launches the web page for one result; onSignBack receives the web page's
        // result code and data as an ActivityResult.
        activity.launchForOneResult(StartActivityForResult(), intent) {
            onSignBack?.invoke(ActivityResult(it.resultCode, it.data))
        }
    }

    /**
     * True only for exactly 10001.
     */
    fun needParseExtension(code: Int) = code == 10001
}
