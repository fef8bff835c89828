package com.qualador.opt.optpublic.home.main.mine

import android.view.View
import com.qualador.opt.optpublic.home.main.mine.data.MineViewItem

// Item clicks on the user card currently do nothing
val itemClick: (MineViewItem.UserCard, View) -> Unit = { item, view -> }
