package com.dorlalix.videosvallenatosparawhatsapp.Views;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlalix.videosvallenatosparawhatsapp.R;

/**
 * Shows the "titulo" extra and plays the video whose id is the "link" extra in a WebView.
 */
public class Details extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(getIntent().getStringExtra("titulo"));

        WebView video = findViewById(R.id.video);
        video.getSettings().setJavaScriptEnabled(true);
        video.loadUrl(getString(R.string.video_page) + getIntent().getStringExtra("link"));
    }
}
