package com.draritix.tiktok.tikmatch.db

import androidx.room.Room
import androidx.room.RoomDatabase
import application.AppContext
import song.storage.SongMetadataDao

/**
 * The song history database. Its implementation, AppDataBase_Impl, is written as Room generates
 * it.
 */
abstract class AppDataBase : RoomDatabase() {
    abstract fun songMetadataDao(): SongMetadataDao

    companion object {
        private val database by lazy {
            Room.databaseBuilder(AppContext.get(), AppDataBase::class.java, "app_database").build()
        }

        fun getInstance(): AppDataBase = database
    }
}
