package com.qualador.opt.optpublic.home.main.recyclerhome.adapter

/**
 * A lambda that returns a new mutable list of four fixed link addresses on every call.
 */
internal val VestBagBannerLink =
    {
        arrayListOf(
            "https://mp.weixin.qq.com/s/RmB4byDbgbAgRO2ynb98gg",
            "https://mp.weixin.qq.com/s/qBlp4K3g5-YyQAfGuV_BPQ",
            "https://mp.weixin.qq.com/s/xukjsCJBmpQ6Js251k1Y5g",
            "https://mp.weixin.qq.com/s/v1SoXUzo-aE_00BcesMuXw"
        )
    }
