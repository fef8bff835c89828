/*
 * A second user-card callback bound to the same showAccountWarn as showAccountWarnListener.
 */
package com.qualador.opt.optpublic.home.main.mine

import com.qualador.opt.optpublic.home.main.mine.data.MineViewItem

fun MineFragmentV3.alternateAccountWarnListener(): (MineViewItem.UserCard) -> Unit = this::showAccountWarn
