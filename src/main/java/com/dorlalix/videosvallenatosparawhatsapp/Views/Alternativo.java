/*
 * Takes a pasted video link, cuts an 11-character id out of it and opens Details with that id and
 * the title VIDEO. onCreate sets the action bar title to the app name, spanned with Lyrics using
 * the font asset named by the regular string resource. It also loads a banner ad and applies the
 * same font to tituloAutor. The ButterKnife binding supplies both fields and routes the busquedav
 * button here.
 */
package com.dorlalix.videosvallenatosparawhatsapp.Views;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dorlalix.videosvallenatosparawhatsapp.Lyrics.Lyrics;
import com.dorlalix.videosvallenatosparawhatsapp.R;

public class Alternativo extends AppCompatActivity {
    @BindView(R.id.tituloAutor)
    TextView tituloAutor;
    @BindView(R.id.pegaloaqui)
    EditText pegaloaqui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alternativo);
        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        SpannableString s = new SpannableString(getResources().getString(R.string.app_name));
        s.setSpan(new Lyrics("",Typeface.createFromAsset(getAssets(), getResources().getString(R.string.regular))), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        actionBar.setTitle(s);


        AdView mAdView2 = findViewById(R.id.banner);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest2);


        Typeface typeface= Typeface.createFromAsset(getAssets(), getResources().getString(R.string.regular));
        tituloAutor.setTypeface(typeface);

    }

    /**
     * Expects a pasted video link; text without an 11-character id opens nothing.
     */
    @OnClick(R.id.busquedav)
    public void busquedav() {
        String pegado = pegaloaqui.getText().toString();
        // the 11-character id follows the last "/" or "v=" of the link
        String link=pegado.replaceAll("^.*(/|v=)", "");
        if (link.length() < 11) {
            return;
        }
        link = link.substring(0, 11);
        Log.d("LINKSITO",link);

        Intent videoIntent = new Intent(getApplicationContext(), Details.class);
        videoIntent.putExtra("link",link);
        videoIntent.putExtra("titulo","VIDEO");
        startActivity(videoIntent);
    }
}
