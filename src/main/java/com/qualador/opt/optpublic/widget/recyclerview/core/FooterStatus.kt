/*
 * Closed set of footer states that AbsFooterCell's setter maps to callbacks.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core

internal sealed class FooterStatus {
    object Loading : FooterStatus()
    object Failed : FooterStatus()
    object Finish : FooterStatus()
    object Success : FooterStatus()
}
