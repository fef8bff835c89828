package com.qualador.picpicker

import uh.a_2

/**
 * 适配单选的回调
 *
 */
abstract class OnSimplePickResultCallback {
    /**
     * Receives only the first item of each non-empty result.
     */
    open fun onResult(medias: a_2) {

    }

    open fun onCancel() {

    }
}
