/*
 * An error callback that passes each Result.Error to the activity's handleError and holds only the
 * activity reference.
 */
package com.qualador.opt.pop.poppublish.detail.v

import com.qualador.opt.net.net.Result

internal class PersonalErrorHandler(private val activity: PopFillProductDetailInfoV2Activity): Function1<Result.Error, Unit> {

    override fun invoke(it: Result.Error) {
        activity.handleError(it)
    }
}
