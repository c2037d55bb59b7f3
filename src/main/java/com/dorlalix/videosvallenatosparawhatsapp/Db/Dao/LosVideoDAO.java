package com.dorlalix.videosvallenatosparawhatsapp.Db.Dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.dorlalix.videosvallenatosparawhatsapp.Db.Entity.LosVideos;

import java.util.List;

@Dao
public interface LosVideoDAO {
    /**
     * Every visit to the list inserts the same rows again, so a row with a known id replaces the
     * stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void InsertVideo(List<LosVideos> videos);
}
