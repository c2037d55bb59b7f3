package com.dorlalix.videosvallenatosparawhatsapp.Views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dorlalix.videosvallenatosparawhatsapp.R;

/**
 * Splash screen. It checks the network, sets the title font and loads an interstitial. MenuHome
 * opens only through the ad listener.
 */
public class Start extends AppCompatActivity {
    InterstitialAd Inter;
    @BindView(R.id.inicio_title)
    TextView inicio_title;
    @BindView(R.id.internet)
    TextView internet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        getSupportActionBar().hide();

        // The return value is ignored. Only the branch taken decides whether the ad listener, and
        // with it MenuHome, is ever reached.
        isInternetReady();
        Typeface regularf = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.regular));
        inicio_title.setTypeface(regularf);
        Inter = new InterstitialAd(this);
        AdRequest interRequest = new AdRequest.Builder().build();
        Inter.setAdUnitId(getApplicationContext().getString(R.string.inter_inicio));
        Inter.loadAd(interRequest);
    }
    public void displayInterstitial() {
        // Does nothing when no ad is loaded, and no navigation happens from here.
        if (Inter.isLoaded()) {
            Inter.show();
        }
    }
    /**
     * Returns true when the mobile or Wi-Fi network is connected or connecting. In that case it
     * attaches the ad listener on the next pass of the main loop. A type the device lacks counts as
     * neither.
     */
    public final boolean isInternetReady() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo movilInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State movil = movilInfo == null ? null : movilInfo.getState();
        NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();
        if (movil == NetworkInfo.State.CONNECTED ||
                movil == NetworkInfo.State.CONNECTING ||
                wifi == NetworkInfo.State.CONNECTING ||
                wifi == NetworkInfo.State.CONNECTED) {

            new Handler().post(new Runnable() {

                @Override
                public void run() {
                    // Runs once onCreate has made Inter, and before any answer to its request can
                    // arrive. MenuHome starts from the close or failure callback, so the next
                    // screen waits on the interstitial request.
                    Inter.setAdListener(new AdListener() {
                                            @Override
                                            public void onAdLoaded() {
                                                // Code to be executed when an ad finishes loading.
                                                displayInterstitial();
                                            }
                                            @Override
                                            public void onAdClosed() {
                                                // Start finishes, so back on MenuHome leaves the app.
                                                Intent mainIntent = new Intent(Start.this, MenuHome.class);
                                                Start.this.startActivity(mainIntent);
                                                Start.this.finish();
                                                // Code to be executed when the interstitial ad is closed.
                                            }
                                            @Override
                                            public void onAdFailedToLoad(int errorCode) {
                                                Intent mainIntent = new Intent(Start.this, MenuHome.class);
                                                Start.this.startActivity(mainIntent);
                                                Start.this.finish();
                                                // Code to be executed when an ad request fails.
                                            }
                                        });
                }
            });
            return true;
        } else if (movil == NetworkInfo.State.DISCONNECTED ||
                wifi == NetworkInfo.State.DISCONNECTED) {
            internet.setText(getBaseContext().getResources().getString(R.string.porfis_co));

            return false;

        }
        // Any other state returns false and leaves the text unchanged.
        return false;
    }
}
