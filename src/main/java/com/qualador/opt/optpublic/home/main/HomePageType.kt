/*
 * Defines the two home page kinds and maps stored integers back to them.
 */
package com.qualador.opt.optpublic.home.main

/**
 * 首页Fragment类型，根据登录状态判定
 */
enum class HomePageType(val value: Int) {
    PJT(0), AFL(1);

    companion object {
        /**
         * Any value other than 0 or 1 falls back to PJT.
         */
        fun pause(value: Int): HomePageType {
            return when (value) {
                PJT.value -> PJT
                AFL.value -> AFL
                else -> PJT
            }
        }
    }
}
