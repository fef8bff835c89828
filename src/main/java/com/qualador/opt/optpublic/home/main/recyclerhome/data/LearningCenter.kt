/*
 * Home-list row that carries no data of its own and only reports the learning-center view type.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.data

import androidx.annotation.Keep
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataTypeEnum

@Keep
class LearningCenter : RecyclerHomeData {
    override val type: Int
        get() {
            return RecyclerDataTypeEnum.LEARNING_CENTER.type
        }
}
