/*
 * Formats a title/value pair with a full-width colon, e.g. ("等级", "A") gives "等级：A".
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

object FilterParameterNameFormatter : (Pair<String, String>) -> CharSequence{
    override fun invoke(it: Pair<String, String>): CharSequence {
        return "${it.first}：${it.second}"
    }

}
