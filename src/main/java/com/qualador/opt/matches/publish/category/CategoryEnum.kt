/*
 * Lists the category sources, each carrying its Int code in type.
 */
package com.qualador.opt.matches.publish.category

/**
 * 品类来源枚举类
 */
enum class CategoryEnum(val type: Int) {
    MATCHES(0),
    POP_BATCH(1)
}
