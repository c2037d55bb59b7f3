package com.dorlalix.videosvallenatosparawhatsapp.Db.Entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One video of the remote list, as Gson reads it from the backend's JSON and Room stores it.
 */
@Entity
public class LosVideos {
    @PrimaryKey
    private int id;
    private String titulo;
    /** The video's id, handed to Details as "link". */
    private String link;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
