/*
 * Declares no members; the empty companion object lets extension functions target
 * Category.Companion.
 */
package com.qualador.debugtool.model

interface Category {

    companion object
}
