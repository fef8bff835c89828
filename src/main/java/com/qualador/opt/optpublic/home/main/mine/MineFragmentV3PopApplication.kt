/*
 * Callback that ignores the clicked user card and calls
 * DeepLinkContract.reactNativePopApplication.
 */
package com.qualador.opt.optpublic.home.main.mine

import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.mine.data.MineViewItem

val popApplication: (MineViewItem.UserCard) -> Unit = { DeepLinkContract.reactNativePopApplication() }
