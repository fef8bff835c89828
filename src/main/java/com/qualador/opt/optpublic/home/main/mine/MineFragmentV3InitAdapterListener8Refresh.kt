/*
 * Returns a no-argument callback that asks the fragment's appMineViewModel to refresh.
 */
package com.qualador.opt.optpublic.home.main.mine

fun MineFragmentV3.initAdapterListener8Refresh(): () -> Unit = { appMineViewModel.refresh() }
