package com.dorlalix.videosvallenatosparawhatsapp.Search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalix.videosvallenatosparawhatsapp.Esperar;
import com.dorlalix.videosvallenatosparawhatsapp.R;
import com.dorlalix.videosvallenatosparawhatsapp.Views.Details;
import com.dorlalix.videosvallenatosparawhatsapp.Views.Opcion;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private final MockWebServer server = new MockWebServer();
    private SearchActivity activity;
    private EditText palabras;

    @Before
    public void abrir() throws Exception {
        // Port 8089 is where the search address points in these tests.
        server.start(InetAddress.getByName("127.0.0.1"), 8089);
        activity = Robolectric.setupActivity(SearchActivity.class);
        palabras = activity.findViewById(R.id.search_input);
        palabras.setText("Diomedes Diaz");
    }

    @After
    public void cerrar() throws Exception {
        server.shutdown();
    }

    /**
     * Builds one item in the shape Connector reads: id.videoId, snippet.title and
     * snippet.thumbnails.default.url.
     */
    private static String item(String id, String titulo) {
        return "{\"id\":{\"videoId\":\"" + id + "\"},\"snippet\":{\"title\":\"" + titulo
                + "\",\"thumbnails\":{\"default\":{\"url\":\"http://127.0.0.1:8089/vi/" + id + "/default.jpg\"}}}}";
    }

    /**
     * Consumes the next started intent, asserts that it targets Details, and returns "link titulo"
     * joined by one space.
     */
    private String abierto() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Details.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("link") + " " + intent.getStringExtra("titulo");
    }

    @Test
    public void doneListsTheVideosFoundAndEveryOtherTapFromTheThirdWaitsForTheAd() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"items\":[" + item("aaaaaaaaaa1", "Diomedes Diaz - Tu Serenata") + ","
                + item("aaaaaaaaaa2", "Diomedes Diaz - Mi Primera Cana") + "]}"));
        // Acts as if the keyboard's Done key were pressed in the search field.
        palabras.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ListView lista = activity.findViewById(R.id.videos_found);
        Esperar.hasta(() -> lista.getAdapter() != null);
        // Done sends the typed words as q, encoded with "+", and asks for up to 25 results.
        assertEquals("/search?maxResults=25&q=Diomedes+Diaz", server.takeRequest().getPath());
        assertEquals(2, lista.getAdapter().getCount());
        // With a null convertView, getView inflates a fresh row for position 1.
        TextView titulo = lista.getAdapter().getView(1, null, lista).findViewById(R.id.video_title);
        assertEquals("Diomedes Diaz - Mi Primera Cana", titulo.getText().toString());

        shadowOf(lista).performItemClick(0);
        assertEquals("aaaaaaaaaa1 Diomedes Diaz - Tu Serenata", abierto());
        // The first two taps each open Details at once.
        shadowOf(lista).performItemClick(1);
        assertEquals("aaaaaaaaaa2 Diomedes Diaz - Mi Primera Cana", abierto());
        // The third tap starts nothing right away; after 1.1 s of main-looper time it opens item
        // 0's video.
        shadowOf(lista).performItemClick(0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals("aaaaaaaaaa1 Diomedes Diaz - Tu Serenata", abierto());
    }

    @Test
    public void theButtonSearchesWithTheAddedWordAfterTheAdAndAFailureGoesOnToOpcion() throws Exception {
        // A 500 status makes Connector return null.
        server.enqueue(new MockResponse().setResponseCode(500));
        activity.findViewById(R.id.busqueda).performClick();
        // The waiting toast appears at once on click, before the request finishes.
        assertEquals(activity.getString(R.string.espere_bus), ShadowToast.getTextOfLatestToast());

        // peek leaves the intent in place so it can be consumed and checked below.
        Esperar.hasta(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The button adds " vallenato" to the typed words, giving "Diomedes+Diaz+vallenato".
        assertEquals("/search?maxResults=25&q=Diomedes+Diaz+vallenato", server.takeRequest().getPath());
        Intent opcion = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Opcion.class.getName(), opcion.getComponent().getClassName());
        // The "busqueda" extra carries only the typed words, without the added word.
        assertEquals("Diomedes Diaz", opcion.getStringExtra("busqueda"));
    }
}
