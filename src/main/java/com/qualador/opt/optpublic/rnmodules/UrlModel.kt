/*
 * Holds one payUrl string, and @Keep stops code shrinking from removing or renaming the class.
 */
package com.qualador.opt.optpublic.rnmodules

import androidx.annotation.Keep

@Keep
class UrlModel(val payUrl: String) {
}
