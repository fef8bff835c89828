package com.qualador.opt.optpublic.widget.dealtask.net

import androidx.annotation.Keep

@Keep
enum class ActivityPlanTarget {
    BUYER, // target 是购买者
    SELLER; // target 是卖家
}
