/*
 * Pairs one header key with its value, using data-class value equality.
 */
package com.qualador.opt

data class ChromosomeModel(val headerKey: String, val headerValue: String)
