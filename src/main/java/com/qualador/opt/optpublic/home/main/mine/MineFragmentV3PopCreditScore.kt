/*
 * Callback that ignores the clicked extent item and calls
 * DeepLinkContract.reactNativePopCreditScore.
 */
package com.qualador.opt.optpublic.home.main.mine

import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.mine.data.OrderSegmentItem

val popCreditScore: (OrderSegmentItem.ExtentItem) -> Unit = { DeepLinkContract.reactNativePopCreditScore() }
