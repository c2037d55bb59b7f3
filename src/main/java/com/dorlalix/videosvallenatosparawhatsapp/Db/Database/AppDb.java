/*
 * Room database with the single LosVideos table, schema version 1, stored in "videos.db". getAppDb
 * builds it lazily and hands out one instance per process.
 */
package com.dorlalix.videosvallenatosparawhatsapp.Db.Database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dorlalix.videosvallenatosparawhatsapp.Db.Dao.LosVideoDAO;
import com.dorlalix.videosvallenatosparawhatsapp.Db.Entity.LosVideos;

@Database(entities = {LosVideos.class}, version = 1, exportSchema = false)
public abstract class AppDb extends RoomDatabase {
    private static AppDb instancia;

    public abstract LosVideoDAO losVideoDAO();

    // Synchronized so two first calls cannot build two databases. The application context keeps
    // the singleton from holding an Activity.
    public static synchronized AppDb getAppDb(Context context) {
        if (instancia == null) {
            instancia = Room.databaseBuilder(context.getApplicationContext(), AppDb.class, "videos.db").build();
        }
        return instancia;
    }
}
