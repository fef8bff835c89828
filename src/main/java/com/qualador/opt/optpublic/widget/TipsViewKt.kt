/*
 * Declares an empty class with no members or behavior.
 */
package com.qualador.opt.optpublic.widget

class TipsViewKt
