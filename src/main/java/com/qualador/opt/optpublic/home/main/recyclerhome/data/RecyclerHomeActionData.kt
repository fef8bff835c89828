/*
 * Home list entry that exposes a list of ActionStyleItem entries besides its type.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.data

import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem

interface RecyclerHomeActionData : RecyclerHomeData {
    val items: List<ActionStyleItem>
}
