/*
 * Room data access for the search_history table, with lookups and deletes scoped by userId and
 * type. The builder in SearchHistoryDatabase does not allow main-thread queries, so Room rejects
 * these calls on the main thread.
 */
package com.qualador.opt.optpublic.search.record

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface SearchHistoryDao {
    @Insert
    fun insert(entity: SearchHistoryEntity)

    @Query("update search_history set time=:time where id=:id")
    fun update(id: Long, time: Long)

    /**
     * Matches content exactly and returns a list, because nothing in the table prevents duplicate
     * rows for the same user, type and content.
     */
    @Query("select * from search_history where userId=:userId and content = :content and type = :type")
    fun queryContent(userId: String, type: String, content: String): List<SearchHistoryEntity>

    @Query("select * from search_history where userId=:userId and type = :type")
    fun queryType(userId: String, type: String): List<SearchHistoryEntity>

    @Query("select * from search_history")
    fun  queryAll(): List<SearchHistoryEntity>

    @Query("delete from search_history where userId=:userId and type = :type")
    fun deleteType(userId: String, type: String)

    @Query("delete from search_history")
    fun deleteAll()
}
