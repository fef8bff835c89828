/*
 * Holds one key and its value as two non-null strings.
 */
package com.qualador.opt.optpublic.case_

data class KeyValueCase(val key: String, val value: String)
