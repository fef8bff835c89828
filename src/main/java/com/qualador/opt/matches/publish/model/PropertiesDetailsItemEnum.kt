/*
 * Row kinds for the property details grid; PropertiesDetailsInfoItem gives PPV one column and
 * every other kind two.
 */
package com.qualador.opt.matches.publish.model

enum class PropertiesDetailsItemEnum {
    ClASSIFICATION,
    PPN,
    PPV,
    DIVIDER_DASH_LINE,
    DIVIDER_WHITE,
    DIVIDER_GRAY_LINE
}
