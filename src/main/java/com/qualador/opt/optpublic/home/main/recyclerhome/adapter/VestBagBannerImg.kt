/*
 * Supplies four fixed banner image addresses through a lambda, so each call builds a fresh mutable
 * list that callers can change without touching anyone else's.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.adapter

internal val VestBagBannerImg =
    {
        arrayListOf(
            "https://cdn-internal.example/merchant-info/171573188998944953.png",
            "https://cdn-internal.example/merchant-info/7869428821194168215.png",
            "https://cdn-internal.example/merchant-info/5748909162179635460.png",
            "https://cdn-internal.example/merchant-info/6909671513048401501.png"
        )
    }
