/*
 * Holds one message from the list. Every field has a default, so it can be built without
 * arguments. showRedPoint is the only mutable field and defaults to 1. Keep stops code shrinkers
 * from removing or renaming it.
 */
package com.qualador.opt.optpublic.home.main.message.model

import androidx.annotation.Keep

@Keep
data class MessageModel(val content: String = "", val imagePath: String = "", val messageId: String = "",
                        val sendDate: Long = 0, val jumpType: Int = 0,
                        val link: String = "",
                        var showRedPoint: Int = 1,
                        val title: String = "",
                        val tradeTag: Int = 0,
                        val digest: String = "", val joinType: Int = 0, val joinTemplateId: Int = 0
)
