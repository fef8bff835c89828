/*
 * Fixes the generic item contract so uiData is always a ProductUIData.
 */
package com.qualador.opt.udesk.model.delegate

interface IProductDocumentUIItem : IDocumentUiItem<ProductUIData>
