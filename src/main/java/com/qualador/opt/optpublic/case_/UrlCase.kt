/*
 * Pairs a name with a URL, both as non-null strings.
 */
package com.qualador.opt.optpublic.case_

data class UrlCase(val name: String, val url: String)
