/*
 * Upload strategy code annotated LogStrategyValue, plus two flags.
 */
package com.tencent.aegis.core

data class AegisUploadStrategy(@LogStrategyValue val uploadStrategy: Int, val isWhiteOnly: Boolean, val needStorage: Boolean) {
    companion object
}
