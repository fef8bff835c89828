/*
 * Describes a selectable document kind by its numeric code, display name and search hint. It turns
 * that code into a DocumentType, and then into the list of statuses that kind can have. getStatus
 * goes through getDocumentType, so both methods read the same code. A code that matches none of
 * the listed types gives UNKNOWN and an empty status list. The object is Parcelable, so it can be
 * passed between Android components.
 */
package com.qualador.opt.udesk.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming the class, and Parcelize builds the
 * Parcelable implementation from code, name and searchHint.
 */
@Keep
@Parcelize
data class UDeskDocument(val code: Int,
                         val name: String,
                         val searchHint: String) : Parcelable {

    /**
     * Returns the DocumentType whose code equals this code. The branches are tested top to bottom,
     * so if two codes were equal the first would win. A code that matches none of the eleven
     * listed types gives UNKNOWN.
     */
    fun getDocumentType(): DocumentType {
        return when (code) {
            DocumentType.BUY_PRODUCT.code -> DocumentType.BUY_PRODUCT
            DocumentType.BUY_ORDER.code -> DocumentType.BUY_ORDER
            DocumentType.HELP_SELL_ORDER.code -> DocumentType.HELP_SELL_ORDER
            DocumentType.HELP_SELL_PRODUCT.code -> DocumentType.HELP_SELL_PRODUCT
            DocumentType.HELP_SELL_RETURN_PRODUCT.code -> DocumentType.HELP_SELL_RETURN_PRODUCT
            DocumentType.POP_PRODUCT.code -> DocumentType.POP_PRODUCT
            DocumentType.PAIPAI_HELP_SELL_ORDER.code -> DocumentType.PAIPAI_HELP_SELL_ORDER
            DocumentType.PAIPAI_HELP_SELL_PRODUCT.code -> DocumentType.PAIPAI_HELP_SELL_PRODUCT
            DocumentType.BUY_RETURN_PRODUCT.code -> DocumentType.BUY_RETURN_PRODUCT
            DocumentType.POP_AFTERSALE_PRODUCT.code -> DocumentType.POP_AFTERSALE_PRODUCT
            DocumentType.PAIPAI_HELP_SELL_AFTERSALE_PRODUCT.code -> DocumentType.PAIPAI_HELP_SELL_AFTERSALE_PRODUCT
            else -> DocumentType.UNKNOWN
        }
    }

    /**
     * Builds a new list on every call. It finds the type through getDocumentType, lists that
     * type's status enum constants with enum2set, and turns each constant into a DocumentStatus of
     * its statusCode and statusName.
     */
    fun getStatus(): List<DocumentStatus> {
        return when (getDocumentType()) {
            DocumentType.BUY_PRODUCT -> BuyProductStatus::class.java.enum2set().map {
                DocumentStatus(it.statusCode, it.statusName)
            }
            DocumentType.BUY_ORDER -> BuyOrderStatus::class.java.enum2set().map {
                DocumentStatus(it.statusCode, it.statusName)
            }
            DocumentType.BUY_RETURN_PRODUCT -> BuyReturnProdStatus::class.java.enum2set().map {
                DocumentStatus(it.statusCode, it.statusName)
            }
            DocumentType.HELP_SELL_ORDER -> HelpSellOrderStatus::class.java.enum2set().map {
                DocumentStatus(it.statusCode, it.statusName)
            }
            DocumentType.HELP_SELL_PRODUCT -> HelpSellProductStatus::class.java.enum2set().map {
                DocumentStatus(it.statusCode, it.statusName)
            }
            DocumentType.HELP_SELL_RETURN_PRODUCT -> HelpSellReturnProdStatus::class.java.enum2set().map {
                DocumentStatus(it.statusCode, it.statusName)
            }
            DocumentType.POP_PRODUCT -> PopProductStatus::class.java.enum2set().map {
                DocumentStatus(it.statusCode, it.statusName)
            }
            DocumentType.POP_AFTERSALE_PRODUCT -> PopAfterSaleProdStatus::class.java.enum2set().map {
                DocumentStatus(it.statusCode, it.statusName)
            }
            DocumentType.PAIPAI_HELP_SELL_ORDER -> PpHelpSellOrderStatus::class.java.enum2set().map {
                DocumentStatus(it.statusCode, it.statusName)
            }
            DocumentType.PAIPAI_HELP_SELL_PRODUCT -> PpHelpSellProductStatus::class.java.enum2set().map {
                DocumentStatus(it.statusCode, it.statusName)
            }
            // UNKNOWN reaches the else branch below and gets an empty list, so callers must handle
            // a document with no statuses.
            DocumentType.PAIPAI_HELP_SELL_AFTERSALE_PRODUCT -> PpHelpSellAfterSaleProdStatus::class.java.enum2set().map {
                DocumentStatus(it.statusCode, it.statusName)
            }
            else -> emptyList()
        }
    }
}
