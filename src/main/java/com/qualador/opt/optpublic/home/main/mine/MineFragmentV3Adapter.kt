package com.qualador.opt.optpublic.home.main.mine

import com.qualador.opt.optpublic.home.main.mine.adapter.MineAdapter

// Lazy initializer of the fragment's adapter
val adapterInitializer: () -> MineAdapter = { MineAdapter() }
