/*
 * Receives only the first item of a non-empty pick, or a cancel.
 */
package com.qualador.picpicker

import com.luck.picture.lib.entity.LocalMedia

/**
 * 适配单选的回调
 *
 */
abstract class OnSimplePickResultCallback {
    open fun onResult(medias: LocalMedia) {

    }

    open fun onCancel() {

    }
}
