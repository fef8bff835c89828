/*
 * Sentinel that marks a lazy value as not yet computed, kept distinct from null.
 */
package com.qualador.libservice

internal object UNINITIALIZED_VALUE
