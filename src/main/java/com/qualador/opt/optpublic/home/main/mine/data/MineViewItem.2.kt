package com.qualador.opt.optpublic.home.main.mine.data

fun MineViewItem.type(): Int {
    // With no else branch, a new MineViewItem subtype won't compile until it gets its own distinct
    // code.
    return when (this) {
        is MineViewItem.UserCard -> 0
        is MineViewItem.ToolsCard -> 1
        is MineViewItem.BuyerCard -> 2
        is MineViewItem.SellerCard -> 3
        is MineViewItem.SingleAdCard -> 4
        is MineViewItem.PersonalServiceCard -> 5
        is MineViewItem.SignCard -> 6
        is MineViewItem.TopWheelCard -> 9
        is MineViewItem.RepairCard -> 10
        MineViewItem.LoginCard -> 7
        MineViewItem.SpaceCard -> 8
    }
}
