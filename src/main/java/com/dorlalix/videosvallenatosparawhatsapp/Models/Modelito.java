package com.dorlalix.videosvallenatosparawhatsapp.Models;

/**
 * A video found by Opcion's search: its link (the video id) and its number in the list.
 */
public class Modelito {
    private String lelink;
    private int video;

    public Modelito(String lelink, int video) {
        this.lelink = lelink;
        this.video = video;
    }

    public String getLelink() {
        return lelink;
    }

    public int getVideo() {
        return video;
    }
}
