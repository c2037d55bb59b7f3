/*
 * Acts as the app's home menu. onCreate sets the action-bar title to the app name with a span
 * built from an asset typeface, loads a banner ad and a native ad into the layout, and calls the
 * SmartRate rating prompt. Two buttons, wired through the ButterKnife binding class, show a long
 * toast and then open the search screen or MainActivity. Back presses share the presion flag with
 * a 3000 ms timer: the first press arms the flag, and a second press while it is still armed sends
 * the user to the home screen and ends the process.
 */
package com.dorlalix.videosvallenatosparawhatsapp.Views;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorlalix.videosvallenatosparawhatsapp.Lyrics.Lyrics;
import com.dorlalix.videosvallenatosparawhatsapp.MainActivity;
import com.dorlalix.videosvallenatosparawhatsapp.R;
import com.dorlalix.videosvallenatosparawhatsapp.Search.SearchActivity;

import guy4444.smartrate.SmartRate;

public class MenuHome extends AppCompatActivity {
    /**
     * True from a back press until its 3000 ms reset runs; it is read and written only on the main
     * thread, in onBackPressed and the posted Runnable.
     */
    boolean presion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_home);
        // Must follow setContentView so that menu1 and menu2 exist; the generated
        // MenuHome_ViewBinding puts click listeners on them that call Menu1 and Menu2.
        ButterKnife.bind(this);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);

        SpannableString s = new SpannableString(getResources().getString(R.string.app_name));
        Typeface regularf = Typeface.createFromAsset(getAssets(),getResources().getString(R.string.regular));
        // A Lyrics object, built from an empty string and the asset typeface, is attached as a
        // span covering the whole title, from 0 to s.length().
        s.setSpan(new Lyrics("",regularf), 0, s.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        actionBar.setTitle(s);

        /** Banner */
        AdView adView = findViewById(R.id.banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Runs on every onCreate, passing the dialog texts, a colour and the number 4 to the
        // library, which decides whether anything is shown.
        SmartRate.Rate(this, "Califícanos","Cuéntales a los demás lo que piensas sobre esta aplicación","Continuar","Tómese un momento y califíquenos en Google Play","Clic aqui","Cancelar","Gracias por la calificación",Color.parseColor("#3F51B5"),4);

        /** Nativo */
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativo_home))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        // The template is looked up only when the ad arrives, so the layout must
                        // contain my_template or this callback fails.
                        TemplateView template = findViewById(R.id.my_template);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    // opens the search screen
    @OnClick(R.id.menu1)
    public void Menu1(){
        // The toast uses the application context, so it stays visible after the next activity
        // covers this one.
        Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.espere_car), Toast.LENGTH_LONG).show();
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);

    }
    // opens the main activity
    @OnClick(R.id.menu2)
    public void Menu2(){
        Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.espere_car), Toast.LENGTH_LONG).show();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }
    // a second back press within 3 seconds leaves the app
    @Override
    public void onBackPressed() {
        // Only reached when a previous press armed the flag less than 3000 ms ago.
        if(presion){
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(startMain);
            finish();
            // System.exit ends the process, so on this path the toast and timer below never run.
            System.exit(0);
        }
        Toast.makeText(this, "Presiona nuevamente para salir.", Toast.LENGTH_SHORT).show();
        // The Handler is created on the main thread, so the reset runs there 3000 ms later; for
        // example, a press at 0 ms leaves the app armed until 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presion = false;
            }
        }, 3000);

        // The flag is set after the reset is posted; both run on the main thread, so the reset
        // cannot slip in between.
        presion = true;

    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
