/*
 * Holds one process-wide Room handle for the evidence database, built by init with migrations that
 * step older schemas up to version 4. Callers reach the manager through get(), and the database
 * property unwraps the handle, so init must run before any repo or DAO call, and close shuts that
 * same handle down. The shared repo reaches the DAOs back through get().database.
 */
package com.qualador.opt.http_server.db

import android.app.Application
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.qualador.opt.ahs_kernel.log.AhsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class EvidenceDBManager {
    private var db: EvidenceDatabase? = null
    val repo: EvidenceRepo = EvidenceRepo()
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others launched in this
     * scope.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun close() {
        // Goes through database, so calling close before init throws a NullPointerException.
        database.close()
        AhsLogger.debug( "Room数据库已经关闭")
    }

    fun init(application: Application) {
        // The null check makes later init calls keep the first instance, and evidence_db is the
        // file name Room opens.
        if (db == null) {
            // Each migration covers one step, so a version 1 database runs 1→2, 2→3 and 3→4 in
            // order.
            db = Room.databaseBuilder(application, EvidenceDatabase::class.java, "evidence_db")
                .addMigrations(migration1to2)
                .addMigrations(migration2to3)
                .addMigrations(migration3to4)
                .build()
            AhsLogger.debug( "Room数据库已经初始化")
        }
    }


    companion object {
        private val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            EvidenceDBManager()
        }

        fun get(): EvidenceDBManager {
            return INSTANCE
        }
    }


    /**
     * Throws NullPointerException until init has built db.
     */
    val database get() = db!!


    /**
     * These properties are set during construction, before any init call can read them, although
     * they are declared below init.
     */
    private val migration1to2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            var sql = SQLHelper.addColumn("videoinfo", "videoSize", "TEXT")
            AhsLogger.debug( sql)
            database.execSQL(sql)
            sql = SQLHelper.addColumn("videoinfo", "recordType", "INTEGER", 0) // 默认0
            database.execSQL(sql)
            // Room checks the migrated schema against the ProductRemarkInfo entity and refuses to
            // open on a mismatch, so this table must match it exactly.
            sql = "CREATE TABLE productremarkinfo ('id' TEXT PRIMARY KEY NOT NULL,'videoId' TEXT NOT NULL,'productNo' TEXT,'productName' TEXT,'levelName' TEXT,'skuName' TEXT,'scanStamp' TEXT,'createStamp' INTEGER)"
            database.execSQL(sql)
        }
    }


    private val migration2to3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            var sql = SQLHelper.addColumn("productremarkinfo", "qualityName", "TEXT")
            AhsLogger.debug( sql)
            database.execSQL(sql)
        }
    }

    private val migration3to4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            val sql = SQLHelper.addColumn("videoinfo", "sceneType", "INTEGER")
            AhsLogger.debug( sql)
            database.execSQL(sql)
        }
    }
}
