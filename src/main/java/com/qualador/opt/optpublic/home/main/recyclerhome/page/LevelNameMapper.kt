/*
 * A joinToString transform that renders each selected LevelData by its name for the screen
 * filter's level tracking text.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData

object LevelNameMapper : (LevelData)->CharSequence {
    override fun invoke(it: LevelData): CharSequence {
        return it.name.toString()
    }
}
