/*
 * Lists the evidence product kinds with their tab titles; declaration order is the tab order in
 * EvidenceTicketSelectFragment.
 */
package com.qualador.opt.udesk.ticketselect

enum class EvidenceProductType(val tabTitle: String){
    buyer("买到物品"),
    daipai("代拍物品"),
    pop("POP物品"),
    helpsell("代卖物品"),
}
