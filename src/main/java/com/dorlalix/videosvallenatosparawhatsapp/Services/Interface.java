/*
 * Retrofit GET of elvallenatow.php, resolved against the base URL, returning the body as a
 * LosVideos list.
 */
package com.dorlalix.videosvallenatosparawhatsapp.Services;

import com.dorlalix.videosvallenatosparawhatsapp.Db.Entity.LosVideos;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface Interface {
    @GET("elvallenatow.php")
    Call<List<LosVideos>> getContenido();
}
