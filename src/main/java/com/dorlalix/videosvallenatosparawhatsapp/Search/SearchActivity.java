/*
 * Searches for videos from a typed query, lists the results, and opens a tapped result in Details
 * with its id and title, showing banner and interstitial ads along the way. A search runs
 * Connector.search on a new thread and posts the result back through a Handler made on the main
 * thread. There, searchResults and the list adapter are replaced together. loadAds recreates the
 * interstitial field Inter before each search button press and each row tap, and the listener
 * attached right after decides what happens when that ad loads, closes or fails to load. The tap
 * count contador decides which row taps must first wait for the ad.
 */
package com.dorlalix.videosvallenatosparawhatsapp.Search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.dorlalix.videosvallenatosparawhatsapp.R;
import com.dorlalix.videosvallenatosparawhatsapp.Views.Details;
import com.dorlalix.videosvallenatosparawhatsapp.Views.Opcion;

import java.util.List;

public class SearchActivity extends AppCompatActivity {

    private EditText searchInput;
    private ListView videosFound;
    private Handler handler;
    /**
     * Results of the latest finished search, read by both the row click listener and the adapter;
     * null until the first search result is posted.
     */
    List<VideoItem> searchResults;
    /**
     * Number of row taps so far, incremented after each tap whichever branch it took.
     */
    int contador=0;
    /**
     * Copy of contador taken at the start of a tap and used to pick the branch.
     */
    int contadorActual;
    @BindView(R.id.nativin)
    LinearLayout nativin;
    /**
     * loadAds replaces this with a fresh instance on each call, so a listener only reaches the ad
     * being loaded if it is set after that call.
     */
    InterstitialAd Inter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        searchInput = findViewById(R.id.search_input);

        videosFound = findViewById(R.id.videos_found);

        // Created here on the main thread, so runnables posted from the search thread run on the
        // main thread, where views may be touched.
        handler = new Handler();

        addClickListener();

        loadAds();
        // The keyboard's done action searches the raw text at once, with no appended suffix and no
        // interstitial, unlike the search button.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    searchOnYoutube(v.getText().toString());
                    return false;
                }
                return true;
            }
        });
        AdView mAdView2 = findViewById(R.id.banner);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest2);


    }

    /**
     * Each call builds a new interstitial with the search ad unit and starts loading it; callers
     * attach their listener afterwards.
     */
    void loadAds(){
        Inter = new InterstitialAd( getApplicationContext() );
        AdRequest adRequest = new AdRequest.Builder().build();
        Inter.setAdUnitId(getApplicationContext().getString(R.string.inter_buscador));
        Inter.loadAd(adRequest);
    }

    @OnClick(R.id.busqueda)
    public void submit() {
        Toast.makeText(getApplicationContext(),getResources().getString(R.string.espere_bus),Toast.LENGTH_SHORT).show();
        loadAds();
        // The search waits on the ad: a loaded ad is shown and the search starts when it is
        // closed, while a failed load starts the search straight away. Either way the query is the
        // typed text, a space, then the texto_sumado string resource.
        Inter.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                displayInterstitial();
            }

            @Override
            public void onAdClosed()
            {


                searchOnYoutube(searchInput.getText().toString()+" "+getApplicationContext().getString(R.string.texto_sumado));
            }

            @Override
            public void onAdFailedToLoad(int errno)
            {

                searchOnYoutube(searchInput.getText().toString()+" "+getApplicationContext().getString(R.string.texto_sumado));
            }
        });
    }

    private void addClickListener() {
        videosFound.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parentAdapter, View view, final int position, long id) {
                String salto=view.getContext().getString(R.string.salto);

                // A new interstitial starts loading on every tap, but only the even-count branch
                // below listens for it.
                loadAds();
                Toast.makeText(view.getContext(),getResources().getString(R.string.espere_car), Toast.LENGTH_LONG).show();
                // contador starts at 0, so the first tap opens at once and the second (1) is odd
                // and opens at once. The third (2), fifth (4) and later odd-numbered taps wait for
                // the ad. A count of 0 needs its own branch because 0 % 2 is also 0.
                contadorActual=contador;
                if (contadorActual==0){
                    Intent videoIntent = new Intent(getApplicationContext(), Details.class);
                    videoIntent.putExtra("link",searchResults.get(position).getId());
                    videoIntent.putExtra("titulo",searchResults.get(position).getTitle());
                    startActivity(videoIntent);
                }
                // every second click opens the video only after the interstitial
                else if (contadorActual%2==0){

                    // position is final, so these callbacks, which run later, still index the row
                    // that was tapped. A shown ad opens the video when it is closed, and a failed
                    // load opens it right away.
                    Inter.setAdListener(new AdListener()  {
                        @Override
                        public void onAdLoaded() {


                            displayInterstitial();
                        }


                        @Override
                        public void onAdClosed() {



                            Intent videoIntent = new Intent(getApplicationContext(), Details.class);
                            videoIntent.putExtra("link",searchResults.get(position).getId());
                            videoIntent.putExtra("titulo",searchResults.get(position).getTitle());
                            startActivity(videoIntent);

                        }
                        @Override
                        public void onAdFailedToLoad(int errorCode) {


                            Intent videoIntent = new Intent(getApplicationContext(), Details.class);
                            videoIntent.putExtra("link",searchResults.get(position).getId());
                            videoIntent.putExtra("titulo",searchResults.get(position).getTitle());
                            startActivity(videoIntent);

                        }
                    });
                }
                else{
                    Intent videoIntent = new Intent(getApplicationContext(), Details.class);
                    videoIntent.putExtra("link",searchResults.get(position).getId());
                    videoIntent.putExtra("titulo",searchResults.get(position).getTitle());
                    startActivity(videoIntent);

                }
                // Counted after the branch runs, so the next tap sees the new value even while
                // this tap is still waiting on its ad.
                contador=contador+1;



            }
        });
    }

    /**
     * Shows the interstitial only if its load has finished; otherwise it does nothing.
     */
    public void displayInterstitial() {
        if (Inter.isLoaded()) {


            Inter.show();
        }

    }

    /**
     * The network search runs off the main thread; keywords is final so the thread can read it.
     */
    private void searchOnYoutube(final String keywords){
        new Thread(){
            public void run(){
                Connector connector = new Connector(SearchActivity.this);
                // Replaced on the main thread, together with the adapter that shows it.
                final List<VideoItem> encontrados = connector.search(keywords);
                handler.post(new Runnable(){
                    public void run(){
                        searchResults = encontrados;
                        updateVideosFound();
                    }
                });
            }
        }.start();
    }


    private void updateVideosFound(){
        // The adapter gets the same list object as searchResults, and getView reads searchResults
        // directly, so both must refer to one list.
        ArrayAdapter<VideoItem> adapter = new ArrayAdapter<VideoItem>(getApplicationContext(), R.layout.video_item, searchResults){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused when the list offers one; a new row is inflated only
                // otherwise.
                if(convertView == null){
                    convertView = getLayoutInflater().inflate(R.layout.video_item, parent, false);
                }


                ImageView thumbnail = convertView.findViewById(R.id.video_thumbnail);
                TextView videoTitle = convertView.findViewById(R.id.video_title);
                VideoItem searchResult = searchResults.get(position);
                // Picasso loads the thumbnail URL asynchronously into this row's image view.
                Picasso.with(getApplicationContext()).load(searchResult.getThumbnailURL()).into(thumbnail);
                videoTitle.setText(searchResult.getTitle());
                // The nativin container is hidden as soon as any row is drawn; INVISIBLE keeps its
                // space in the layout.
                nativin.setVisibility(View.INVISIBLE);

                return convertView;
            }
        };

        // If setting the adapter throws, the query goes to Opcion as the extra busqueda, in a
        // fresh task that replaces the current one. NEW_TASK is required because the start goes
        // through the application context rather than this activity.
        try {
            videosFound.setAdapter(adapter);
        }catch (Exception e){
            Log.d("MIERDA", "BUSCANDO: "+e);
            Intent mainIntent = new Intent(getApplicationContext(),Opcion.class);
            mainIntent.putExtra("busqueda",searchInput.getText().toString());
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getApplicationContext().startActivity(mainIntent);
        }

    }
}
