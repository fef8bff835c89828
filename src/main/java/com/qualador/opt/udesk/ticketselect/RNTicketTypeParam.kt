/*
 * Maps each ticket type to an integer code; EVIDENCE is used by EvidenceTicketSelectFragment.
 */
package com.qualador.opt.udesk.ticketselect

enum class RNTicketTypeParam(val code: Int) {
    UNKNOWN(0),
    URGE_DAIPAI_QUALITY_CHECK(1),
    URGE_DAIPAI_RETURN(2),
    URGE_DAIPAI_RECEIVE(3),
    LOGISTICS_ABNORMAL(4),
    EVIDENCE(5),
    FORWARD(6),
}
