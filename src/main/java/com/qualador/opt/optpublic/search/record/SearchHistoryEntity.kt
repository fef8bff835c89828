package com.qualador.opt.optpublic.search.record

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_history")
@Keep
data class SearchHistoryEntity(
        @PrimaryKey(autoGenerate = true) val id: Long = 0,
        val userId: String?,
        val time: Long,
        val type: String?,
        val content: String
)
