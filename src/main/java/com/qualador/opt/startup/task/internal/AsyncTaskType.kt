package com.qualador.opt.startup.task.internal

/**
 * 启动任务可以在什么线程中执行
 */
enum class AsyncTaskType {
    IO, //在IO线程执行
    CPU //在CPU线程池里面执行
}
