/*
 * Handles an error result by passing the activity and the error to ConfirmLimitChecker.buyerCheck,
 * so the check runs against that activity.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.ConfirmLimitChecker
import com.qualador.opt.optpublic.base.BaseActivity

class BuyerCheckLambda(private val activity: BaseActivity) : (Result.Error) -> Unit {

    override operator fun invoke(it: Result.Error) {
        ConfirmLimitChecker.buyerCheck(activity, it)
    }
}
