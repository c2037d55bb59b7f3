package com.dorlalix.videosvallenatosparawhatsapp.Services;

import static org.junit.Assert.assertEquals;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class RetrofitInterfaceTest {

    @Test
    public void aFileIsStreamedFromItsFullUrl() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("contenido del archivo"));
        // start() with no arguments picks a free port, unlike the fixed 8089 in the other tests.
        server.start();
        try {
            // No converter is added, so the only body type the call can return is Retrofit's raw
            // ResponseBody.
            RetrofitInterface descargas = new Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(RetrofitInterface.class);
            String url = server.url("/videos/cancion.mp4").toString();
            assertEquals("contenido del archivo", descargas.downloadFileByUrl(url).execute().body().string());
            assertEquals("/videos/cancion.mp4", server.takeRequest().getPath());
        } finally {
            server.shutdown();
        }
    }
}
