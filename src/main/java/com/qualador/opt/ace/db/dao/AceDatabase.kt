/*
 * Room database holding the ace_report table, reached through a single static instance kept in the
 * companion object.
 */
package com.qualador.opt.ace.db.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.qualador.opt.ace.db.entity.AceReportEntity

@Database(entities = [AceReportEntity::class], version = 3, exportSchema = false)
abstract class AceDatabase : RoomDatabase() {

    abstract fun dao(): AceReportDao

    companion object {

        private var database: AceDatabase? = null

        fun initDatabase(context: Context) {
            database =
                Room.databaseBuilder(context, AceDatabase::class.java, "ace_database")
                    .build()

        }

        /**
         * Null until initDatabase runs; each initDatabase call builds a new instance that replaces
         * the previous one.
         */
        val dao: AceReportDao? get() = database?.dao()
    }

}
