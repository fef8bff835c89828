/*
 * Holds the data for a trace view as nested Kotlin data classes: a top-level model with optional
 * sections for the title, the delivery service and its fees, the address, the empty-address text,
 * and express details with dated trace entries. Every property has a default, so any class can be
 * built with no arguments and filled in only where needed. Data classes give value equality, and
 * changes are made through copy().
 */
package com.qualador.traces

/**
 * When built with no arguments, every section is null and isShowBottomIcon is true, so callers
 * have to null-check each section before reading it.
 */
data class TraceViewModel(
        val titleInfo: TitleInfo? = null,
        val deliveryService: DeliveryService? = null,
        val traceAddress: TraceAddress? = null,
        val expressInfo: ExpressInfo? = null,
        val isShowBottomIcon: Boolean = true,
        val emptyAddress: EmptyAddress? = null
) {
    data class TitleInfo(
            val title: String = "",
            val isShowTitleQuestion: Boolean = false,
            val changeType: String? = null,
            val deliveryCodeList: List<String>? = null,
            val receiveId: String? = null,
            val isShowTakeBySelfDesc: Boolean = false,
            val descCautionTitle: String? = null,
            val descCaution1: String? = null,
            val descCaution2: String? = null,
            val descCaution3: String? = null,
            val isShowLineFoot: Boolean = false
    )

    data class EmptyAddress(val addressTitle: String = "", val addressAddTips: String = "")

    data class TraceAddress(val traceType: TraceType = TraceType.NORMAL,
                            val address: String = "",
                            val addressDes: String = "",
                            val addressPlatformDes: String? = null,
                            val name: String = "",
                            val phoneNo: String = "",
                            val canEditAddress: Boolean = false,
                            val isShowLineFoot: Boolean = true,
                            val emptyAddressPlaceholder: CharSequence? = null)

    /**
     * The properties are read-only vals, but expressTrace is a MutableList, and copy() is shallow.
     * Both instances share one list, so adding a trace through one copy shows up in the other.
     */
    data class ExpressInfo(val expressName: String = "",
                           val expressNo: String = "",
                           val isShowRevise: Boolean = false,
                           val defaultTraceCount: Int = 2,
                           val expressTrace: MutableList<ExpressTrace> = mutableListOf())

    data class ExpressTrace(val date: String = "",
                            val time: String = "",
                            val desc: String = "")

    /**
     * Prices are nullable Doubles that default to null, so a missing price stays distinct from a
     * price of zero.
     */
    data class DeliveryService(val servicePrice: Double? = null,
                               val serviceOriginalPrice: Double? = null,
                               val isShowServiceQuestion: Boolean = false,
                               val serviceFeeList: MutableList<DeliveryServiceFee>? = null,
                               val isShowLineFoot: Boolean = true)

    data class DeliveryServiceFee(val feeName: String? = null,
                                  val feePrice: Double? = null,
                                  val feeOriginalPrice: Double? = null,
                                  val isShowSign_i: Boolean = false)
}
