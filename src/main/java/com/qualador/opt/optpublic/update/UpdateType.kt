package com.qualador.opt.optpublic.update

/**
 * Update kinds keyed by the integer codes carried in updatedType.
 */
enum class UpdateType(var value: Int) {
    FORCE(1),
    ORDINARY(2),
    IGNORE(3),

    PUBLIC_TEST(100),
}
