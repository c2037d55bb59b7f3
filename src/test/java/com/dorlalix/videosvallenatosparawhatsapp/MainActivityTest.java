package com.dorlalix.videosvallenatosparawhatsapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalix.videosvallenatosparawhatsapp.Db.Database.AppDb;
import com.dorlalix.videosvallenatosparawhatsapp.Views.Details;

import java.net.InetAddress;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theListShowsStoresAndOpensTheVideosWithTheAdsSpreadThrough() throws Exception {
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= 10; i++) {
            // Links come from i % 10, so i = 1 gives "video00001x" and i = 10 gives "video00000x".
            json.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"titulo\":\"Vallenato ").append(i)
                    .append("\",\"link\":\"video0000").append(i % 10).append("x\"}");
        }
        String lista = json.append("]").toString();
        MockWebServer server = new MockWebServer();
        // Every visit gets the list; the thumbnails are not found.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest pedido) {
                // Every other path, including the thumbnail requests, gets a 404.
                return pedido.getPath().equals("/elvallenatow.php") ? new MockResponse().setBody(lista) : new MockResponse().setResponseCode(404);
            }
        });
        // Fixed port 8089, which is where the app under test sends its requests.
        server.start(InetAddress.getByName("127.0.0.1"), 8089);
        try {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            RecyclerView videos = activity.findViewById(R.id.recycler_view);
            // 15 = 10 videos + 5 ads.
            Esperar.hasta(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 15);
            assertEquals("/elvallenatow.php", server.takeRequest().getPath());

            // 10 videos and 5 ads: the offset is 10 / 5 + 1 = 3.
            videos.measure(0, 0);
            // The layout is very tall so all 15 rows get laid out and
            // findViewHolderForAdapterPosition can return any of them.
            videos.layout(0, 0, 1080, 100000);
            for (int posicion = 0; posicion < 15; posicion++) {
                // Ads sit at 0, 3, 6, 9 and 12; positions 13 and 14 are videos, since only five
                // ads exist.
                boolean anuncio = posicion % 3 == 0 && posicion <= 12;
                assertEquals("position " + posicion, anuncio, videos.getAdapter().getItemViewType(posicion) == 1);
            }
            // Position 3 holds the second ad, whose headline is expected to be "Anuncio 2".
            TextView titular = videos.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ad_headline);
            assertEquals("Anuncio 2", titular.getText().toString());

            // Reads straight through Room's open helper. A count of 10 means every video was
            // stored once, with no duplicates.
            try (Cursor filas = AppDb.getAppDb(activity).getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM LosVideos")) {
                filas.moveToFirst();
                assertEquals(10, filas.getInt(0));
            }

            // Position 1 is the first video (id 1, link "video00001x") because position 0 is an
            // ad.
            videos.findViewHolderForAdapterPosition(1).itemView.performClick();
            Intent abierto = shadowOf(activity).getNextStartedActivity();
            assertEquals(Details.class.getName(), abierto.getComponent().getClassName());
            assertEquals("video00001x", abierto.getStringExtra("link"));
            assertEquals("Vallenato 1", abierto.getStringExtra("titulo"));

            // A second visit stores the same rows again.
            RecyclerView otra = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.recycler_view);
            // This second visit stores ids 1 to 10 again under InsertVideo's REPLACE rule, and the
            // list must still reach 15 items.
            Esperar.hasta(() -> otra.getAdapter() != null && otra.getAdapter().getItemCount() == 15);
        } finally {
            // Shut down in finally so port 8089 is free for the next test even after a failure.
            server.shutdown();
        }
    }

    @Test
    public void withoutTheServerTheListAsksToConnect() throws Exception {
        Robolectric.setupActivity(MainActivity.class);
        // No server listens on 8089 here, so the list request fails.
        Esperar.hasta(() -> "Conectate a Internet".equals(ShadowToast.getTextOfLatestToast()));
    }
}
