/*
 * Holds one survey question, its tags and the selected tag positions.
 */
package com.qualador.opt.optpublic.home.maincategory

data class UserPreferenceItem(
    val title: String,
    val tag: Any? = null,
    var userPreferenceTags: List<UserPreferenceTag>? = ArrayList(),
    var selects: HashSet<Int> = HashSet()
)
