/*
 * Exception signalling an interrupted recording, optionally wrapping the exception that caused it.
 */
package com.qualador.mediarecoder.exception

class RecordInterruptException(e: Exception? = null) : IllegalStateException(e)
