package com.qualador.opt.optpublic.widget.recyclerview.core.adapter

/**
 * The kind of content the adapter shows: placeholder, empty, failed or normal data.
 */
enum class AdapterStatus {
    /** 占位布局 */
    PlaceHolder,

    /** 数据为空 */
    Empty,

    /** 数据异常 */
    Failed,

    /** 正常 */
    Normal
}
