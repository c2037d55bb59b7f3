/*
 * Retrofit GET of any absolute URL given at call time; @Streaming leaves the body unbuffered so it
 * can be read as a stream.
 */
package com.dorlalix.videosvallenatosparawhatsapp.Services;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitInterface {
    @Streaming
    @GET
    Call<ResponseBody> downloadFileByUrl(@Url String url);
}
