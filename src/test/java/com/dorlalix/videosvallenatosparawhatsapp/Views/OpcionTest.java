package com.dorlalix.videosvallenatosparawhatsapp.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalix.videosvallenatosparawhatsapp.Esperar;
import com.dorlalix.videosvallenatosparawhatsapp.R;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OpcionTest {

    /**
     * buildActivity with the intent makes the extra available in onCreate; setup runs create
     * through resume.
     */
    private static Opcion abrir(String busqueda) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Opcion.class).putExtra("busqueda", busqueda);
        return Robolectric.buildActivity(Opcion.class, intent).setup().get();
    }

    /**
     * Reads from the application's shadow and consumes the intent it returns.
     */
    private static String abierto() {
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Details.class.getName(), details.getComponent().getClassName());
        return details.getStringExtra("link");
    }

    @Test
    public void theSecondSearchAsksWithTheJoinedWordsAndListsEveryItem() throws Exception {
        MockWebServer server = new MockWebServer();
        // The items carry only id.videoId and no snippet, yet the rows are expected to read "Video
        // 1" and so on, by position.
        server.enqueue(new MockResponse().setBody("{\"items\":[{\"id\":{\"videoId\":\"primero0000\"}},"
                + "{\"id\":{\"videoId\":\"segundo0000\"}},{\"id\":{\"videoId\":\"tercero0000\"}}]}"));
        server.start(InetAddress.getByName("127.0.0.1"), 8089);
        try {
            Opcion opcion = abrir("Jorge Celedon");
            // "Jorge Celedon" becomes the quoted capitals "JORGE CELEDON" in the prompt.
            assertEquals("PRESIONA PARA VER VIDEOS DE: \"JORGE CELEDON\"", opcion.vidus.getText().toString());

            opcion.vidus.performClick();
            Esperar.hasta(() -> opcion.recyclerView.getAdapter() != null);
            RecordedRequest pedido = server.takeRequest();
            // Here q comes before maxResults=10, unlike the maxResults=25 first query of
            // SearchActivity.
            assertEquals("/search?q=Jorge+Celedon&maxResults=10", pedido.getPath());
            // The host header carries the server's host and port; the key header carries
            // "vallenato".
            assertEquals("127.0.0.1:8089", pedido.getHeader("X-Video-Host"));
            assertEquals("vallenato", pedido.getHeader("X-Video-Key"));

            RecyclerView lista = opcion.recyclerView;
            assertEquals(3, lista.getAdapter().getItemCount());
            lista.measure(0, 0);
            // The height is large enough for all three rows to be bound.
            lista.layout(0, 0, 1080, 10000);
            TextView fila = lista.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_title);
            assertEquals("Video 1", fila.getText().toString());

            // The first row's view is kept so the same row can be tapped again for the third tap.
            View fila1 = lista.findViewHolderForAdapterPosition(0).itemView;
            fila1.performClick();
            // The first two taps each open Details at once.
            assertEquals("primero0000", abierto());
            lista.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertEquals("segundo0000", abierto());
            // The third tap opens the video once the interstitial closes.
            fila1.performClick();
            // The third tap starts nothing yet.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
            // After 1.1 s of main-looper time the third tap opens row 0's id.
            assertEquals("primero0000", abierto());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void wordsApartByTabsOrSeveralSpacesAreAllAskedFor() throws Exception {
        MockWebServer server = new MockWebServer();
        // An empty items array is enough, since only the request is checked.
        server.enqueue(new MockResponse().setBody("{\"items\":[]}"));
        server.start(InetAddress.getByName("127.0.0.1"), 8089);
        try {
            // "Jorge\tCeledon  Diaz" must give "Jorge+Celedon+Diaz", with no empty words from the
            // tab or the double space.
            abrir("Jorge\tCeledon  Diaz").vidus.performClick();
            // Runs the click's posted work; takeRequest then waits up to 20 s for the background
            // request.
            ShadowLooper.idleMainLooper();
            RecordedRequest pedido = server.takeRequest(20, TimeUnit.SECONDS);
            assertEquals("/search?q=Jorge+Celedon+Diaz&maxResults=10", pedido.getPath());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void anEmptyTermOpensAlternativo() {
        // An empty term starts Alternativo during setup, with no tap needed.
        abrir("");
        Intent siguiente = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Alternativo.class.getName(), siguiente.getComponent().getClassName());
    }
}
