/*
 * Shows results for a search phrase passed in the "busqueda" extra. onCreate shows the phrase on
 * the vidus button and loads a native ad; pressing vidus starts Cargando. Cargando builds a
 * request URL from string resources and the phrase's words, runs a blocking OkHttp GET with two
 * headers, and reads each item's id.videoId from the JSON "items" array into Modelito objects. It
 * then installs an Adaptur over that list on the recycler view from the UI thread. The
 * otrabusqueda button returns to SearchActivity in a fresh task.
 */
package com.dorlalix.videosvallenatosparawhatsapp.Views;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.style.Wave;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorlalix.videosvallenatosparawhatsapp.Adapters.Adaptur;
import com.dorlalix.videosvallenatosparawhatsapp.Models.Modelito;
import com.dorlalix.videosvallenatosparawhatsapp.R;
import com.dorlalix.videosvallenatosparawhatsapp.Search.SearchActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Opcion extends AppCompatActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Replaced with a new list on each successful response; it is filled on the background thread
     * and then handed to the adapter on the UI thread.
     */
    private List<Modelito> listica;
    @BindView(R.id.vidus)
    Button vidus;
    @BindView(R.id.otrabusqueda)
    Button otrabusqueda;
    @BindView(R.id.nativin)
    LinearLayout nativin;
    /**
     * Bound by findViewById in onCreate rather than by the binding class, and given a Wave
     * drawable as its indeterminate animation.
     */
    ProgressBar progressBar;
    Adaptur adaptur;
    LinearLayoutManager linearManager;
    String laURLCompleta;
    /**
     * Set inside the switch in doInBackground and then copied to laURLCompleta, which is used for
     * the request and the log.
     */
    String laURLCase;
    String busqueda;
    /**
     * Static, so it holds the extras of the most recently created Opcion and is shared by every
     * instance.
     */
    public static  Bundle bundle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opcion);
        ButterKnife.bind(this);
        progressBar = findViewById(R.id.avi);
        Wave wave = new Wave();
        progressBar.setIndeterminateDrawable(wave);


        // On any SDK above Gingerbread, this replaces the thread policy of the current (main)
        // thread with one that permits all operations.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        bundle = this.getIntent().getExtras();
        // The phrase feeds both the button text and the URL that Cargando builds later.
        busqueda = bundle.getString("busqueda");
        vidus.setText("PRESIONA PARA VER VIDEOS DE: \"" + busqueda.toUpperCase() + "\"");
        // An empty phrase launches Alternativo in a new, cleared task; the rest of onCreate still
        // runs and requests the native ad.
        if (busqueda.isEmpty()) {
            Intent intent = new Intent(getApplicationContext(), Alternativo.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getApplicationContext().startActivity(intent);
        }
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativo_quedabu))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        TemplateView template = findViewById(R.id.my_template);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }
    /**
     * Each accepted click starts a new Cargando, which rebuilds laURLCase from the current
     * busqueda.
     */
    @OnClick(R.id.vidus)
    public void submit(){
        /** ASYNTASK **/
        new Cargando().execute();
    }
    @OnClick(R.id.otrabusqueda)
    public void submitother(){
        // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK
        // removes the existing task's activities, including this one.
        Intent intent = new Intent(getApplicationContext(), SearchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getApplicationContext().startActivity(intent);

    }

    /**
     * A raw AsyncTask declared as an inner class, so it reads and writes Opcion's fields
     * (busqueda, listica, laURLCase, views) directly.
     */
    public class Cargando extends AsyncTask{
        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the spinner shows while the request
            // is in flight.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            OkHttpClient client = new OkHttpClient();
            String str = getApplicationContext().getString(R.string.new_principal);
            String ultimo = getApplicationContext().getString(R.string.la_busqueda_uno);
            String anterior = getApplicationContext().getString(R.string.la_busqueda_dos);
            // Tokens are counted, and the parts split, on any run of whitespace.
            StringTokenizer busquedica = new StringTokenizer(busqueda);
            Log.d("LACANTI",String.valueOf(busquedica.countTokens()));
            // up to seven words are joined with the bebecita separator
            switch (busquedica.countTokens()) {
                case 1:
                    laURLCase = str+busqueda+ultimo;
                    break;
                // Example: "verde mar" gives partes ["verde","mar"], so the URL is str + "verde" +
                // bebecita + "mar" + ultimo.
                case 2:
                    String[] partes = busqueda.trim().split("\\s+");
                    laURLCase = str+partes[0]+getString(R.string.bebecita)+partes[1]+ultimo;
                    break;
                case 3:
                    String[] trespartes = busqueda.trim().split("\\s+");
                    laURLCase = str+trespartes[0]+getString(R.string.bebecita)+trespartes[1]+getString(R.string.bebecita)+trespartes[2]+ultimo;
                    break;
                case 4:
                    String[] cuatropartes = busqueda.trim().split("\\s+");
                    laURLCase = str+cuatropartes[0]+getString(R.string.bebecita)+cuatropartes[1]+getString(R.string.bebecita)+cuatropartes[2]+getString(R.string.bebecita)+cuatropartes[3]+ultimo;
                    break;
                case 5:
                    String[] cincopartes = busqueda.trim().split("\\s+");
                    laURLCase = str+cincopartes[0]+getString(R.string.bebecita)+cincopartes[1]+getString(R.string.bebecita)+cincopartes[2]+getString(R.string.bebecita)+cincopartes[3]+getString(R.string.bebecita)+cincopartes[4]+ultimo;
                    break;
                case 6:
                    String[] seispartes = busqueda.trim().split("\\s+");
                    laURLCase = str+seispartes[0]+getString(R.string.bebecita)+seispartes[1]+getString(R.string.bebecita)+seispartes[2]+getString(R.string.bebecita)+seispartes[3]+getString(R.string.bebecita)+seispartes[4]+getString(R.string.bebecita)+seispartes[5]+ultimo;
                    break;
                case 7:
                    String[] sietepartes = busqueda.trim().split("\\s+");
                    laURLCase = str+sietepartes[0]+getString(R.string.bebecita)+sietepartes[1]+getString(R.string.bebecita)+sietepartes[2]+getString(R.string.bebecita)+sietepartes[3]+getString(R.string.bebecita)+sietepartes[4]+getString(R.string.bebecita)+sietepartes[5]+getString(R.string.bebecita)+sietepartes[6]+ultimo;
                    break;
                // Zero tokens (an empty or blank phrase) or eight or more land here; the phrase is
                // appended unchanged and followed by anterior instead of ultimo.
                default:
                    laURLCase=str+busqueda+anterior;
                    break;
            }
            laURLCompleta = laURLCase;
            Log.d("NENECU", laURLCompleta);
            // Both header names and values come from string resources.
            Request request = new Request.Builder().url(laURLCompleta)
                    .get()
                    .addHeader(getApplicationContext().getString(R.string.principal_host), getApplicationContext().getString(R.string.principal_host_value))
                    .addHeader(getApplicationContext().getString(R.string.principal_key), getApplicationContext().getString(R.string.principal_key_value))
                    .build();

            Response response = null;
            try {
                // execute blocks this background thread until the response headers arrive or an
                // IOException is thrown.
                response = client.newCall(request).execute();
                // A non-2xx response is only logged and closed, and the list on screen stays as it
                // was.
                if (response.isSuccessful()) {
                    try {
                        // The body can be read only once; here it is read in full as one string.
                        JSONObject jsonRootObject = new JSONObject(response.body().string());
                        JSONArray jsonArray = jsonRootObject.getJSONArray("items");
                        listica = new ArrayList<>();
                        // Every item is added; the numbers passed to Modelito begin at 1.
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject object = jsonArray.getJSONObject(i);
                            // The "id" value is turned into text and parsed again as an object; a
                            // missing "id" or "videoId" throws JSONException, which the catch
                            // below logs, so nothing is shown.
                            JSONObject idObj = new JSONObject(object.get("id").toString());
                            Modelito miModelo = new Modelito(idObj.get("videoId").toString(), i + 1);
                            listica.add(miModelo);
                        }
                        // With an empty result, only a log line is written, and any adapter set by
                        // an earlier run stays on screen.
                        if(listica.isEmpty())
                            Log.d("vaci","vacio");
                        else
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    linearManager = new LinearLayoutManager(getApplicationContext());
                                    recyclerView.setLayoutManager(linearManager);
                                    // A new adapter over the new list is created for each
                                    // successful search instead of reusing the old one.
                                    adaptur = new Adaptur(listica,getApplicationContext());
                                    recyclerView.setAdapter(adaptur);
                                    recyclerView.setHasFixedSize(true);
                                    adaptur.notifyDataSetChanged();
                                }
                            });

                    } catch (JSONException e) {
                        Log.d("Error", e.toString());
                    }
                }
                else {
                    Log.d("NENE","VACIO");
                    response.close();
                }
            } catch (IOException e) {
                // Network failures are only printed; onPostExecute still runs and hides the
                // spinner.
                e.printStackTrace();
            }

            // The result is not used; onPostExecute ignores its argument.
            return null;
        }
        @Override
        protected void onPostExecute(Object aObject) {
        // Runs on the UI thread after every outcome (success, empty, HTTP error or exception),
        // hiding the spinner and the nativin layout.
        progressBar.setVisibility(View.INVISIBLE);
        nativin.setVisibility(View.INVISIBLE);
    }
    }
}
