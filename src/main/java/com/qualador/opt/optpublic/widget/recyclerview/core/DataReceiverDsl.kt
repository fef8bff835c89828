/*
 * Stops nested DSL blocks from implicitly calling outer builders' members.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core

@DslMarker
annotation class DataReceiverDsl
