/*
 * Room database over the single cart table, at schema version 1 with no exported schema, opened as
 * one shared instance per process.
 */
package com.velvemex.app234724.RoomDatabase

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/** The app's local database: the cart. */
@Database(entities = [CartTableEntity::class], version = 1, exportSchema = false)
abstract class AppDataBase : RoomDatabase() {
    abstract fun roomDao(): RoomDao?

    companion object {
        private var instance: AppDataBase? = null

        // Synchronized, so concurrent first calls build a single database; the application context
        // keeps no activity alive.
        @Synchronized
        fun getAppDatabase(context: Context): AppDataBase? {
            if (instance == null) {
                instance = Room.databaseBuilder(context.applicationContext, AppDataBase::class.java, "app_database").build()
            }
            return instance
        }
    }
}
