package com.qualador.opt.optpublic

/**
 * Implementations receive any BaseDiffData and must check its concrete type before comparing
 * fields.
 */
interface BaseDiffData {
    /**
     * 判断两个数据是否相等
     * @param other 需要比较的对象
     */
    fun areContentsTheSame(other: BaseDiffData): Boolean

    /**
     * 判断两个数据是否为同一个item
     * @param other 需要比较的对象
     */
    fun areItemsTheSame(other: BaseDiffData): Boolean
}
