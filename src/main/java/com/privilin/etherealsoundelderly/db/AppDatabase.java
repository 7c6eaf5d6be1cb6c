/*
 * Abstract Room database that hands out the record and download DAOs.
 */
package com.privilin.etherealsoundelderly.db;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract RecordDao recordDao();
    public abstract DownloadDao downloadDao();
}
