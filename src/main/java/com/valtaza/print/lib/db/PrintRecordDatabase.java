/*
 * Room database declaration whose only entity is PrintRecord, at schema version 1.
 */
package com.valtaza.print.lib.db;

import print.db.PrintRecordDao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {PrintRecord.class}, version = 1, exportSchema = false)
public abstract class PrintRecordDatabase extends RoomDatabase {
    public abstract PrintRecordDao getDao();
}
