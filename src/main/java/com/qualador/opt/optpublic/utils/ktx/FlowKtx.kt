package com.qualador.opt.optpublic.utils.ktx

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 创建 replay 为 1、缓冲溢出时丢弃最旧值的 MutableSharedFlow
 */
fun <T> mutableSharedFlow(): MutableSharedFlow<T> = MutableSharedFlow(
    replay = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
)
