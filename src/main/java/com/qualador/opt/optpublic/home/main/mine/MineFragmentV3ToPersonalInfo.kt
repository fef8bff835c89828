/*
 * Exposes the fragment's toPersonalInfo as a user-card callback through a bound reference.
 */
package com.qualador.opt.optpublic.home.main.mine

import com.qualador.opt.optpublic.home.main.mine.data.MineViewItem

fun MineFragmentV3.toPersonalInfoListener(): (MineViewItem.UserCard) -> Unit = this::toPersonalInfo
