/*
 * Declares the Room database over the video, remark and product remark tables at schema version 4,
 * with one DAO accessor per table.
 */
package com.qualador.opt.http_server.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.qualador.opt.http_server.db.dao.ProductRemarkInfoDao
import com.qualador.opt.http_server.db.dao.RemarkInfoDao
import com.qualador.opt.http_server.db.dao.VideoInfoDao
import com.qualador.opt.http_server.db.model.ProductRemarkInfo
import com.qualador.opt.http_server.db.model.RemarkInfo
import com.qualador.opt.http_server.db.model.VideoInfo

/**
 * Raising version needs a matching Migration registered in EvidenceDBManager.init, or Room cannot
 * upgrade an existing database.
 */
@Database(entities = [VideoInfo::class, RemarkInfo::class,ProductRemarkInfo::class], version = 4)
abstract class EvidenceDatabase: RoomDatabase(){
    abstract fun videoInfoDao(): VideoInfoDao
    abstract fun remarkInfoDao(): RemarkInfoDao
    abstract fun productRemarkInfoDao(): ProductRemarkInfoDao
}
