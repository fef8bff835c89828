/*
 * Exposes the fragment's showAccountWarn as a user-card callback through a bound reference.
 */
package com.qualador.opt.optpublic.home.main.mine

import com.qualador.opt.optpublic.home.main.mine.data.MineViewItem

fun MineFragmentV3.showAccountWarnListener(): (MineViewItem.UserCard) -> Unit = this::showAccountWarn
