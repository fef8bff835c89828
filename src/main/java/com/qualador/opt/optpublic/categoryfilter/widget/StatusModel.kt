/*
 * Abstract row model that supplies a display name and a nullable numeric type.
 */
package com.qualador.opt.optpublic.categoryfilter.widget

abstract class StatusModel {

    abstract fun getName(): CharSequence?

    abstract fun getType(): Int?

}
