/*
 * Declares a suspending contract that turns a picture file path into an optional CardResult.
 */
package com.qualador.opt.optpublic.card

interface CardRecognition {

    suspend fun recognition(path: String): CardResult?
}
