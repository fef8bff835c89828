/*
 * Lists three evidence product tabs: daipai, pop and ppdm.
 */
package com.qualador.opt.udesk.ticketselect

enum class EvidenceProductTab {
    daipai,
    pop,
    ppdm
}
