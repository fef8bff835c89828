/*
 * Renders a pair as first and second joined by a full-width colon, e.g. ("成色", "B") gives "成色：B".
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

object FilterParameterValueFormatter:(Pair<String, String>) -> CharSequence {
    override fun invoke(it: Pair<String, String>): CharSequence {
        return "${it.first}：${it.second}"
    }

}
