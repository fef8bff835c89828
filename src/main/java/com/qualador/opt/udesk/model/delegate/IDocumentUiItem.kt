/*
 * Generic contract for any list item exposing display data of type T.
 */
package com.qualador.opt.udesk.model.delegate

interface IDocumentUiItem<T> {
    val uiData: T
}
