/*
 * Shows a list of videos fetched from a web service, saves them through AppDb, and then mixes
 * native ads into the list. onCreate loads the banner and calls ObtenerInfo. The Retrofit callback
 * fills SetVideos, attaches an Adapter and starts EscribirDatosTask. That task writes the videos
 * in the background and, back on the main thread, starts the native ad loader. When the loader
 * finishes, insertAdsInMenuItems puts the ads into the same SetVideos list and a new Adapter is
 * attached. This order keeps the list free of ads while the task casts every element to LosVideos.
 */
package com.dorlalix.videosvallenatosparawhatsapp;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorlalix.videosvallenatosparawhatsapp.Adapters.Adapter;
import com.dorlalix.videosvallenatosparawhatsapp.Db.Database.AppDb;
import com.dorlalix.videosvallenatosparawhatsapp.Db.Entity.LosVideos;
import com.dorlalix.videosvallenatosparawhatsapp.Lyrics.Lyrics;
import com.dorlalix.videosvallenatosparawhatsapp.Services.Interface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainActivity extends AppCompatActivity {

    LinearLayoutManager linearManager;
    Adapter adaptador;
    private AdLoader adLoader;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ProgressDialog miDialogo;
    /**
     * Holds only LosVideos items at first and UnifiedNativeAd items mixed in later. The same list
     * object is handed to every Adapter built here.
     */
    private List<Object> SetVideos = new ArrayList<>();
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    /**
     * Upper bound on native ads requested in one batch, and therefore on ads inserted.
     */
    public static final int NUMBER_OF_ADS = 5;

    private void loadNativeAds() {

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.ad_unit_id));
        adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // A native ad loaded successfully, check if the ad loader has finished loading

                        mNativeAds.add(unifiedNativeAd);
                        // isLoading turns false only when the loader has finished its batch, so
                        // ads are inserted after the batch ends, not as each one arrives.
                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItems();

                            adaptador = new Adapter(SetVideos, getApplicationContext());
                            recyclerView.setAdapter(adaptador);
                            recyclerView.setHasFixedSize(true);

                        }
                    }

                }).withAdListener(


                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // A native ad failed to load, check if the ad loader has finished loading
                        // and if so, insert the ads into the list.
                        Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                                + " load another.");
                        // The failure path rebuilds the list the same way, so ads that did load
                        // are still inserted even if the last request failed. If none loaded,
                        // insertAdsInMenuItems returns at once and the plain list is reattached.
                        if (!adLoader.isLoading()) {

                            insertAdsInMenuItems();
                            adaptador = new Adapter(SetVideos, getApplicationContext());
                            recyclerView.setAdapter(adaptador);
                            recyclerView.setHasFixedSize(true);

                        }
                    }
                }).build();

        // Load the Native ads.
        adLoader.loadAds(new AdRequest.Builder().build(), NUMBER_OF_ADS);
    }

    private void insertAdsInMenuItems() {
        if (mNativeAds.size() <= 0) {
            return;
        }

        // With 20 videos and 5 ads, offset is 20/5+1 = 5 and ads go in at 0, 5, 10, 15 and 20.
        // Each earlier insertion shifts later items, so every ad is followed by four videos.
        int offset = (SetVideos.size() / mNativeAds.size()) + 1;
        int index = 0;
        for (UnifiedNativeAd ad : mNativeAds) {
            SetVideos.add(index, ad);
            index = index + offset;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        MultiDex.install(this);

        AdView mAdView;
        AdRequest adRequest2;
        mAdView = findViewById(R.id.banner);
        adRequest2 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest2);

        // Returns at once, since the request is asynchronous; the list and the ads arrive later
        // through callbacks.
        ObtenerInfo();

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        SpannableString s = new SpannableString(this.getResources().getString(R.string.app_name));
        // Applies a Lyrics span, built with the typeface from the asset named by R.string.regular,
        // over the whole app name shown in the action bar.
        s.setSpan(new Lyrics("", Typeface.createFromAsset(this.getAssets(), this.getResources().getString(R.string.regular))), 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        actionBar.setTitle(s);


    }

    public void ObtenerInfo() {
        String baseUrl = this.getResources().getString(R.string.principal);
        miDialogo = new ProgressDialog(MainActivity.this);
        // Not cancelable, so the dialog blocks the screen until one of the two Retrofit callbacks
        // hides it.
        miDialogo.setCancelable(false);
        miDialogo.setMessage("Espere...cargando canciones.");
        miDialogo.show();

        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        Interface servicio = retrofit.create(Interface.class);
        Call<List<LosVideos>> llamada = servicio.getContenido();
        llamada.enqueue(new Callback<List<LosVideos>>() {
            @Override
            public void onResponse(Call<List<LosVideos>> call, Response<List<LosVideos>> response) {
                // Clearing first keeps a repeated call from duplicating rows. A null body leaves
                // the list empty, and that empty list is still saved and shown.
                SetVideos.clear();

                if (response.body() != null) {
                    SetVideos.addAll(response.body());
                }


                // Starts the task on the same list object the adapter receives next. Ads are added
                // only after the task finishes, so the task never meets one.
                new MainActivity.EscribirDatosTask().execute(SetVideos);

                linearManager = new LinearLayoutManager(getApplicationContext());
                recyclerView.setLayoutManager(linearManager);
                adaptador = new Adapter(SetVideos, getApplicationContext());
                recyclerView.setAdapter(adaptador);
                recyclerView.setHasFixedSize(true);
                miDialogo.hide();
            }

            @Override
            public void onFailure(Call<List<LosVideos>> call, Throwable t) {

                // On failure only the dialog is hidden and a toast shown. The task never starts,
                // so no native ads are requested.
                miDialogo.hide();
                Toast.makeText(getApplicationContext(), "Conectate a Internet", Toast.LENGTH_SHORT).show();
            }
        });
    }


    private class EscribirDatosTask extends AsyncTask<List<Object>, Void, Void> {
        @Override
        protected Void doInBackground(List<Object>... lists) {
            List<LosVideos> libros = new ArrayList<>();
            // The cast holds because at this point SetVideos contains only LosVideos; ads are
            // inserted only after onPostExecute.
            for (Object fila : lists[0]) {
                libros.add((LosVideos) fila);
            }
            AppDb.getAppDb(getApplicationContext()).losVideoDAO().InsertVideo(libros);
            return null;
        }

        @Override
        protected void onPostExecute(Void resultado) {
            // Runs on the main thread after the database write, so ad loading starts only once the
            // videos are saved.
            loadNativeAds();
        }
    }
}
