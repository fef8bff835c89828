/*
 * A Room database that holds only search_history and is reached through a process-wide companion.
 * initDatabase must run before dao is read, because dao dereferences the stored instance with !!
 * and throws otherwise.
 */
package com.qualador.opt.optpublic.search.record

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [SearchHistoryEntity::class], version = 5, exportSchema = false)
abstract class SearchHistoryDatabase : RoomDatabase() {
    abstract fun dao(): SearchHistoryDao

    companion object {
        /**
         * Reassigned on every call to initDatabase.
         */
        private var database: SearchHistoryDatabase? = null

        fun initDatabase(context: Context) {
            database = Room.databaseBuilder(
                    context,
                    SearchHistoryDatabase::class.java,
                    "search_history"
                )
                    .build()
        }

        /**
         * Opens a DAO from the current instance on each read, and throws NullPointerException if
         * initDatabase has not run.
         */
        val dao: SearchHistoryDao get() = database!!.dao()
    }
}
